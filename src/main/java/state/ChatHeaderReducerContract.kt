package state

import androidx.lifecycle.ViewModel

/** The view model of a part of the chat screen (its header, its rating) that runs its own reducer. */
abstract class ChatHeaderReducerContract : ViewModel()
