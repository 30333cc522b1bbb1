package capture

import barcode.core.Request

/** One camera frame in YUV: its bytes and size. */
class ScanFrame(val data: ByteArray, val width: Int, val height: Int)

/** The frame a code was read from, its image format and its rotation in degrees. */
class ScanImage(val frame: ScanFrame, val format: Int, val rotation: Int)

/** A decoded scan: the frame it came from and the decoded result. */
class ScanResult(val imageData: ScanImage, val request: Request)
