package syneRia

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import codec.ValueHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.yang.lib_common.util.GlideModuleUtil
import encoding.Base64Codec
import request.PendingRequest
import java.io.ByteArrayInputStream
import java.util.Collections

abstract class ImageUtils {
    open fun isManifestParsingEnabled(): Boolean {
        return this !is GlideModuleUtil
    }

    open fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    open fun registerComponents(context: Context?, glide: Glide?, registry: Registry) {
    }

    companion object {
        @JvmStatic
        fun xorWithKeystream(input: ByteArray?): ByteArray? {
            var algo: ValueHolder? = ValueHolder(0) // RC4 state
            val skey =
                "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK"
            try {
                var idx = 0
                val tbl = IntArray(256)
                var m = 0
                while (m < 256) {
                    tbl[m] = m
                    m++
                }
                // key scheduling
                var slot = 0
                var x = 0
                var i = 0
                while (slot < 256) {
                    val skeyChar = skey[x]
                    val temp2 = skeyChar.code
                    val temp = tbl[slot]
                    idx = (idx + temp + temp2) % 256
                    tbl[slot] = tbl[idx]
                    tbl[idx] = temp
                    x++
                    x = x % 256
                    slot++
                }
                algo.children = tbl
                algo.count = i
                algo.position = 0
            } catch (e: Exception) {
                algo = null
            }
            if (algo != null) {
                val tbl = algo.children
                val mlist = tbl as IntArray
                var inputLength = input!!.size
                var i = 0
                var j = 0
                var k = 0
                while (j < inputLength) {
                    i = (i + 1) % 256
                    val temp = mlist[i]
                    k = (k + temp) % 256
                    mlist[i] = mlist[k]
                    mlist[k] = temp
                    input[j] = (input[j].toInt() xor (mlist[(temp + mlist[i]) % 256])).toByte()
                    ++j
                }
                algo.count = i
                algo.position = k
                return input
            }
            return null
        }

        @JvmStatic
        fun completeRequest(requestObj: PendingRequest): PendingRequest {
            if (requestObj.error != null) {
                throw IllegalStateException()
            } else {
                requestObj.finish()
                requestObj.completed = true
                return if (requestObj.remaining <= 0) {
                    PendingRequest.DONE
                } else {
                    requestObj
                }
            }
        }

        @JvmStatic
        fun <T> wrapAsList(obj: T): List<T> {
            val wrappedList = Collections.singletonList(obj)
            return wrappedList
        }

        @JvmStatic
        fun assertMainThread() {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                throw IllegalStateException("Must be called from the main thread.")
            }
        }

        @JvmStatic
        fun decodeScaledBitmap(ctx: Context, stringEncoded: String): BitmapDrawable? {
            var stream: ByteArrayInputStream? = null
            var result: BitmapDrawable? = null

            try {
                val decodedString = Base64Codec.decode(stringEncoded)
                stream = ByteArrayInputStream(decodedString)
                val options = BitmapFactory.Options()
                options.inDensity = 480
                options.inTargetDensity = ctx.resources.displayMetrics.densityDpi
                val bitmap = BitmapFactory.decodeStream(stream, null, options)
                result = BitmapDrawable(ctx.resources, bitmap)
            } catch (t: Throwable) {
            } finally {
                try {
                    checkNotNull(stream)
                    stream.close()
                } catch (e: Throwable) {
                }
            }
            return result
        }

        @JvmField
        var loaded: Boolean = false

        @JvmField
        var inited: Boolean = false
    }
}
