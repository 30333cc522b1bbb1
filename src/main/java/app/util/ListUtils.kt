package app.util

/**
 * List look-ups that give null instead of throwing when the index is outside the list (or the list
 * is null).
 */
object ListUtils {

    /**
     * A negative or too-large index, or a null list, all give null.
     */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** The first count elements, or all of them when the list is shorter. */
    @JvmStatic
    fun <T> take(count: Int, list: Iterable<T>): List<T> = list.take(count)

    /** A shuffled copy; the list passed in keeps its order. */
    @JvmStatic
    fun <T> shuffle(list: Iterable<T>): List<T> = list.shuffled()
}
