package store

import androidx.lifecycle.SavedStateHandle
import app.scope.ContextScope
import app.scope.DefaultScopeConfig

/** What a screen's reducer gets from its view model: a context scope and, where kept, the saved state handle. */
class ViewModelScope(
    val config: ContextScope = ContextScope(DefaultScopeConfig()),
    val executorFactory: SavedStateHandle? = null
)

/** One state as the reducer keeps it. */
class StateEntry(val state: Any)

/** Ties a reducer to its view model's saved state handle. */
class StateBinder(val handle: SavedStateHandle, val reducer: Any)
