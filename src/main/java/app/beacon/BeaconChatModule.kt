package app.beacon

import agent.AgentWaiter
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.conversation2.ChatViewModel
import app.network.BeaconApi
import app.network.BeaconApiClient
import chat.AgentJoinHandler
import chat.AttachmentSender
import chat.ChatDataReset
import chat.ChatEventSync
import chat.ChatMessageSender
import chat.ChatServices
import chat.ChatStartCoordinator
import chat.ChatStarter
import chat.ChatStateProvider
import chat.EndChatUseCase
import chat.HelpBotTypingIndicator
import chat.LineItemSender
import chat.LocalChatEventCreator
import chat.TypingSender
import chat.UserChatEventSync
import chat.helpbot.HelpBotTypingSender
import chatdata.AuthorMapper
import chatdata.ChatEnvelopeRepository
import chatdata.ChatEventMapper
import chatdata.ChatEventRepository
import chatdata.ChatLocalSource
import chatdata.ChatMapper
import chatdata.ChatSession
import chatdata.ChatSessionSource
import chatdata.ChatUserSource
import chatdata.UserRepository
import chatstore.ChatStateStore
import chatstore.PreferenceChatStateStore
import com.melvinia.beacon.internal.data.local.db.ChatDatabase
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.local.db.UserDao
import com.melvinia.beacon.internal.data.realtime.ChatEventSynchronizerService
import com.melvinia.beacon.internal.data.realtime.MessageCountChecker
import com.melvinia.beacon.internal.data.realtime.RealtimeEventHandler
import com.melvinia.beacon.internal.data.realtime.RealtimeEventParser
import com.melvinia.beacon.internal.data.realtime.pusher.PusherAuthorizer
import com.melvinia.beacon.internal.data.realtime.pusher.PusherPresenceChannelEventListener
import com.melvinia.beacon.internal.data.realtime.pusher.PusherPrivateChannelEventListener
import com.melvinia.beacon.internal.data.realtime.pusher.PusherService
import com.melvinia.beacon.internal.data.remote.chat.ChatErrorHandler
import com.melvinia.beacon.internal.presentation.ui.chat.ChatReducer
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import navigation.ChatNavigator
import network.NotificationApi
import notification.PendingJobs
import pending.DefaultPendingJobs
import pr.AgentTypingUseCase
import pr.MessageAddedUseCase
import pr.MessageRepository
import pr.MessageUpdatedUseCase
import realtimeauth.RealtimeAuthBlockingUseCase
import reset.Resetter
import store.ViewModelScope
import strings.ChatbotResourceProvider
import usecase.MessageCountCheckerUseCase
import usecases.AgentAssignedAction
import usecases.AgentLeftAction
import usecases.AgentsLoadedAction
import usecases.AttachmentAction
import usecases.MessageAction
import usecases.NotificationAction
import usecases.RatingAction
import usecases.RetryAction
import usecases.TypingAction
import usecases.UnfurledMediaAction
import usecases.UserSessionAction
import org.koin.dsl.module
import org.koin.core.qualifier.named
import com.melvinia.beacon.internal.presentation.ui.chat.header.ChatHeaderReducer
import state.ChatHeaderReducerContract
import chat.ChatRatingSubmitter
import com.melvinia.beacon.internal.presentation.ui.chat.rating.ChatRatingReducer

/** The chat's part of the help's container: its store, realtime channel, senders and the chat screen's reducer. */
fun beaconChatModule() = module {
    single { ChatDatabase(get(), get()) }
    single { ChatEventDao(get()) }
    single { UserDao(get()) }
    single { get<ChatStateStore>() as PreferenceChatStateStore }
    single { ChatSession() }
    single<ChatSessionSource> { get<ChatSession>() }
    single { ChatLocalSource(get(), get(), get()) }
    single<ChatUserSource> { get<ChatLocalSource>() }
    single { ChatEventRepository(get(), get(), get(), get()) }
    single { ChatEnvelopeRepository(get(), get(), get()) }
    single { UserRepository(get()) }
    single { ChatbotResourceProvider(get(), get()) }
    single { HelpBotTypingSender(get(), get(), get()) }
    single { ChatErrorHandler(get(), get()) }
    single { LineItemSender(get(), get()) }
    single { AgentJoinHandler(get(), get(), get(), get()) }
    single { ChatMessageSender(get(), get(), get(), get(), get()) }
    single { LocalChatEventCreator(get(), get()) }
    single { AttachmentSender(get(), get(), get(), get()) }
    single { ChatEventSync(get(), get(), get()) }
    single { MessageCountCheckerUseCase(get(), get()) }
    single { MessageCountChecker(get(), get()) }
    single { RealtimeAuthBlockingUseCase(get()) }
    single { PusherAuthorizer(get()) }
    single { RealtimeEventParser(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()) }
    single { MessageRepository(get()) }
    single { AgentTypingUseCase(get(), get()) }
    single { MessageAddedUseCase(get(), get()) }
    single { MessageUpdatedUseCase(get()) }
    single { RealtimeEventHandler(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { PusherPrivateChannelEventListener(get()) }
    single { PusherPresenceChannelEventListener(get()) }
    single { PusherService(get(), get(), get(), get()) }
    single { ChatEventSynchronizerService(get(), get()) }
    single { TypingSender(get(), get()) }
    single { ChatMapper() }
    single { ChatStateProvider(get(), get(), get(), get(), get()) }
    single { Resetter(get()) }
    single { ChatDataReset(get(), get(), get()) }
    single { ChatEventMapper() }
    single { UserChatEventSync(get(), get(), get()) }
    single<PendingJobs> { DefaultPendingJobs() }
    single { HelpBotTypingIndicator(get()) }
    single { AgentWaiter(get()) }
    single { NotificationApi(get<BeaconApi>() as BeaconApiClient) }
    single { ChatServices(get(), get()) }
    single { ChatStarter(get(), get(), get(), get()) }
    single { ChatStartCoordinator(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { ChatNavigator(get()) }
    factory(named("CV_CHAT_RATING")) { ChatHeaderReducerContract(ChatRatingReducer(ViewModelScope(), ChatRatingSubmitter(get()))) }
    factory(named("CV_CHAT_HEADER")) { ChatHeaderReducerContract(ChatHeaderReducer(ViewModelScope(), get())) }
    factory {
        val context = get<Context>()
        ChatViewModel(
            ChatReducer(
                ViewModelScope(), get(), get(), get(), get(), AuthorMapper(), get(),
                AgentsLoadedAction(get(), get()), AgentAssignedAction(get(), get()),
                MessageAction(get(), get(), get(), get(), get()), TypingAction(get()), AttachmentAction(context, get()),
                UnfurledMediaAction(get()), AgentLeftAction(get(), get(), get()), RatingAction(get()),
                EndChatUseCase(get(), get()), get(), get(), get(), UserSessionAction(get(), get()),
                NotificationAction(get(), NotificationManagerCompat.from(context)), RetryAction(get()), get(),
            )
        )
    }
}
