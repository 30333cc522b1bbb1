package collections

/** Sizing helper for lists built from another collection (app.router.RouterHelper). */
object ArrayUtils {
    /** The collection's size, or 10 when the iterable is not a collection. */
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>): Int =
        if (iterable is Collection<*>) iterable.size else 10
}
