package scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The scope a reducer launches its loads in; a failed load does not cancel the next. */
class SharedFlowHolder(override val coroutineContext: CoroutineContext) : CoroutineScope
