package app.coroutines

/**
 * Called when the job it is installed on is cancelled; state is the job's state then.
 */
abstract class CancelHandler : (Throwable?) -> Unit {
    @Volatile
    private var jobState: Any? = null

    fun getState(): Any? = jobState

    fun setState(state: Any?) {
        jobState = state
    }

    abstract fun onCancel(cause: Throwable?)
}
