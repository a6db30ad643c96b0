package chatdata

import android.content.SharedPreferences
import chatmodel.AssignedAgent
import chatstore.PreferenceChatStateStore
import com.melvinia.beacon.internal.data.extensions.formatToApi
import com.melvinia.beacon.internal.data.extensions.getStringOrEmpty
import com.melvinia.beacon.internal.data.local.db.AttachmentDB
import com.melvinia.beacon.internal.data.local.db.ChatDatabase
import com.melvinia.beacon.internal.data.local.db.ChatEventDB
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.local.db.UserDao
import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentApi
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEnvelopeApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ThumbnailUrl
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import model.AuthorUi

/** Where a chat's data is read from: what was kept on the device, or the chat API. */
enum class DataSource { CACHE, REMOTE }

/** Hands out the ids the client gives a chat and its events. */
interface ChatSessionSource {
    fun sessionId(): String

    val conversationId: String
}

/** Every id is new: the client names each chat and each event it creates. */
class ChatSession : ChatSessionSource {
    override fun sessionId(): String = UUID.randomUUID().toString()

    val id: String get() = sessionId()

    override val conversationId: String get() = sessionId()
}

/** The customer as the chat knows them. */
interface ChatUserSource {
    fun currentUser(): UserApi

    fun userDb(): UserDB
}

/**
 * The chat's participants and envelope as the device keeps them: the customer (the envelope's
 * contact), the agent who joined last, and the last envelope the chat API answered.
 */
class ChatLocalSource(
    private val database: ChatDatabase,
    private val stateStore: PreferenceChatStateStore,
    private val chatApi: ChatApiClient,
) : ChatUserSource {

    private val prefs: SharedPreferences get() = stateStore.prefs

    /** Keeps an agent who joined the chat. */
    fun saveUser(user: UserApi) {
        val id = user.id ?: return
        database.userDao.saveUser(user.toDb(id))
        prefs.edit().putLong(AGENT_ID, id).apply()
    }

    fun loadUserDb(): UserDB? =
        if (prefs.contains(AGENT_ID)) database.userDao.loadUser(prefs.getLong(AGENT_ID, 0)) else null

    fun loadUser(): UserDB? = loadUserDb()

    /** The customer, or an anonymous one until a chat has started. */
    fun loadUserApi(): UserApi = userDb().let { UserApi(it.id.takeIf { id -> id > 0 }, it.type, it.displayName, it.initials, it.photo) }

    override fun currentUser(): UserApi = loadUserApi()

    override fun userDb(): UserDB =
        stateStore.visitorId().toLongOrNull()?.let { database.userDao.loadUser(it) }
            ?: UserDB(0, AuthorType.customer, null, null, null)

    fun cachedEnvelope(): ChatEnvelopeApi? = prefs.getString(ENVELOPE, null)?.let { envelopeAdapter.fromJson(it) }

    suspend fun loadChatEnvelope(source: DataSource): ChatEnvelopeApi? = when (source) {
        DataSource.CACHE -> cachedEnvelope()
        DataSource.REMOTE -> stateStore.chatId.takeIf { it.isNotEmpty() }?.let { chatApi.getChat(it) }
    }

    fun saveChatEnvelope(envelope: ChatEnvelopeApi) {
        prefs.edit().putString(ENVELOPE, envelopeAdapter.toJson(envelope)).apply()
    }

    companion object {
        const val AGENT_ID = "com.melvinia.beacon.CHAT_AGENT_ID"
        const val ENVELOPE = "com.melvinia.beacon.CHAT_ENVELOPE"
        private val envelopeAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ChatEnvelopeApi::class.java)
    }
}

typealias ChatRepository = ChatLocalSource

fun UserApi.toDb(id: Long) = UserDB(id, type, displayName, initials, photo)

fun UserDB.toApi() = UserApi(id, type, displayName, initials, photo)

/** Keeps the envelope of a chat the API started: its id, the customer and the envelope itself. */
class ChatEnvelopeRepository(
    private val local: ChatLocalSource,
    private val stateStore: PreferenceChatStateStore,
    private val userDao: UserDao,
) {
    fun send(envelope: ChatEnvelopeApi): ChatEnvelopeApi {
        stateStore.chatId = envelope.id
        envelope.contact.id?.let {
            userDao.saveUser(envelope.contact.toDb(it))
            stateStore.prefs.edit().putString(PreferenceChatStateStore.VISITOR_ID, it.toString()).apply()
        }
        local.saveChatEnvelope(envelope)
        return envelope
    }
}

