package notification

/** Work that must end before a chat starts (uploads of the customer's files). */
interface PendingJobs
