package state

import app.state.HomeAction

/** Nothing loaded yet. */
object HomeIdle : HomeAction

/** An action the screen has no state for. */
object HomeNoOp : HomeAction
