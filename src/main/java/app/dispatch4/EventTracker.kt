package app.dispatch4

/** Counts what the help was used for: API calls answered and messages sent. Kept in memory. */
class EventTracker {
    val tracked: MutableList<String> = mutableListOf()

    fun track(meta: String) {
        tracked.add(meta)
    }

    fun trackSent() {
        tracked.add("message-sent")
    }
}
