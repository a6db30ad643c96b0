package com.melvinia.beacon.model

/** Which side of the home screen leads when both answers and ask are offered. */
enum class FocusMode { NEUTRAL, SELF_SERVICE, ASK_FIRST }
