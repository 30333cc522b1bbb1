package util

import com.alipay.sdk.app.statistic.BizLogger
import com.alipay.sdk.sys.BizContext
import java.security.MessageDigest

/**
 * Hash of an app signing certificate, compared with the expected value by
 * interceptor.InterceptorCallbackImpl.checkSignature.
 */
object SignatureHasher {
    /** SHA-256 of the signature bytes as lowercase hex; null when it cannot be computed. */
    @JvmStatic
    fun hash(context: BizContext?, signature: ByteArray): String? {
        return try {
            val digest = MessageDigest.getInstance("SHA-256").digest(signature)
            val sb = StringBuilder()
            for (b in digest) {
                sb.append(String.format("%02x", b))
            }
            sb.toString()
        } catch (e: Exception) {
            BizLogger.logException(context, "biz", "GetSignatureHashErr", e)
            null
        }
    }
}
