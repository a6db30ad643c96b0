package app.dispatch4

/** The help's colours as buttons, inputs and lists take them (ChatHeaderTheme). */
interface ButtonStyler
