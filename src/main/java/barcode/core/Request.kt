package barcode.core

/** A decoded barcode: its text, its format, its raw bytes and the metadata the reader found. */
class Request(
    val url: String?,
    val callback: Any?,
    val rawBytes: ByteArray?,
    val options: MutableMap<ResultMetadataKey?, Any?>?,
)
