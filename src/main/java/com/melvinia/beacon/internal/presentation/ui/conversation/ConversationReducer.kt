/*
 * Builds the list items for the conversation screen from domain threads and routes the screen's
 * actions. handleAction runs the open, load, mark-read and download work as coroutines through
 * sharedFlowHolder, on Main or on IO. It emits events for closing and for downloads, and it
 * resolves clicked links into opening an article, downloading a file or reloading. sortThreadItems
 * flattens threads into ThreadItemUi rows: one row per single thread and one row per transcript
 * event. buildThreadItems wraps those rows and, for long lists that have another page, collapses
 * them behind a show-more item followed by a preview of firstThread.
 */
package com.melvinia.beacon.internal.presentation.ui.conversation

import agent.AgentUseCase
import androidx.lifecycle.LifecycleOwner
import collector.ReducerFlowCollector
import com.melvinia.beacon.internal.domain.model.ConversationThread
import com.melvinia.beacon.internal.domain.model.ConversationThreadPreviewApi
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import comparator.SortComparator
import app.chat.action.DownloadThreadAttachment
import app.chat.action.GetConversation
import app.chat.action.GetMoreConversationThreads
import app.chat.action.Idle
import app.chat.action.LinkClicked
import app.chat.action.ThreadRead
import app.conversation.CloseConversation
import app.conversation.ConversationListItem
import app.conversation.DownloadIdle
import app.conversation.DownloadingThreadAttachment
import app.conversation.OpenArticle
import app.conversation.ReloadConversations
import app.conversation.ShowMoreItem
import app.conversation.ThreadItem
import download.DownloadManager
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import link.ArticleLink
import link.AttachmentResolver
import link.FileLink
import link.UnknownLink
import scope.SharedFlowHolder
import app.beacon.conversation.CustomerAuthor
import app.beacon.conversation.SystemAuthor
import app.beacon.conversation.ThreadItemUi
import app.beacon.conversation.copy
import app.beacon.conversation.UnknownAuthor
import usecase.AttachmentUseCase
import app.conversation2.NotificationCanceller
import usecase.ThreadsUseCase
import usecase.TranscriptUseCase
import beaconmvi.ActionHost as ViewAction
import app.state.HomeAction
import state.HomeNoOp as NoOp
import app.conversation.downloadAttachment
import app.conversation.loadConversation
import app.conversation.markConversationRead
import app.conversation.openConversation

