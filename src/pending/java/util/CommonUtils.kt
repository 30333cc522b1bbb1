package util

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import appcontext.AppContextHolder
import com.google.common.util.concurrent.bdozoobod_2
import okhttp3.Headers
import httputil.HttpUtil
import app.util.range.FloatRange
import range.FloatingRange
import app.util.range.IntProgression
import app.util.range.IntRange
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.math.sqrt

/**
 * Every clamp here throws when min > max, even if value already lies between them; otherwise the
 * result is always within [min, max].
 */
object CommonUtils {
    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int {
        if (min > max) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.')
        } else if (value < min) {
            return min
        } else {
            return if (value > max) max else value
        }
    }

    @JvmStatic
    fun withStep(step: Int, intRange: IntRange): IntProgression {
        var signedStep = step
        var notPositive = true
        if (signedStep > 0) {
            notPositive = false
        }
        if (!notPositive) {
            if (intRange.step <= 0) {
                signedStep = -signedStep
            }
            return IntProgression(intRange.first, intRange.last, signedStep)
        }
        throw IllegalArgumentException("Step must be positive, was: " + signedStep + ".")
    }

    // Interpolates the color channels in linear light and converts the result back to sRGB.
    @JvmStatic
    fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
        // Exact endpoints skip the round trip through linear light, which could otherwise shift a
        // channel by one after rounding.
        if (startColor == endColor) {
            return startColor
        }
        if (fraction <= 0.0f) {
            return startColor
        }
        if (fraction >= 1.0f) {
            return endColor
        }
        // Alpha is blended as is, without the sRGB conversion the color channels get.
        val startAlpha = ((startColor shr 24) and 255).toFloat() / 255.0f
        val startRed = srgbToLinear(((startColor shr 16) and 255).toFloat() / 255.0f)
        val startGreen = srgbToLinear(((startColor shr 8) and 255).toFloat() / 255.0f)
        val startBlue = srgbToLinear((startColor and 255).toFloat() / 255.0f)
        val endRed = srgbToLinear(((endColor shr 16) and 255).toFloat() / 255.0f)
        val endGreen = srgbToLinear(((endColor shr 8) and 255).toFloat() / 255.0f)
        val endBlue = srgbToLinear((endColor and 255).toFloat() / 255.0f)
        val alpha = (((endColor shr 24) and 255).toFloat() / 255.0f - startAlpha) * fraction + startAlpha
        val red = (endRed - startRed) * fraction + startRed
        val green = (endGreen - startGreen) * fraction + startGreen
        val blue = (endBlue - startBlue) * fraction + startBlue
        val redValue = linearToSrgb(red) * 255.0f
        val greenValue = linearToSrgb(green) * 255.0f
        val blueValue = linearToSrgb(blue) * 255.0f
        // Each channel is rounded back to 0..255 and packed as ARGB.
        val alphaBits = Math.round(alpha * 255.0f) shl 24
        val colorBits = (Math.round(redValue) shl 16) or alphaBits or (Math.round(greenValue) shl 8)
        return Math.round(blueValue) or colorBits
    }

    @JvmStatic
    fun clampLong(value: Long, min: Long, max: Long): Long {
        if (min > max) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.')
        } else if (value < min) {
            return min
        } else {
            return if (value > max) max else value
        }
    }

    @JvmStatic
    fun isNullOrEmpty(charSequence: CharSequence?): Boolean {
        return charSequence == null || charSequence.length == 0
    }

    // Writes the token under "umidtk" into the "xxxwww_v2" store.
    @JvmStatic
    fun saveUmid(context: Context?, token: String) {
        // Writes only when neither key is stored yet, under this object's lock so concurrent
        // callers cannot both write; a null context or any failure leaves the store untouched.
        synchronized(this) {
            if (!AppContextHolder.contains("xxxwww_v2")) {
                if (!AppContextHolder.contains("umidtk")) {
                    if (context != null) {
                        try {
                            val value: String =
                                bdozoobod_2.dboo(bdozoobod_2.bzdobzdzz(), token)
                            val values = HashMap<String, String>()
                            values["umidtk"] = value
                            bdozoobod_2.doOdoO(context, "xxxwww_v2", values)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun clampDouble(value: Double, min: Double, max: Double): Double {
        if (min > max) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.')
        } else if (value < min) {
            return min
        } else {
            return if (value > max) max else value
        }
    }

    @JvmStatic
    fun clampFloat(value: Float, min: Float, max: Float): Float {
        if (min > max) {
            throw IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.')
        } else if (value < min) {
            return min
        } else {
            return if (value > max) max else value
        }
    }

    @JvmStatic
    fun minFloat(a: Float, b: Float): Float {
        return if (a > b) b else a
    }

    @JvmStatic
    fun maxFloat(a: Float, b: Float): Float {
        return if (a < b) b else a
    }

    @JvmStatic
    fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
        val dx = (x1 - x2).toDouble()
        val dy = (y1 - y2).toDouble()
        return sqrt(dx * dx + dy * dy).toFloat()
    }

    @JvmStatic
    fun distanceF(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val dx = (x1 - x2).toDouble()
        val dy = (y1 - y2).toDouble()
        return sqrt(dx * dx + dy * dy).toFloat()
    }

    @JvmStatic
    fun roundHalfAway(value: Float): Int {
        // Rounds halves away from zero: 2.5 gives 3 and -2.5 gives -3, since toInt truncates
        // toward zero.
        return (value + if (value < 0.0f) -0.5f else 0.5f).toInt()
    }

    @JvmStatic
    fun coerceInIntRange(value: Int, intRange: IntRange): Int {
        if ((intRange as Any) is FloatingRange) {
            return (coerceInRange(
                value,
                (intRange as Any) as FloatingRange
            ) as Number).toInt()
        } else if (intRange.isEmpty()) {
            // An empty range throws instead of returning a bound.
            throw IllegalArgumentException("Cannot coerce value to an empty range: " + intRange + '.')
        } else if (value < intRange.first) {
            return intRange.first
        } else {
            return if (value > intRange.last) intRange.last else value
        }
    }

    @JvmStatic
    fun coerceInRange(
        comparable: Comparable<*>,
        range: FloatingRange
    ): Comparable<*> {
        // The range must be a FloatRange; any other FloatingRange fails this cast.
        val floatRange = range as FloatRange
        if (!floatRange.isEmpty()) {
            var comparable: Comparable<*> = comparable
            val start: Float = floatRange.start
            // Replaced only when strictly outside under the range's own ordering, so a value equal
            // to a bound is returned unchanged.
            if (floatRange.lessThan(
                    comparable,
                    start
                ) && !floatRange.lessThan(start, comparable)
            ) {
                comparable = start
            } else {
                val end: Float = floatRange.endInclusive
                if (floatRange.lessThan(
                        end,
                        comparable
                    ) && !floatRange.lessThan(comparable, end)
                ) {
                    comparable = end
                }
            }
            return comparable
        } else {
            throw IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.')
        }
    }

    @JvmStatic
    fun reversed(intRange: IntRange): IntProgression {
        // Starts from last rather than the upper bound, so 1..6 step 2 reverses to 5, 3, 1.
        return IntProgression(intRange.last, intRange.first, -intRange.step)
    }

    @JvmStatic
    fun sumArray(values: IntArray): Int {
        // Empty input gives 0; an overflowing sum wraps around.
        var sum = 0
        for (value in values) {
            sum += value
        }
        return sum
    }

    @JvmStatic
    fun parseQueryParams(uri: Uri): Map<String?, String?>? {
        // A URI without a query gives an empty map. Example: "a=1&b&=x&a=2" gives {a=2, b=""},
        // because a pair with no '=' gets an empty value, an empty name is skipped and a repeated
        // name keeps its last value in its first position.
        val query: String = uri.getEncodedQuery() ?: return Collections.emptyMap<String?, String?>()
        val params: MutableMap<String?, String?> = LinkedHashMap<String?, String?>()
        var start = 0
        while (true) {
            val ampersand = query.indexOf('&', start)
            var end = ampersand
            if (ampersand == -1) {
                end = query.length
            }
            var separator = query.indexOf('=', start)
            // An '=' past the next '&' belongs to a later pair, so this pair has no value.
            if (separator > end || separator == -1) {
                separator = end
            }
            val name = query.substring(start, separator)
            if (!TextUtils.isEmpty(name)) {
                val value: String?
                if (separator == end) {
                    value = ""
                } else {
                    value = query.substring(separator + 1, end)
                }
                params.put(Uri.decode(name), Uri.decode(value))
            }
            // Stepping past the '&' and stopping at the end means a trailing '&' adds no empty
            // pair.
            start = end + 1
            if (start >= query.length) {
                return Collections.unmodifiableMap<String?, String?>(params)
            }
        }
    }

    @JvmStatic
    fun createIntRange(start: Int, endExclusive: Int): IntRange {
        // Subtracting 1 from Integer.MIN_VALUE would wrap to MAX_VALUE, so that end yields an
        // empty range. Otherwise createIntRange(0, 3) is 0..2.
        return if (endExclusive <= Integer.MIN_VALUE) IntRange.EMPTY else IntRange(
            start,
            endExclusive - 1,
            1
        )
    }

    @JvmStatic
    fun nonNegativeLong(value: Long): Long {
        return if (value < 0) 0 else value
    }

    @JvmStatic
    fun srgbToLinear(f: Float): Float {
        // Standard sRGB decoding: for example, 0.5 maps to about 0.214.
        return if (f <= 0.04045f) f / 12.92f else Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316)
            .toFloat()
    }

    @JvmStatic
    fun linearToSrgb(f: Float): Float {
        // Inverse of srgbToLinear (0.41666… is 1/2.4), so 0.214 comes back to about 0.5.
        return if (f <= 0.0031308f) f * 12.92f else (1.0549999475479126 * Math.pow(
            f.toDouble(),
            0.4166666567325592
        ) - 0.054999999701976776).toFloat()
    }

    @JvmStatic
    fun stackTraceToString(elements: Array<StackTraceElement>): String {
        val stringBuilder: StringBuilder = StringBuilder()
        for (stackTraceElement in elements) {
            stringBuilder.append("    at ")
            stringBuilder.append(stackTraceElement.toString())
            stringBuilder.append("\n")
        }
        return stringBuilder.toString()
    }

    @JvmStatic
    fun checkHeaderName(name: String) {
        if (name.length <= 0) {
            throw IllegalArgumentException("name is empty".toString())
        }
        for (i in name.indices) {
            val charAt = name[i]
            // Names allow only visible ASCII from '!' to '~'; spaces, control characters and
            // non-ASCII characters are rejected.
            if ('!' > charAt || charAt >= '\u007f') {
                throw IllegalArgumentException(
                    HttpUtil.format(
                        "Unexpected char %#04x at %d in header name: %s",
                        charAt.code,
                        Integer.valueOf(i),
                        name
                    )
                        .toString()
                )
            }
        }
    }

    @JvmStatic
    fun checkHeaderValue(value: String, name: String) {
        for (i in value.indices) {
            val charAt = value[i]
            // Values allow tab and ASCII from space to '~'. A header that HttpUtil treats as
            // sensitive keeps its value out of the message.
            if (!(charAt == '\t' || ' ' <= charAt && '\u007f' > charAt)) {
                throw IllegalArgumentException(
                    (if (HttpUtil.isSensitiveHeader(name)) "" else "$value: ") + HttpUtil.format(
                        "Unexpected char %#04x at %d in %s value",
                        charAt.code,
                        Integer.valueOf(i),
                        name
                    )
                        .toString()
                )
            }
        }
    }

    @JvmStatic
    fun headersOf(vararg namesAndValues: String): Headers {
        // Arguments alternate name and value, so an odd count cannot pair up.
        if (namesAndValues.size % 2 != 0) {
            throw IllegalArgumentException("Expected alternating header names and values".toString())
        }
        // Works on a clone, so trimming never alters the caller's array.
        val copy: Array<String?> = namesAndValues.clone() as Array<String?>
        for (i in copy.indices) {
            val header = copy[i]
                ?: throw IllegalArgumentException("Headers cannot be null".toString())
            copy[i] = header.trim()
        }
        // Validation runs on the trimmed strings: " Accept " is stored and checked as "Accept".
        for (i in copy.indices step 2) {
            val name = copy[i] as String
            val value = copy[i + 1] as String
            checkHeaderName(name)
            checkHeaderValue(value, name)
        }
        return Headers.headersOf(*(copy as Array<String>))
    }

    @JvmField
    var sharedLong: Long = 0
}
