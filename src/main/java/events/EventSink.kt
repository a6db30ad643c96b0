package events

/** The help's event log, as the reply screen names it. */
typealias EventSink = app.dispatch4.EventTracker