class ConversationReducer(
  val threadsUseCase: ThreadsUseCase,
  val transcriptUseCase: TranscriptUseCase,
  val attachmentUseCase: AttachmentUseCase,
  val agentUseCase: AgentUseCase,
  val ticketUseCase: NotificationCanceller,
  val downloadManager: DownloadManager,
  val attachmentResolver: AttachmentResolver
) : BaseBeaconViewStateReducer() {

  companion object {

    @JvmStatic
    fun sortThreadItems(
      threads: List<ConversationThread>
    ): ArrayList<ThreadItemUi> {
      val filtered = arrayListOf<ThreadItemUi>()

      // Threads are ordered by the comparator before they are flattened, so the row order and the
      // isLatest row follow from it. Types other than 0 and 1 add no rows.
      val sorted = threads.sortedWith(SortComparator(7))
      sorted.forEach { thread ->
        // ConversationType ordinal 1: single thread, 0: chat transcript
        when (thread.type.ordinal) {
          1 -> {
            // A null creator gives UnknownAuthor and a creator for whom isSelf() is true gives
            // SystemAuthor. Any other creator is copied into a CustomerAuthor.
            val threadAuthor = when {
              thread.createdBy == null -> UnknownAuthor.INSTANCE
              thread.createdBy?.isSelf() == true -> SystemAuthor.INSTANCE
              else -> CustomerAuthor(
                initials = thread.createdBy!!.initials,
                name = thread.createdBy!!.name,
                image = thread.createdBy!!.image
              )
            }

            val threadItem = ThreadItemUi(
              id = thread.id,
              body = thread.body,
              author = threadAuthor,
              createdAt = thread.createdAt,
              attachments = thread.attachments,
              customerViewed = if (threadAuthor == SystemAuthor.INSTANCE) true else thread.customerViewed
            )
            filtered.add(threadItem)
          }
          0 -> {
            // A transcript thread with a null transcript adds no rows.
            thread.transcript?.also { transcript ->
              val agents = transcript.agents
              val events = transcript.events

              // Each event becomes its own row carrying the parent thread's id, so several rows
              // can share one id.
              events.sortedWith(SortComparator(8)).forEach { event ->
                val threadId = thread.id

                val threadAuthor = when {
                  event.author.isSelf() -> SystemAuthor.INSTANCE
                  else -> {
                    // A non-self event author must appear in the transcript's agents. Otherwise
                    // firstOrNull returns null and the !! throws NullPointerException.
                    val agent = agents.firstOrNull { a -> a.id == event.author.id }!!
                    CustomerAuthor(
                      initials = agent.initials,
                      name = agent.name,
                      image = agent.image
                    )
                  }
                }

                val transcriptEvent = ThreadItemUi(
                  id = threadId,
                  body = event.body,
                  author = threadAuthor,
                  createdAt = event.createdAt,
                  attachments = event.attachments,
                  customerViewed = true
                )

                filtered.add(transcriptEvent)
              }
            }
          }
          else -> {
          }
        }
      }

      // Mark the first item as the latest one
      if (filtered.isNotEmpty()) {
        filtered[0] = filtered[0].copy(isLatest = true)
      }

      return filtered
    }
  }

  /**
   * Reading conversationId before it is assigned throws, which is why b checks isInitialized
   * first.
   */
  lateinit var conversationId: String
  val uiContext: CoroutineContext = Dispatchers.Main
  val ioContext: CoroutineContext = Dispatchers.IO
  val ioScope: CoroutineContext get() = ioContext

  val sharedFlowHolder = SharedFlowHolder(ReducerFlowCollector(this, 2))

  /**
   * Cancels the notification only once a conversation id has been set. Before that, the call does
   * nothing.
   */
  override fun b(owner: LifecycleOwner) {
    if (::conversationId.isInitialized) {
      ticketUseCase.cancelNotification(conversationId)
    }
  }

  override fun handleAction(action: ViewAction, state: HomeAction) {
    when (action) {
      is GetConversation -> sharedFlowHolder.launch(uiContext) {
        openConversation(action.conversationId)
      }
      is GetMoreConversationThreads -> sharedFlowHolder.launch(uiContext) {
        loadConversation(action.conversationId, action.page)
      }
      is ThreadRead -> sharedFlowHolder.launch(ioContext) {
        markConversationRead(action.threadId)
      }
      is Idle -> {
        dispatchEvent(CloseConversation.INSTANCE)
      }
      is DownloadThreadAttachment -> {
        val attachment = action.attachment
        val filename = attachment.filename
        // The downloading event is posted before the IO download starts, so it comes first.
        postEvent(DownloadingThreadAttachment(filename))

        sharedFlowHolder.launch(ioContext) {
          downloadAttachment(action.conversationId, attachment)
        }
      }
      is LinkClicked -> {
        val anchorFileUrls = action.linkedArticleUrls

        // The URL is resolved against the action's linked article URLs. Each of the three results
        // leads to exactly one reaction.
        when (val anchor = attachmentResolver.resolve(action.url, anchorFileUrls)) {
          is ArticleLink -> {
            dispatchEvent(OpenArticle(anchor.articleId))
          }
          is FileLink -> {
            downloadManager.download(anchor.url)
          }
          is UnknownLink -> {
            dispatchEvent(ReloadConversations.INSTANCE)
          }
        }
      }
      else -> setViewState(NoOp)
    }
  }

  fun buildThreadItems(
    uiThreads: ArrayList<ThreadItemUi>,
    firstThread: ConversationThreadPreviewApi?,
    totalCount: Int
  ): ArrayList<ConversationListItem> {
    // Both conditions must hold to collapse the list. Example: 8 rows with totalCount 25 gives max
    // 25 >= 20, and a non-null firstThread completes the condition.
    val isMoreThanMaxStartThreads = max(uiThreads.size, totalCount) >= 20
    val isNotLastPage = firstThread != null

    val conversations = if (isMoreThanMaxStartThreads && isNotLastPage) {
      postEvent(DownloadIdle.INSTANCE)

      val startThreads = arrayListOf<ConversationListItem>()
      val moreThreads = arrayListOf<ThreadItem>()

      // Rows at indexes 0 to 4 stay visible and the rest go inside ShowMoreItem. With 30 rows the
      // result has 7 entries: 5 rows, the show-more item and the preview.
      uiThreads.map { ThreadItem(it) }.forEachIndexed { index, threadItem ->
        when (index < 5) {
          true -> startThreads.add(threadItem)
          else -> moreThreads.add(threadItem)
        }
      }

      startThreads.add(ShowMoreItem(moreThreads))

      // The preview row takes its author by the same rules as sortThreadItems. It has no
      // attachments and always counts as viewed.
      val firstThreadAuthor = when {
        firstThread?.createdBy == null -> UnknownAuthor.INSTANCE
        firstThread.createdBy?.isSelf() == true -> SystemAuthor.INSTANCE
        else -> CustomerAuthor(
          initials = firstThread.createdBy!!.initials,
          name = firstThread.createdBy!!.name,
          image = firstThread.createdBy!!.image
        )
      }

      val threadItem = ThreadItemUi(
        id = firstThread?.id ?: "",
        body = firstThread?.preview ?: "",
        author = firstThreadAuthor,
        createdAt = firstThread?.createdAt,
        attachments = emptyList(),
        customerViewed = true
      )

      startThreads.add(ThreadItem(threadItem))

      startThreads
    } else {
      // Short lists, and lists without a next page, post CloseConversation and return every row
      // wrapped, in order.
      postEvent(CloseConversation.INSTANCE)

      uiThreads.map { ThreadItem(it) } as ArrayList<ConversationListItem>
    }

    return conversations
  }
}
