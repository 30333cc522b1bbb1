/*
 * A single class serves several roles, chosen by constructor and type. It can act as an
 * interceptor-chain callback (type 2), a status-line toString (type 1), a package version and
 * signature check, or a list stored in linked five-slot arrays. target, checkCoverage and position
 * mean different things in each role. Each method casts them to the types its role expects and
 * throws ClassCastException on an instance built for a different role.
 */
package interceptor

import android.content.pm.PackageInfo
import android.text.TextUtils
import android.util.AttributeSet
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import androidx.camera.camera2.interop.ReplyDefaults
import holder.ListHolder
import okhttp3.Protocol as HttpVersion
import com.alipay.sdk.app.statistic.BizLogger
import router.internal.InterceptorRegistry
import com.alibaba.android.arouter.thread.CancelableCountDownLatch as InterceptorLatch
import com.alipay.sdk.sys.BizContext
import util.SignatureHasher
import java.util.concurrent.CountDownLatch

class InterceptorCallbackImpl : InterceptorCallback {
    @JvmField
    var target: Any? = null
    @JvmField
    var checkCoverage: Any? = null
    @JvmField
    var position: Int = 0
    @JvmField
    val type: Int

    constructor(startPos: Int, countdownLatch: Any?, type: Int, tagObj: Any?) {
        this.type = type
        target = countdownLatch
        position = startPos
        checkCoverage = tagObj
    }

    constructor(owner: ListHolder?, items: ArrayList<*>?, index: Int) {
        this.type = 0
        target = owner
        checkCoverage = items
        position = index
    }

    /**
     * Unless flag is 6, target and checkCoverage start on the same new array. target keeps the
     * first block, while checkCoverage moves to the newest block as push fills them.
     */
    constructor(flag: Int) {
        this.type = flag
        if (flag != 6) {
            checkCoverage = arrayOfNulls<Any>(5)
            target = checkCoverage
        }
    }

    constructor(defaults: ReplyDefaults?, attrs: AttributeSet?, index: Int) {
        this.type = 5
        checkCoverage = defaults
        target = attrs
        position = index
    }

    override fun toString(): String {
        if (this.type == 1) {
            val sbBL = StringBuilder()
            if ((target as HttpVersion?) === HttpVersion.HTTP_1_0) {
                sbBL.append("HTTP/1.0")
            } else {
                sbBL.append("HTTP/1.1")
            }
            sbBL.append(' ').append(position).append(' ').append(checkCoverage as String?)
            return sbBL.toString()
        }
        return super.toString()
    }

    val isVersionBelow: Boolean
        get() {
            // True when versionCode is below the threshold held in position. Example: versionCode
            // 3 with position 5 gives true.
            return (target as PackageInfo).versionCode < position
        }

    /**
     * Hashes each signature with SignatureHasher and skips any that hash to null. At the first
     * hash that differs from the string in checkCoverage, it logs both values and returns true.
     * Otherwise, including when there are no signatures, it returns false.
     */
    fun checkSignature(context: BizContext?): Boolean {
        val packageInfo = target as PackageInfo
        val signatures = packageInfo.signatures
        if (signatures == null || signatures.isEmpty()) {
            return false
        }
        for (signature in signatures) {
            val sig = signature.toByteArray()
            val curSign = SignatureHasher.hash(context, sig)
            if (curSign == null) {
                continue
            }
            val expectSign = checkCoverage as String?
            if (!TextUtils.equals(curSign, expectSign)) {
                BizLogger.logEvent(context, "biz", "PublicKeyUnmatch", "Got $curSign, expected $expectSign")
                return true
            }
        }
        return false
    }

    fun push(value: Any?) {
        // 当前块已满时，新建一块并链接到上一块的末位
        if (position == 4) {
            val nextBlock = arrayOfNulls<Any>(5)
            (checkCoverage as Array<Any?>)[4] = nextBlock
            checkCoverage = nextBlock
            position = 0
        }
        (checkCoverage as Array<Any?>)[position++] = value
    }

    override fun onContinue(postcard: Postcard?) {
        // Counts the latch down once, then passes the postcard to the interceptor at the next
        // index with a new callback that carries that index. After the last interceptor, nothing
        // more is called.
        val lockCountdownIns: CountDownLatch = target as InterceptorLatch
        lockCountdownIns.countDown()
        val nextPos = position + 1
        val interceptors = InterceptorRegistry.interceptors
        if (nextPos < interceptors.size) {
            val next = interceptors[nextPos] as IInterceptor
            next.process(postcard, InterceptorCallbackImpl(nextPos, lockCountdownIns, 2, postcard))
        }
    }

    override fun onInterrupt(exception: Throwable?) {
        val curThrowable: Throwable = exception ?: HandlerException("No message.")
        (checkCoverage as Postcard).setTag(curThrowable)
        val lockCountdownIns: CountDownLatch = target as InterceptorLatch
        // Draining the latch to zero releases any waiting thread at once. The throwable is stored
        // as the postcard's tag first, so it is already set when the latch opens.
        while (lockCountdownIns.count > 0L) {
            lockCountdownIns.countDown()
        }
    }
}
