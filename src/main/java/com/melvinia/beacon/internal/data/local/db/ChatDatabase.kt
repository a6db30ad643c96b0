package com.melvinia.beacon.internal.data.local.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** A chat event as it is stored. */
data class ChatEventDB(
    val id: String,
    val type: ChatEventType,
    val body: String?,
    val status: ChatEventStatus,
    val createdAt: Date,
    val authorId: Long?,
    val isUpdatingATypingEvent: Boolean = false,
)

/** A chat participant as it is stored. */
data class UserDB(
    val id: Long,
    val type: AuthorType,
    val displayName: String?,
    val initials: String?,
    val photo: String?,
)

/** A file of a chat event. */
data class AttachmentDB(
    val id: String,
    val eventId: String,
    val name: String?,
    val url: String?,
    val size: Long?,
    val mime: String?,
    val thumbnailUrl: String?,
    val localUri: Uri?,
    val status: ChatAttachmentStatus,
)

/** A link preview of a chat event. */
data class UnfurledMediaDB(
    val eventId: String,
    val url: String,
    val type: String?,
    val title: String?,
    val description: String?,
    val thumbnailUrl: String?,
    val mime: String?,
    val html: String?,
) {
    fun id(): String = "$eventId-$url"
}

/** The authors the chat writes in its own name. */
object DefaultUsers {
    val SYSTEM_AUTHOR_API = UserApi(1L, AuthorType.system, null, null, null)
}

/**
 * The chat's events, their authors and files, kept in SQLite. Each write bumps a version that the
 * observed event list follows.
 */
class ChatDatabase(context: Context, private val chatApi: ChatApiClient) :
    SQLiteOpenHelper(context, "hs_beacon_chat.db", null, 1) {

    private val version = MutableStateFlow(0)

    val chatEventDao = ChatEventDao(this)
    val userDao = UserDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE events (id TEXT PRIMARY KEY, type TEXT NOT NULL, body TEXT, status TEXT NOT NULL, created_at INTEGER NOT NULL, author_id INTEGER, updating_typing INTEGER NOT NULL, position INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY, type TEXT NOT NULL, display_name TEXT, initials TEXT, photo TEXT)")
        db.execSQL("CREATE TABLE attachments (id TEXT PRIMARY KEY, event_id TEXT NOT NULL, name TEXT, url TEXT, size INTEGER, mime TEXT, thumbnail_url TEXT, local_uri TEXT, status TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    internal fun changed() {
        version.value = version.value + 1
    }

    internal fun <T> observe(query: () -> T): Flow<T> = version.map { query() }.flowOn(Dispatchers.IO)

    /** Empties every table. */
    suspend fun reset() {
        writableDatabase.apply {
            delete("events", null, null)
            delete("users", null, null)
            delete("attachments", null, null)
        }
        changed()
    }

    /** The agents that may take a new chat, as the chat API lists them. */
    suspend fun fetchEvents(): List<BeaconAgent> = chatApi.getAvailableAgents()
}

class UserDao(private val db: ChatDatabase) {

    fun saveUser(user: UserDB) {
        val values = ContentValues().apply {
            put("id", user.id)
            put("type", user.type.name)
            put("display_name", user.displayName)
            put("initials", user.initials)
            put("photo", user.photo)
        }
        db.writableDatabase.insertWithOnConflict("users", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        db.changed()
    }

    fun loadUserById(id: Long): UserDB =
        loadUser(id) ?: throw IllegalStateException("No chat user $id")

    fun loadUser(id: Long?): UserDB? {
        if (id == null) return null
        db.readableDatabase.query("users", null, "id = ?", arrayOf(id.toString()), null, null, null).use {
            return if (it.moveToFirst()) it.toUser() else null
        }
    }

    fun loadUsersOfType(type: AuthorType): List<UserDB> =
        db.readableDatabase.query("users", null, "type = ?", arrayOf(type.name), null, null, "rowid").use { c ->
            generateSequence { if (c.moveToNext()) c.toUser() else null }.toList()
        }
}

private fun Cursor.string(column: String): String? = getString(getColumnIndexOrThrow(column))

private fun Cursor.long(column: String): Long? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

private fun Cursor.toUser() = UserDB(
    long("id")!!, AuthorType.valueOf(string("type")!!), string("display_name"), string("initials"), string("photo")
)

class ChatEventDao(private val db: ChatDatabase) {

    /** An event with its author, files and link previews. */
    data class EventFull(
        val event: ChatEventDB,
        val author: UserDB?,
        val attachments: List<AttachmentDB> = emptyList(),
        val unfurledMedia: List<UnfurledMediaDB> = emptyList(),
    )

    /** Every stored event in the order it was first stored, each time the store changes. */
    fun observeChatEventsWithAuthor(): Flow<List<EventFull>> = db.observe { loadChatEventsWithAuthor() }

    fun loadChatEventsWithAuthor(): List<EventFull> = loadEvents(null, null).map { full(it) }

