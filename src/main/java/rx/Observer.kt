package rx

/**
 * Lets this package use RxJava 3's Observer by its short name.
 */
typealias Observer<T> = io.reactivex.rxjava3.core.Observer<T>
