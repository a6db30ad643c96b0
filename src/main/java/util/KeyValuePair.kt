package util

/**
 * A key with its value, such as a view with the state it had before an action started.
 */
data class KeyValuePair<K, V>(val key: K, val value: V)
