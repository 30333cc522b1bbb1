package load

import java.io.File

/** Writes a decoded resource to a cache file (the GIF encoder of RouterHelper). */
interface FileEncoder {
    /** 1 = the source bytes are written. */
    fun getEncodeStrategy(options: Options?): Int

    /** True when the file was written. */
    fun encode(o: Any?, file: File, options: Options?): Boolean
}
