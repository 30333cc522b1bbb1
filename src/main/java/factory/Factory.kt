package factory

/** Argument handed to [Factory.create]. */
interface FactoryArgs

/** What a [Factory] produces. */
interface FactoryProduct

/** Creates a product from the given arguments. */
interface Factory {
    /**
     * Each call creates a new product from args.
     */
    fun create(args: FactoryArgs): FactoryProduct
}
