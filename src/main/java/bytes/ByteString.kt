package bytes

/**
 * Immutable bytes made by RouterHelper (encodeUtf8, byteStringOf, decodeHex); utf8 caches the
 * text the bytes were encoded from, when known.
 */
class ByteString(@JvmField val data: ByteArray) {
    /**
     * Null until the text is known; it must match data exactly.
     */
    @JvmField
    var utf8: String? = null
}
