package mvi

import beaconmvi.ActionClickListener

/** An event that asks the screen for nothing. */
object ActionNone : ActionClickListener
