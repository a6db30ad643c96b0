package pending

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import notification.PendingJobs

class DefaultPendingJobs : PendingJobs {
    private val jobs = mutableListOf<Deferred<*>>()

    fun add(job: Deferred<*>) {
        synchronized(jobs) { jobs.add(job) }
    }

    fun hasPending(): Boolean = synchronized(jobs) { jobs.any { it.isActive } }

    suspend fun awaitAll() {
        val running = synchronized(jobs) { jobs.toList().also { jobs.clear() } }
        running.awaitAll()
    }
}
