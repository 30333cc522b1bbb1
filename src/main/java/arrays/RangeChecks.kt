package arrays

/** Index checks of the byte-string helpers (app.router.RouterHelper). */
object RangeChecks {
    /** Throws when toIndex lies past the end of a sequence of that size. */
    @JvmStatic
    fun checkToIndex(toIndex: Int, size: Int) {
        // toIndex is exclusive: for size 5, toIndex 5 passes and 6 throws.
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
