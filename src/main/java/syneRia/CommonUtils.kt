package syneRia

import android.content.Context
import android.text.TextUtils
import codec.Base64Tables
import tracking.RecordUploadTask as dobOOb_2
import com.alipay.sdk.sys.GlobalContext
import com.alipay.sdk.util.ErrorLogger
import payload.BytePayload
import torratra.DynamicConfig
import app.router.RouterHelper
import tracking.TraceRecord as ScanHolder
import storage.KeyResolver as ObjectResetter
import storage.Storage
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

abstract class CommonUtils {
    abstract fun filterList(key: String?, items: List<String>): List<String>?

    companion object {
        @JvmField
        var sdkMode: Int = 1

        @JvmStatic
        fun extractValue(input: String): String? {
            val split: Array<String> = input.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var result: String? = null
            if (split.size > 1) {
                result = split[1]
                if (result.contains("\"")) {
                    result = result.replace("\"", "")
                }
            }
            return result
        }


        @JvmStatic
        fun buildTraceRecord(): ScanHolder? {
            try {
                val currentTime: Long = System.currentTimeMillis()
                val key3: BytePayload = BytePayload(
                    GlobalContext.getInstance().appKey())
                val cxt: Context = GlobalContext.getInstance().context
                var seq: Long = -1
                synchronized(ErrorLogger::class.java) {
                    seq = Storage.getSequence(
                        cxt,
                        "alipay_cashier_ap_seq_v"
                    )
                }
                return ScanHolder.create(
                    "NP",
                    currentTime,
                    key3,
                    seq.toInt().toShort(),
                    RouterHelper(0x13)
                )
            } catch (e: Exception) {
                try {
                    return ScanHolder.create(
                        "EX", 0, BytePayload(""), 0.toShort(), RouterHelper(0x13)
                    )
                } catch (e2: Exception) {
                    return null
                }
            }
        }

        @Synchronized
        @JvmStatic
        fun register(context: Context?, input: ObjectResetter?, arg: String?, datas: String?) {
            if (context == null) {
                return
            }
            if (input == null) {
                return
            }
            if (arg == null) {
                return
            }
            val result: String? = input.resolve(arg)
            synchronized(CommonUtils::class.java) {
                if (!TextUtils.isEmpty(result)) {
                    Storage.storeValue(context, result, datas)
                }
                Thread(dobOOb_2(result, context, 1)).start()
            }
        }

        @JvmStatic
        fun initSdk(ctx: Context, str: String): Boolean {
            var z: Boolean = false
            synchronized(CommonUtils::class.java) {
                var boVar: ErrorLogger? =
                    if (DynamicConfig.current().enabled) ErrorLogger(2) else ErrorLogger(3)
                try {
                    val result = boVar!!.execute(null, ctx, str)
                    if (result != null) {
                        Storage.clearValue(ctx, str)
                        z = true
                    }
                } catch (th: Throwable) {
                    try {
                        ErrorLogger.log(th)
                        return z
                    } catch (th2: Throwable) {
                        return z
                    }
                }
            }
            return z
        }

        @JvmStatic
        val isSdkEnabled: Boolean
            get() = sdkMode == 2 || sdkMode == 3

        @JvmStatic
        fun encodeBase64String(`in`: ByteArray): String {
            try {
                return String(encodeBase64(`in`), Charset.forName("US-ASCII"))
            } catch (e: UnsupportedEncodingException) {
                throw AssertionError(e)
            }
        }

        @JvmStatic
        fun encodeBase64(`in`: ByteArray): ByteArray {
            var src: ByteArray = `in`
            var off = 0
            var end: Int = src.size
            val dest: ByteArray =
                ByteArray(4 * (end / 3) + (if (end % 3 > 0) 4 else 0))
            val table: ByteArray = Base64Tables.encodeTable

            var linePos = 0
            var op = 0
            var d = -1
            while (off + 3 <= end) {
                d = ((src[off].toInt() and 0xff) shl 16) or
                        ((src[off + 1].toInt() and 0xff) shl 8) or
                        (src[off + 2].toInt() and 0xff)
                dest[op++] = table[d shr 18 and 0x3f]
                dest[op++] = table[d shr 12 and 0x3f]
                dest[op++] = table[d shr 6 and 0x3f]
                dest[op++] = table[(d and 0x3f)]
                off += 3

                // the counter starts below zero, so no line break is written in practice
                if ((--linePos == 0)) {
                    dest[op++] = '\n'.code.toByte()
                    linePos = (76 / 4)
                }
            }
            if (off == end - 1) {
                d = (src[off].toInt() and 0xff) shl 4
                dest[op++] = table[d shr 6 and 0x3f]
                dest[op++] = table[(d and 0x3f)]
                dest[op++] = '='.code.toByte()
                dest[op++] = '='.code.toByte()
            } else if (off == end - 2) {
                d = (src[off].toInt() and 0xff) shl 10 or
                        ((src[off + 1].toInt() and 0xff) shl 2)
                dest[op++] = table[d shr 12 and 0x3f]
                dest[op++] = table[d shr 6 and 0x3f]
                dest[op++] = table[(d and 0x3f)]
                dest[op++] = '='.code.toByte()
            }
            return dest
        }

        @JvmStatic
        fun decodeBase64(`in`: ByteArray): ByteArray {
            var srcLen: Int = `in`.size
            val res: ByteArray = ByteArray(srcLen * 3 / 4)
            val table: IntArray = Base64Tables.decodeTable

            var b4: Int = 0
            var opos: Int = 0

            // characters collected for the current group; 4 and 5 follow a padding character
            var state: Int = 0

            var ipos: Int = 0

            var b: Int

            while (ipos < srcLen) {
                if (state == 0) {
                    // whole groups of four valid characters
                    while (ipos + 4 <= srcLen) {
                        b4 = table[`in`[ipos].toInt() and 0xff] shl 18 or
                                (table[`in`[ipos + 1].toInt() and 0xff] shl 12) or
                                (table[`in`[ipos + 2].toInt() and 0xff] shl 6) or
                                table[`in`[ipos + 3].toInt() and 0xff]
                        if (b4 < 0) {
                            break
                        }
                        res[opos + 2] = b4.toByte()
                        res[opos + 1] = (b4 shr 8).toByte()
                        res[opos] = (b4 shr 16).toByte()
                        opos += 3
                        ipos += 4
                    }
                    if (ipos >= srcLen) {
                        break
                    }
                }
                // table value -1 is skipped, -2 is padding
                val ch: Int = table[`in`[ipos++].toInt() and 0xff]
                when (state) {
                    0 ->
                        if (ch >= 0) {
                            b4 = ch
                            ++state
                        } else if (ch != -1) {
                            throw IllegalArgumentException("bad base-64")
                        }

                    1 ->
                        if (ch >= 0) {
                            b4 = (b4 shl 6) or ch
                            ++state
                        } else if (ch != -1) {
                            throw IllegalArgumentException("bad base-64")
                        }

                    2 ->
                        if (ch >= 0) {
                            b4 = b4 shl 6 or ch
                            ++state
                        } else if (ch == -2) {
                            res[opos++] = (b4 shr 4).toByte()
                            state = 4
                        } else if (ch != -1) {
                            throw IllegalArgumentException("bad base-64")
                        }

                    3 ->
                        if (ch >= 0) {
                            b4 = b4 shl 6 or ch
                            state = 0

                            res[opos + 2] = b4.toByte()
                            res[opos + 1] = (b4 shr 8).toByte()
                            res[opos] = (b4 shr 16).toByte()
                            opos += 3
                        } else if (ch == -2) {
                            res[opos++] = (b4 shr 10).toByte()
                            res[opos++] = (b4 shr 2).toByte()
                            state = 5
                        } else if (ch != -1) {
                            throw IllegalArgumentException("bad base-64")
                        }

                    4 ->
                        if (ch == -2) {
                            ++state
                        } else if (ch != -1) {
                            throw IllegalArgumentException("bad base-64")
                        }

                    5 ->
                        if (ch != -1) {
                            throw IllegalArgumentException("bad base-64")
                        }
                }
            }
            when (state) {
                3 -> {
                    b = b4 shr 2

                    res[opos + 1] = b.toByte()
                    res[opos + 0] = (b shr 8).toByte()
                    opos += 2
                }

                2 -> {
                    b = b4 shr 4

                    res[opos++] = b.toByte()
                }

                1, 4 -> throw IllegalArgumentException("bad base-64")
            }
            if (opos != res.size) {
                val buffer = ByteArray(opos)
                System.arraycopy(res, 0, buffer, 0, opos)
                return buffer
            }
            return res
        }

        @JvmStatic
        fun clearRange(i: Int, j: Int, arr: Array<Any?>) {
            var length: Int = j
            var offset: Int = i
            while (offset < length) {
                arr[offset] = null
                offset++
            }
        }
    }
}
