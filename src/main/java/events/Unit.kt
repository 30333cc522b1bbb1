package events

/** The value a click event carries (RxBinding sends kotlin.Unit). */
typealias Unit = kotlin.Unit
