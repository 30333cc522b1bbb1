/*
 * A list callback that ignores its argument and does nothing.
 */
package lorveBex

object EmptyListAction : Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
    }
}
