package reset

import chat.helpbot.ChatStateMachine
import chatstate.Stopped

/** After the chat's data is cleared, its screen stops listening for realtime events. */
class Resetter(private val chatStateMachine: ChatStateMachine) {
    fun resetAll() = chatStateMachine.events.postValue(Stopped.INSTANCE)
}