class UserRepository(val userDao: UserDao)

/** The author of a stored event as the chat's list shows it. */
class AuthorMapper {
    operator fun invoke(author: UserDB?): AuthorUi =
        if (author == null) AuthorUi(AuthorType.customer, null, null, null)
        else AuthorUi(author.type, author.displayName, author.initials, author.photo)
}

class ChatMapper {
    fun toAssignedAgent(user: UserDB) = AssignedAgent(user.id, user.type, user.displayName, user.initials, user.photo)
}

/** A stored event as the chat API takes it again. */
class ChatEventMapper {
    fun toApi(eventFull: ChatEventDao.EventFull): ChatEventApi = ChatEventApi(
        id = eventFull.event.id,
        type = eventFull.event.type,
        body = eventFull.event.body,
        author = eventFull.author?.toApi(),
        attachments = eventFull.attachments.map {
            ChatAttachmentApi(it.id, it.name.orEmpty(), it.url.orEmpty(), it.size ?: 0L, it.mime.orEmpty(), ThumbnailUrl(it.thumbnailUrl), it.localUri)
        },
        createdAt = eventFull.event.createdAt.formatToApi(),
    )
}

/**
 * The chat's events: stored on the device, and the customer's new ones sent to the chat API. An
 * event stored as TO_UPLOAD goes out at once and becomes SENT, or FAILED when the API refuses it.
 */
class ChatEventRepository(
    val dao: ChatEventDao,
    val chatApiClient: ChatApiClient,
    private val userDao: UserDao,
    private val stateStore: PreferenceChatStateStore,
) {
    val chatEventDao: ChatEventDao get() = dao

    suspend fun saveEvent(event: ChatEventApi, status: ChatEventStatus) {
        event.author?.let { author -> author.id?.let { userDao.saveUser(author.toDb(it)) } }
        dao.saveEvent(event.toDb(status), event.attachmentsDb())
        if (status == ChatEventStatus.TO_UPLOAD) upload(event)
    }

    suspend fun sendEvent(event: ChatEventApi, status: ChatEventStatus = ChatEventStatus.TO_UPLOAD) = saveEvent(event, status)

    suspend fun addEvent(event: ChatEventApi, status: ChatEventStatus) = saveEvent(event, status)

    suspend fun store(event: ChatEventApi, status: ChatEventStatus) = saveEvent(event, status)

    /** Stores event under id (its own id unless another is given). */
    suspend fun createEvent(event: ChatEventApi, status: ChatEventStatus, id: String = event.id) =
        saveEvent(event.copy(id = id), status)

    /** Puts event in the place of the one stored under id. */
    suspend fun updateEvent(event: ChatEventApi, status: ChatEventStatus, id: String) {
        event.author?.let { author -> author.id?.let { userDao.saveUser(author.toDb(it)) } }
        dao.replaceEvent(id, event.toDb(status), event.attachmentsDb())
    }

    fun hasEvent(id: String): Boolean = dao.loadEvent(id) != null

    fun eventExists(id: String): Boolean = hasEvent(id)

    fun loadFirstEvent(): ChatEventDB? = dao.loadFirstEvent()

    private suspend fun upload(event: ChatEventApi) {
        try {
            if (event.attachments.isEmpty()) {
                chatApiClient.addMessage(stateStore.chatId, event.id, event.body.orEmpty())
            } else {
                event.attachments.forEach { chatApiClient.addAttachment(stateStore.chatId, it) }
            }
            dao.updateStatus(event.id, ChatEventStatus.SENT)
        } catch (t: Throwable) {
            dao.updateStatus(event.id, ChatEventStatus.FAILED)
            throw t
        }
    }

    private fun ChatEventApi.toDb(status: ChatEventStatus) = ChatEventDB(
        id = id,
        type = type,
        body = body,
        status = status,
        createdAt = createdAt?.let { parseApiDate(it) } ?: Date(),
        authorId = author?.id,
    )

    private fun ChatEventApi.attachmentsDb() = attachments.map {
        AttachmentDB(it.id, id, it.fileName, it.originalUrl, it.rawSize, it.contentType, it.thumbnails.url, it.localUri, ChatAttachmentStatus.Finished)
    }

    private fun parseApiDate(text: String): Date? = runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
    }.getOrNull()
}

typealias ChatEventRepositoryPort = ChatEventRepository