    fun loadChatEventsByStatus(status: ChatEventStatus): List<ChatEventDB> = loadEvents("status = ?", arrayOf(status.name))

    fun loadEvent(id: String): ChatEventDB? = loadEvents("id = ?", arrayOf(id)).firstOrNull()

    fun loadFirstEvent(): ChatEventDB? = loadEvents(null, null).firstOrNull()

    fun full(event: ChatEventDB) = EventFull(event, db.userDao.loadUser(event.authorId), loadAttachments(event.id))

    /** Stores the event; an event stored before under this id keeps its place in the list. */
    fun saveEvent(event: ChatEventDB, attachments: List<AttachmentDB>) {
        val w = db.writableDatabase
        val position = w.rawQuery("SELECT position FROM events WHERE id = ?", arrayOf(event.id)).use {
            if (it.moveToFirst()) it.getLong(0) else null
        } ?: w.rawQuery("SELECT COALESCE(MAX(position), 0) + 1 FROM events", null).use { it.moveToFirst(); it.getLong(0) }
        w.insertWithOnConflict("events", null, event.values(position), SQLiteDatabase.CONFLICT_REPLACE)
        attachments.forEach { w.insertWithOnConflict("attachments", null, it.values(), SQLiteDatabase.CONFLICT_REPLACE) }
        db.changed()
    }

    /** Puts the event in the place of the one stored under oldId. */
    fun replaceEvent(oldId: String, event: ChatEventDB, attachments: List<AttachmentDB>) {
        val w = db.writableDatabase
        val position = w.rawQuery("SELECT position FROM events WHERE id = ?", arrayOf(oldId)).use {
            if (it.moveToFirst()) it.getLong(0) else null
        }
        deleteRows(oldId)
        if (position != null) {
            w.insertWithOnConflict("events", null, event.values(position), SQLiteDatabase.CONFLICT_REPLACE)
            attachments.forEach { w.insertWithOnConflict("attachments", null, it.values(), SQLiteDatabase.CONFLICT_REPLACE) }
            db.changed()
        } else {
            saveEvent(event, attachments)
        }
    }

    fun updateStatus(id: String, status: ChatEventStatus) {
        db.writableDatabase.update("events", ContentValues().apply { put("status", status.name) }, "id = ?", arrayOf(id))
        db.changed()
    }

    fun updateAuthor(eventId: String, userId: Long) {
        db.writableDatabase.update("events", ContentValues().apply { put("author_id", userId) }, "id = ?", arrayOf(eventId))
        db.changed()
    }

    fun updateAttachmentStatus(id: String, status: ChatAttachmentStatus, localUri: Uri?) {
        val values = ContentValues().apply {
            put("status", status.name)
            if (localUri != null) put("local_uri", localUri.toString())
        }
        db.writableDatabase.update("attachments", values, "id = ?", arrayOf(id))
        db.changed()
    }

    fun deleteEvent(id: String) {
        deleteRows(id)
        db.changed()
    }

    private fun deleteRows(id: String) {
        db.writableDatabase.delete("events", "id = ?", arrayOf(id))
        db.writableDatabase.delete("attachments", "event_id = ?", arrayOf(id))
    }

    private fun loadEvents(selection: String?, args: Array<String>?): List<ChatEventDB> =
        db.readableDatabase.query("events", null, selection, args, null, null, "position").use { c ->
            generateSequence { if (c.moveToNext()) c.toEvent() else null }.toList()
        }

    private fun loadAttachments(eventId: String): List<AttachmentDB> =
        db.readableDatabase.query("attachments", null, "event_id = ?", arrayOf(eventId), null, null, "rowid").use { c ->
            generateSequence {
                if (c.moveToNext()) AttachmentDB(
                    c.string("id")!!, c.string("event_id")!!, c.string("name"), c.string("url"), c.long("size"),
                    c.string("mime"), c.string("thumbnail_url"), c.string("local_uri")?.let { Uri.parse(it) },
                    ChatAttachmentStatus.valueOf(c.string("status")!!)
                ) else null
            }.toList()
        }

    private fun Cursor.toEvent() = ChatEventDB(
        string("id")!!, ChatEventType.valueOf(string("type")!!), string("body"),
        ChatEventStatus.valueOf(string("status")!!), Date(long("created_at")!!), long("author_id"),
        long("updating_typing") == 1L
    )

    private fun ChatEventDB.values(position: Long) = ContentValues().apply {
        put("id", id)
        put("type", type.name)
        put("body", body)
        put("status", status.name)
        put("created_at", createdAt.time)
        put("author_id", authorId)
        put("updating_typing", if (isUpdatingATypingEvent) 1 else 0)
        put("position", position)
    }

    private fun AttachmentDB.values() = ContentValues().apply {
        put("id", id)
        put("event_id", eventId)
        put("name", name)
        put("url", url)
        put("size", size)
        put("mime", mime)
        put("thumbnail_url", thumbnailUrl)
        put("local_uri", localUri?.toString())
        put("status", status.name)
    }
}
