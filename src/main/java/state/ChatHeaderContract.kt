package state

/** A view run by an MviReducer (through ChatHeaderReducerContract): it reacts to each effect the reducer emits. */
interface ChatHeaderContract {
    fun reactTo(effect: Any)
}
