package com.melvinia.beacon.internal.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import model.AgentList

/** A row of agent avatars; more agents than fit show as "+n". */
class AgentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    sealed class Config {
        abstract val maxShown: Int

        /** Fixed avatar size (a dimension resource) and "+n" text size as a part of it. */
        data class SimpleMode(val size: Int, val multipleCountTextSize: Float) : Config() {
            override val maxShown: Int get() = 3
        }

        /** Sized for a header. */
        sealed class AdaptiveMode : Config() {
            object HEADER : AdaptiveMode() {
                override val maxShown: Int get() = 3
            }
        }
    }

    @set:JvmName("assignConfig")
    var config: Config = Config.AdaptiveMode.HEADER

    fun setConfig(config: Config) {
        this.config = config
    }

    var agents: AgentList = AgentList(emptyList())
        private set

    init {
        orientation = HORIZONTAL
    }

    @JvmOverloads
    fun renderAgents(agents: AgentList, animate: Boolean = false, isCompact: Boolean = false) {
        this.agents = agents
        removeAllViews()
        val size = (config as? Config.SimpleMode)?.let { resources.getDimensionPixelSize(it.size) }
            ?: (resources.displayMetrics.density * if (isCompact) 24 else 40).toInt()
        agents.agents.take(config.maxShown).forEach { agent ->
            addView(AvatarView(context).apply { renderAvatarOrInitials(agent.image, agent.initials) }, LayoutParams(size, size))
        }
        val more = agents.agents.size - config.maxShown
        if (more > 0) addView(TextView(context).apply { text = "+$more" })
        if (animate) {
            alpha = 0f
            animate().alpha(1f).setDuration(300L)
        }
    }
}
