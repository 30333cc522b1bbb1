package buffers

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.nio.ByteBuffer

/** Glide's ByteBufferUtil under the name the GIF encoder (app.router.RouterHelper) calls. */
object ByteBuffers {
    /** Writes the buffer's remaining bytes to the file. */
    @JvmStatic
    fun toFile(buffer: ByteBuffer, file: File) {
        // IO failures from Glide's call reach the caller unchanged.
        ByteBufferUtil.toFile(buffer, file)
    }
}
