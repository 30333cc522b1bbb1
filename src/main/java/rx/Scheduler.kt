package rx

/**
 * Lets this package use RxJava 3's Scheduler by its short name.
 */
typealias Scheduler = io.reactivex.rxjava3.core.Scheduler
