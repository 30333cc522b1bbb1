package app.paging.loadstate

/** The list-end load states by name, as the list-end views set them. */
object LoadStates {
    /**
     * This is the same singleton as Loading.INSTANCE, so identity comparisons hold.
     */
    @JvmField
    val Loading: LoadState = app.paging.loadstate.Loading.INSTANCE
}
