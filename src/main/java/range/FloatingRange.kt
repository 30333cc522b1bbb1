package range

/** The floating-point range type under the name util.CommonUtils imports. */
typealias FloatingRange = app.util.range.ClosedFloatingPointRange
