package app.metadata

abstract class BinaryVersion(public vararg val numbers: Int) {
    /**
     * Missing components read as -1, so a version built from fewer than three numbers still
     * compares. For example, (1, 4) has patch -1.
     */
    public val major: Int = numbers.getOrElse(0) { -1 }
    public val minor: Int = numbers.getOrElse(1) { -1 }
    public val patch: Int = numbers.getOrElse(2) { -1 }

    /**
     * If this version has more than three components, this is a list containing components after the patch version.
     */
    public val components: List<Int> =
        if (numbers.size > 3) {
            // The length limit is only checked when there are more than three numbers. Above 1024
            // numbers, construction throws.
            if (numbers.size > 1024)
                throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
            numbers.asList().subList(3, numbers.size).toList()
        }
        else emptyList()

    /**
     * Returns `true` if this version is greater than or equal to the version specified by major, minor and patch components.
     * In other words, returns `true` if this version is not less than the specified version.
     */
    fun isAtLeast(things: Int, otherThings: Int, moreThings: Int): Boolean = major > things || major == things && (minor > otherThings || minor == otherThings && patch >= moreThings)

    /**
     * Equality requires the same runtime class, not just equal numbers.
     */
    override fun equals(other: Any?): Boolean =
        javaClass == other?.javaClass &&
                major == (other as BinaryVersion).major &&
                minor == other.minor &&
                patch == other.patch &&
                components == other.components

    override fun hashCode(): Int {
        var result = major
        result += result * 31 + minor
        result += result * 31 + patch
        result += result * 31 + components.hashCode()
        return result
    }

    /**
     * Printing stops at the first -1, so (1, -1, 3) prints "1" and an empty version prints
     * "unknown".
     */
    override fun toString() =
        numbers.takeWhile { it != -1 }.joinToString(".").ifEmpty { "unknown" }
}
