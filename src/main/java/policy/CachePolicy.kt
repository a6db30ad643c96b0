package policy

/** DEFAULT uses what was loaded before; NETWORK always asks the API. */
enum class CachePolicy { DEFAULT, NETWORK }
