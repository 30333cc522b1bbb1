package rxfunctions

/** RxJava's Consumer of any value, as RouterHelper (type 15: the empty consumer) implements it. */
typealias AnyConsumer = io.reactivex.rxjava3.functions.Consumer<Any>
