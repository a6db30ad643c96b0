package app.beacon

import android.app.NotificationManager
import app.chat.ChatDependencies
import app.chat.InactivityDependencies
import app.chat.ReplyDependencies
import app.notification.BeaconNotificationParser
import app.notifications2.ChatNotifier
import app.push.ChatPushHandler
import app.push.PushHandler
import app.push.PushRouter
import app.push.ReplyPushHandler
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivityForegroundStatusMonitor
import android.content.Context
import agent.AgentUseCase
import app.conversation2.NotificationCanceller
import app.notification.NotificationChannelInitializer
import app.notification.NotificationPoster
import app.notifications2.ConversationNotifier
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationReducer
import com.melvinia.beacon.internal.presentation.ui.reply.ComposeReplyReducer
import download.DownloadManager
import draft.DraftStore
import to.NotificationFactory
import usecase.AttachmentUseCase
import usecase.ThreadsUseCase
import usecase.TranscriptUseCase
import app.article.ArticleFeedbackSubmitter
import app.article.ArticleFetcher
import app.article.ArticleSearcher
import app.article.SuggestedArticlesLoader
import app.conversation2.CustomFieldMapper
import app.conversation2.SubmitUseCase
import app.customfields.CustomFieldRepository
import app.data.ArticleRepositoryImpl
import app.dispatch4.ActionClickListener
import app.dispatch4.ButtonStyler
import app.dispatch4.ChatHeaderStrings
import app.dispatch4.ChatHeaderTheme
import app.dispatch4.ContextHolder2
import app.dispatch4.CustomTabsLauncher
import app.dispatch4.EventTracker
import app.dispatch4.MultipartFactory
import app.files.AttachmentResolver
import app.network.BeaconApi
import app.network.BeaconApiClient
import app.prefill.ContactFormSubmitter
import app.prefill.PrefillDataLoader
import app.repository.ArticleRepository
import app.state.ViewStateViewModel
import app.timeline.BeaconTimeline
import articlelinks.CarouselViewModel as LinkResolver
import beacon.BeaconLoader
import beacon.HomeConfigBuilder
import carousel.CarouselViewModel
import chat.AgentAvailabilityChecker
import chat.helpbot.ChatStateMachine
import chatstore.ChatStateStore
import chatstore.PreferenceChatStateStore
import com.melvinia.beacon.internal.core.model.BeaconArticlesSuggestionConverter
import com.melvinia.beacon.internal.core.util.SDKInformation
import com.melvinia.beacon.internal.data.remote.BeaconApiUrl
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiService
import com.melvinia.beacon.internal.data.remote.chat.RemoteChatApiClient
import com.melvinia.beacon.internal.presentation.ui.article.ArticleReducer
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsReducer
import app.conversation2.ConversationRepository
import app.prefill.FormStateLoader
import com.melvinia.beacon.internal.presentation.ui.home.HomeReducer
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageReducer
import com.melvinia.beacon.ui.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import livechat.wrap.DelegateHolder
import network.interceptors.DeviceIdInterceptor
import network.interceptors.SdkInfoInterceptor
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import prefill.PrefillFormHolder
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** What the help's screens and their reducers get from the container; context is the application. */
fun beaconModule(context: Context) = module {
    includes(beaconChatModule())
    single { context }
    single<SdkSettings> {
        val prefs = get<Context>().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        BeaconCore(prefs).apply {
            putString(SdkSettings.APP_ID, get<Context>().packageName)
            if (beaconId().isEmpty()) setBeaconId(get<Context>().getString(R.string.hs_beacon_id))
        }
    }
    single { BeaconTimeline }
    single { EventTracker() }
    single { MultipartFactory(get<Context>()) }
    single { BeaconArticlesSuggestionConverter() }
    single { SDKInformation() }
    single {
        OkHttpClient.Builder()
            .addInterceptor(DeviceIdInterceptor(get()))
            .addInterceptor(SdkInfoInterceptor(get()))
            .build()
    }
    single { BeaconApiUrl.createService(get()) }
    single {
        Retrofit.Builder()
            .baseUrl(BeaconApiUrl.get())
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(ChatApiService::class.java)
    }
    single<BeaconApi> { BeaconApiClient(get(), get(), get(), get(), get()) }
    single<ArticleRepository> { ArticleRepositoryImpl(get()) }
    single<ChatStateStore> { PreferenceChatStateStore(get<SdkSettings>().prefs) }
    single { ChatStateMachine(get()) }
    single<ChatApiClient> { RemoteChatApiClient(get(), get(), get(), get()) }
    single { BeaconLoader(get(), get()) }
    factory { ArticleSearcher(get(), BeaconTimeline) }
    factory { ArticleFetcher(get(), BeaconTimeline) }
    factory { ArticleFeedbackSubmitter(get()) }
    factory { SuggestedArticlesLoader(get(), get(), get()) }
    factory { CustomFieldRepository(get()) }
    factory { AgentAvailabilityChecker(get(), get()) }
    factory { HomeConfigBuilder(get(), get(), get(), get(), get()) }
    factory { AttachmentResolver(get<Context>()) }
    factory<ActionClickListener> { ChatHeaderTheme(get(), get()) }
    factory<ButtonStyler> { ChatHeaderTheme(get(), get()) }
    factory { ChatHeaderStrings(get<Context>().resources, get()) }
    factory { CustomTabsLauncher(get<Context>(), get()) }
    factory { LinkResolver() }
    factory { DelegateHolder(get()) }
    factory { ContextHolder2(get<Context>()) }
    factory<CarouselViewModel>(named(HOME)) {
        ViewStateViewModel(HomeReducer(get(), get(), get(), get(), get(), get()))
    }
    factory<CarouselViewModel>(named(SEND_MESSAGE)) { params ->
        val settings = get<SdkSettings>()
        ViewStateViewModel(
            SendMessageReducer(
                params.getOrNull<Boolean>() ?: false,
                settings,
                PrefillDataLoader(settings, get(), get()),
                ContactFormSubmitter(settings, SubmitUseCase(get(), settings, get()), CustomFieldMapper(), get()),
                get(),
                PrefillFormHolder(settings),
            )
        )
    }
    factory<CarouselViewModel>(named(CONVERSATIONS)) {
        ViewStateViewModel(ConversationsReducer(repository.ConversationsRepository(FormStateLoader(get(), ConversationRepository(get()))), get()))
    }
    factory { DraftStore(get()) }
    single {
        val manager = get<Context>().getSystemService(NotificationManager::class.java)
        NotificationPoster(manager, NotificationChannelInitializer(manager, get()))
    }
    single { NotificationFactory(get(), get()) }
    factory { ConversationNotifier(get(), get<NotificationFactory>(), get(), get()) }
    single { ChatActivityForegroundStatusMonitor() }
    factory { ChatNotifier(get(), get(), get<NotificationFactory>(), get(), get()) }
    factory<PushHandler> {
        val store = get<ChatStateStore>()
        val screen = get<ChatActivityForegroundStatusMonitor>()
        val notifier = get<ChatNotifier>()
        PushRouter(
            ReplyPushHandler(get()),
            ChatPushHandler(
                BeaconNotificationParser(), ChatDependencies(store, screen, notifier),
                InactivityDependencies(store, screen, notifier), ReplyDependencies(store, screen, notifier, get()),
            ),
        )
    }
    factory<CarouselViewModel>(named(CONVERSATION)) {
        ViewStateViewModel(
            ConversationReducer(
                ThreadsUseCase(get(), get()), TranscriptUseCase(get()), AttachmentUseCase(get()), AgentUseCase(get(), get()),
                NotificationCanceller(get()), DownloadManager(get()), link.AttachmentResolver(),
            )
        )
    }
    factory<CarouselViewModel>(named(COMPOSE_REPLY)) {
        ViewStateViewModel(ComposeReplyReducer(get(), get(), get(), get()))
    }
    factory<CarouselViewModel>(named(ARTICLE)) {
        ViewStateViewModel(ArticleReducer(get(), get(), get(), get(), get()))
    }
}

const val PREFS = "com.melvinia.beacon.prefs"
const val HOME = "HOME"
const val SEND_MESSAGE = "SEND_MESSAGE"
const val ARTICLE = "ARTICLE"
const val CONVERSATIONS = "CONVERSATIONS"
const val CONVERSATION = "CONVERSATION"
const val COMPOSE_REPLY = "COMPOSE_REPLY"

/**
 * Starts the help's container once per application (or adds the help to a container already
 * started); a new application object (a new process) gets a fresh module.
 */
object BeaconSetup {
    private var application: Context? = null
    private var module: Module? = null

    @JvmStatic
    @Synchronized
    fun init(context: Context) {
        val app = context.applicationContext
        if (app === application) return
        val created = beaconModule(app)
        if (GlobalContext.getOrNull() == null) {
            startKoin { modules(created) }
        } else {
            module?.let { unloadKoinModules(it) }
            loadKoinModules(created)
        }
        application = app
        module = created
    }
}
