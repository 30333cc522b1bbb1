package bytes

/** Bounds check of the byte-string helpers (app.router.RouterHelper). */
object ByteChecks {
    /** Throws when offset..offset+byteCount does not lie within 0..size. */
    @JvmStatic
    fun checkOffsetAndCount(size: Int, offset: Int, byteCount: Int) {
        // offset or byteCount is negative when either one is. Example: size 10, offset 8, count 3
        // throws, since 10 - 8 = 2 < 3.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
