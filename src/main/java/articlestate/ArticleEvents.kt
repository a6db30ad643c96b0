package articlestate

import beaconmvi.ActionClickListener

/** A link in an article leads nowhere the help can show: ask instead. */
object OpenChatEvent : ActionClickListener
