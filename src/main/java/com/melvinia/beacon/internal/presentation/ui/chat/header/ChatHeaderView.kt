/*
 * Binds the chat header layout to the header reducer, rendering ChatHeaderViewState into the bound
 * views and turning reducer events into header choices handed to ChatHeaderPresenter. Construction
 * wires the click callbacks, applies theme colours and icons, and dispatches ActivityReadyEvent,
 * which the reducer answers with ResetEvent. Each header choice in handleEvent reads
 * presenter.state when the event arrives, so the same event can select different headers, or null.
 * The reducer, theme and strings are looked up lazily from the Koin container that
 * ChatUtils.koin() returns.
 */
package com.melvinia.beacon.internal.presentation.ui.chat.header

import activitystate.ActivityUtils
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.leanback.transition.c_2
import androidx.lifecycle.a0_2
import chatheader.ActivityReadyEvent
import chatheader.AgentsVisibilityChangedEvent
import chatheader.ChatHeaderViewEvent
import chatheader.CloseChatEffect
import chatheader.CollapseEvent
import chatheader.ExpandEvent
import chatheader.ResetEvent
import chatheader.ShowAgentsEffect
import com.melvinia.beacon.internal.presentation.common.widget.AgentsView
import com.melvinia.beacon.internal.presentation.ui.chat.AgentsCollapsedEntryHeader
import com.melvinia.beacon.internal.presentation.ui.chat.AgentsCollapsedHeader
import com.melvinia.beacon.internal.presentation.ui.chat.AgentsExpandedHeader
import com.melvinia.beacon.internal.presentation.ui.chat.ChatHeaderPresenter
import com.melvinia.beacon.internal.presentation.ui.chat.ChatState
import com.melvinia.beacon.internal.presentation.ui.chat.EntryPointCollapseHeader
import com.melvinia.beacon.internal.presentation.ui.chat.EntryPointExpandHeader
import com.melvinia.beacon.internal.presentation.ui.chat.EntryPointHeader
import com.melvinia.beacon.internal.presentation.ui.chat.NoAgentsCollapsedEndedHeader
import com.melvinia.beacon.internal.presentation.ui.chat.NoAgentsCollapsedHeader
import com.melvinia.beacon.internal.presentation.ui.chat.NoAgentsExpandedEntryHeader
import com.melvinia.beacon.internal.presentation.ui.chat.NoAgentsExpandedHeader
import com.melvinia.beacon.ui.R
import org.koin.core.Koin as DependencyContainer
import di.KoinComponentContract
import androidx.core.graphics.drawable.DrawableCompat as DrawableTintCompat
import drawables.tint
import io.grpc.internal.k_2
import logging.LogHolder
import mvibase.ChatHeaderContract
import state.ChatHeaderReducerContract
import org.koin.core.qualifier.StringQualifier as Token
import resourcecompat.DrawableLoader
import status.HeaderStatus
import app.dispatch4.ButtonStyler
import app.dispatch4.ChatHeaderStrings
import app.dispatch4.ChatHeaderTheme
import runtime.ChatUtils
import viewbinding.ChatBinding
import viewstate.ChatHeaderViewState

