package hex

/** Hex digit decoding for RouterHelper.decodeHex. */
object HexDigits {
    /** The value 0..15 of one hex digit; throws for any other character. */
    @JvmStatic
    fun decodeDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
