package app.dispatch4

import android.content.res.Resources
import app.beacon.SdkSettings

/** The texts the beacon's settings give its screens, by name; null where none is set. */
class BeaconLabels(private val map: Map<String, String>) {
    private fun label(name: String): String? = map[name]?.takeIf { it.isNotBlank() }

    val tryAgain get() = label("tryAgain")
    val endChat get() = label("endChat")
    val chatHeadingTitle get() = label("chatHeadingTitle")
    val chatHeadingSublabel get() = label("chatHeadingSublabel")
    val chatConnected get() = label("chatConnected") ?: ""
    val chatRatingLabel get() = label("chatRatingLabel") ?: ""
    val chatRatingButton get() = label("chatRatingButton")
    val chatRatingCommentsPlaceholder get() = label("chatRatingCommentsPlaceholder")
    val chatEndCalloutHeading get() = label("chatEndCalloutHeading")
    val chatEndCalloutMessage get() = label("chatEndCalloutMessage")
    val chatEndCalloutLink get() = label("chatEndCalloutLink")
    val docsArticleErrorText get() = label("docsArticleErrorText")
    val received get() = label("received")
    val waitingForAnAnswer get() = label("waitingForAnAnswer")
    val lastUpdated get() = label("lastUpdated")
    val justNow get() = label("justNow")
    val escalationQuestionFeedback get() = label("escalationQuestionFeedback")
    val escalationThanksFeedback get() = label("escalationThanksFeedback")
    val you get() = label("you")
}

/**
 * Chooses each text of the screens: the app's own translation of a string resource wins; where
 * the resource is the English default, the beacon's label replaces it when one is set.
 */
class ChatHeaderStrings(@JvmField val resources: Resources, settings: SdkSettings) {
    @JvmField val labels = BeaconLabels(settings.config.labels)
    @JvmField val strings = labels

    fun resolve(resId: Int, label: String?, default: String): String {
        val text = resources.getString(resId)
        // A resource with a {{ name }} placeholder is the default when the default is it filled in.
        val isDefault = Regex(text.split(NAME_PLACEHOLDER).joinToString(".*") { Regex.escape(it) }).matches(default)
        return if (!isDefault) text else label?.takeIf { it.isNotBlank() } ?: default
    }

    fun text(resId: Int, label: String?, default: String): String = resolve(resId, label, default)

    fun resolveString(resId: Int, label: String?, default: String): String = resolve(resId, label, default)

    fun getString(resId: Int, label: String?, default: String): String = resolve(resId, label, default)

    fun get(resId: Int, label: String?, default: String): String = resolve(resId, label, default)
}

private val NAME_PLACEHOLDER = Regex("\\{\\{\\s*name\\s*\\}\\}")
