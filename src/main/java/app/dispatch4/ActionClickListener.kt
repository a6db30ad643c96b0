package app.dispatch4

/** The help's colours as the screens get them from the container (ChatHeaderTheme). */
interface ActionClickListener : ButtonStyler
