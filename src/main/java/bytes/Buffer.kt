package bytes

/** The byte buffer RouterHelper writes protocol names into: okio's Buffer. */
typealias Buffer = okio.Buffer
