package chat

/** What became of an e-mail the visitor typed into the chat. */
enum class CreateResult { INVALID, CREATED }
