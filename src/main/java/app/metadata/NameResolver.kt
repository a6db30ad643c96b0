package app.metadata

/**
 * Resolves the names that class metadata refers to by index.
 */
interface NameResolver {
    fun getString(index: Int): String

    fun getQualifiedName(index: Int): String

    fun isLocalClass(index: Int): Boolean
}
