package network

/** The beacon API answered with a server error (5xx). */
class ServerException(val code: Int) : Exception("Server error $code")