internal class ChatHeaderView(
    layout: MotionLayout,
    val presenter: ChatHeaderPresenter
) : ChatHeaderContract,
    KoinComponentContract,
    a0_2 {

    override fun getKoin(): DependencyContainer = ChatUtils.koin()
    val binding = ChatBinding.bind(layout)

    /**
     * The qualifier selects the reducer binding registered under this name rather than an
     * unqualified ChatHeaderReducerContract.
     */
    private val token = Token("CV_CHAT_HEADER")
    /**
     * Resolved lazily, on first use, which is the ActivityReadyEvent dispatch at the end of init.
     */
    override val reducer: ChatHeaderReducerContract by lazy { getKoin().get<ChatHeaderReducerContract>(token) }
    /**
     * Fetched as ButtonStyler, but init casts it to ChatHeaderTheme for colours, so the bound
     * object must also be a ChatHeaderTheme or the cast throws.
     */
    val theme: ButtonStyler by lazy { getKoin().get<ButtonStyler>() }
    val context: Context = layout.context

    /**
     * The click listeners read these at click time, so owners can assign them after construction.
     * While a callback is null its click does nothing.
     */
    var onEndChat: ((View) -> Unit)? = null
    var onNavigateBack: ((View) -> Unit)? = null

    init {
        // A local delegated lazy, resolved by the first strings.text call just below.
        val strings: ChatHeaderStrings by lazy { getKoin().get<ChatHeaderStrings>() }

        val backStr = strings.text(
            R.string.hs_beacon_chat_end,
            strings.labels.endChat,
            "End chat"
        )
        binding.backButton.apply {
            contentDescription = backStr
            setOnClickListener { onNavigateBack?.invoke(it) }
        }

        val exitStr = strings.text(
            R.string.hs_beacon_chat_end,
            strings.labels.endChat,
            "End chat"
        )
        binding.exitButton.apply {
            contentDescription = exitStr
            setOnClickListener { onEndChat?.invoke(it) }
        }

        binding.headerAvatars.config =
            AgentsView.Config.AdaptiveMode.HEADER

        // Apply initial theme
        ChatUtils.applyTextTheme(binding.title, theme)
        ChatUtils.applyTextTheme(binding.subtitle1, theme)
        ChatUtils.applyTextTheme(binding.assignedAgentName, theme)
        // The container, the divider and the badge tint share backgroundColor, while the text and
        // the back and exit icons use textColor.
        binding.headerContainer.setBackgroundColor((theme as ChatHeaderTheme).backgroundColor)
        binding.headerDivider.setBackgroundColor((theme as ChatHeaderTheme).backgroundColor)
        DrawableTintCompat.setTint(binding.assignedAgentBadge.background, (theme as ChatHeaderTheme).backgroundColor)

        binding.backButton.apply {
            // The icon is replaced only if the drawable loads. A null result leaves the image from
            // the layout in place.
            val drawable = DrawableLoader.load(context, R.drawable.hs_beacon_ic_back)
            if (drawable != null) {
                drawable.tint((theme as ChatHeaderTheme).textColor)
                setImageDrawable(drawable)
            }
        }

        binding.exitButton.apply {
            val drawable = DrawableLoader.load(context, R.drawable.hs_beacon_ic_exit)
            if (drawable != null) {
                drawable.tint((theme as ChatHeaderTheme).textColor)
                setImageDrawable(drawable)
            }
        }

        // If the context is not an Activity, both dispatches below are skipped, so this
        // constructor never requests a reset.
        val activity = context as? Activity
        if (activity != null) {
            k_2.T(activity) {
                reducer.dispatch(ActivityReadyEvent)
            }
        }

        // An activity that is already active gets the event right away, in addition to the block
        // handed to k_2.T above, so the reducer can receive ActivityReadyEvent more than once.
        if (activity != null && ActivityUtils.isActive(activity)) {
            reducer.dispatch(ActivityReadyEvent)
        }
    }

    override fun renderState(state: ChatHeaderViewState) {
        val title = state.title
        val agents = state.agents
        val assignedAgent = state.assignedAgent

        // A state is drawn unless it has an empty title together with non-null agents and a
        // non-null assigned agent. For example, title "" with both set only logs.
        if (title.isNotEmpty() || agents == null || assignedAgent == null) {
            when (state.status) {
                HeaderStatus.AGENTS -> {
                    binding.title.text = title
                    binding.subtitle1.text = state.subtitle1

                    if (agents != null) {
                        binding.headerAvatars.renderAgents(agents)
                    }
                }
                // Renders the same fields as AGENTS: title, subtitle and avatars, which the
                // reducer reset to the agents headings.
                HeaderStatus.AGENT_LEFT -> {
                    binding.title.text = title
                    binding.subtitle1.text = state.subtitle1

                    if (agents != null) {
                        binding.headerAvatars.renderAgents(agents)
                    }
                }
                HeaderStatus.AGENT_ASSIGNED -> {
                    // The name falls back to empty. The avatar is updated only when an agent is
                    // present, so a null agent leaves the previous avatar showing.
                    binding.assignedAgentName.text = assignedAgent?.name ?: ""
                    if (assignedAgent != null) {
                        binding.assignedAgentAvatar.renderAvatarOrInitials(
                            assignedAgent.avatar,
                            assignedAgent.initials
                        )
                    }
                }
                // Only the title changes. Subtitle and avatars keep whatever was last rendered.
                HeaderStatus.ENDED -> {
                    binding.title.text = title
                }
                else -> {
                }
            }
        } else {
            LogHolder.tree.log()
        }
    }

    override fun handleEvent(event: ChatHeaderViewEvent) {
        when (event) {
            is ShowAgentsEffect -> {
                LogHolder.tree.log()
                val state = presenter.state
                // Any presenter state outside these five gives null, which is passed to showHeader
                // unchanged.
                val header: c_2? = when (state) {
                    ChatState.ENTRY_POINT -> EntryPointHeader
                    ChatState.NO_AGENTS_COLLAPSED -> NoAgentsCollapsedHeader
                    ChatState.NO_AGENTS_EXPANDED -> NoAgentsExpandedEntryHeader
                    ChatState.AGENTS_COLLAPSED -> AgentsCollapsedHeader
                    ChatState.AGENTS_EXPANDED -> AgentsExpandedHeader
                    else -> null
                }
                presenter.showHeader(header, withDelay = false)
            }
            is AgentsVisibilityChangedEvent -> {
                val visible = event.visible
                LogHolder.tree.log()
                val state = presenter.state
                // matched by ChatState ordinal
                val header: c_2? = when (state.ordinal) {
                    8 -> if (visible) AgentsCollapsedHeader else NoAgentsCollapsedHeader
                    7 -> if (visible) AgentsExpandedHeader else NoAgentsExpandedEntryHeader
                    else -> null
                }
                presenter.showHeader(header, withDelay = true)
            }
            is ExpandEvent -> {
                LogHolder.tree.log()
                val state = presenter.state
                // NO_AGENTS_COLLAPSED and CHAT_ENDED both map to NoAgentsCollapsedEndedHeader.
                // Agents states give null.
                val header: c_2? = when (state) {
                    ChatState.ENTRY_POINT -> EntryPointExpandHeader
                    ChatState.NO_AGENTS_COLLAPSED -> NoAgentsCollapsedEndedHeader
                    ChatState.NO_AGENTS_EXPANDED -> NoAgentsExpandedHeader
                    ChatState.CHAT_ENDED -> NoAgentsCollapsedEndedHeader
                    else -> null
                }
                presenter.showHeader(header, withDelay = false)
            }
            is CollapseEvent -> {
                LogHolder.tree.log()
                val state = presenter.state
                // Only ENTRY_POINT and AGENTS_COLLAPSED have collapse headers. Every other state
                // passes null.
                val header: c_2? = when (state) {
                    ChatState.ENTRY_POINT -> EntryPointCollapseHeader
                    ChatState.AGENTS_COLLAPSED -> AgentsCollapsedEntryHeader
                    else -> null
                }
                presenter.showHeader(header, withDelay = false)
            }
            is CloseChatEffect -> {
                // Closing bypasses header selection and does not read presenter.state.
                presenter.close()
            }
            is ResetEvent -> {
                LogHolder.tree.log()
                val state = presenter.state
                // Instead of a local table, the header comes from ChatHeaderPresenter.headerFor,
                // so a reset shows whatever that mapping assigns to the current state.
                val header = ChatHeaderPresenter.headerFor(state)
                presenter.showHeader(header, withDelay = false)
            }
        }
    }
}
