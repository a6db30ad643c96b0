/*
 * Turns an index into a name by walking a chain of string and qualified-name table entries. Each
 * entry gives a string index, a kind and the index of its parent. getClassNameParts follows the
 * chain from child to root and sorts the short names into package and class lists.
 * getQualifiedName joins the packages with "/" and the classes with ".".
 */
package app.metadata

import an.c0_2
import an.d0_2
import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName.Kind

class QualifiedNameResolver(
    val strings: d0_2,
    val nameTable: c0_2
) : NameResolver {
    override fun getQualifiedName(index: Int): String {
        val (packages, classes) = getClassNameParts(index)
        val packagePath = packages.joinToString("/")
        val flattenClasses= classes.joinToString(".")
        return when {
            // For example, packages [kotlin, collections] and classes [Map, Entry] give
            // "kotlin/collections/Map.Entry", and with no packages the result is just "Map.Entry".
            packages.isNotEmpty() -> "$packagePath/$flattenClasses" // fully-qualified class name
            else -> flattenClasses
        }
    }

    fun getClassNameParts(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageParents = LinkedList<String>()
        val nameParents = LinkedList<String>()
        var isLocal = false

        // walk from the entry up through its parents, so each name is put in front of its child's
        var next = index
        // Each step reads e as the next index, and the walk stops when that index is -1.
        while (next != -1) {
            val entry = nameTable.d[next]
            val shortName = strings.d[entry.f]
            // An entry with no kind throws here, and kinds other than the three listed are
            // skipped.
            when(entry.g!!) {
                Kind.CLASS -> nameParents.addFirst(shortName)
                Kind.PACKAGE -> packageParents.addFirst(shortName) // package names are added to the beginning: `parent/child`
                Kind.LOCAL -> {
                    isLocal = true
                    nameParents.addFirst(shortName)
                }
                else -> Unit
            }
            next = entry.e
        }

        return Triple(packageParents, nameParents, isLocal)
    }

    override fun getString(index: Int): String = strings.d[index]

    /**
     * Redoes the whole walk and keeps only the local flag.
     */
    override fun isLocalClass(index: Int): Boolean = getClassNameParts(index).third
}
