package app.chat.ui

import actions.ActionCallback
import anim.InterpolatedKeyframeAnimation
import anim.KeyframeAnimation
import anim.StaticKeyframeAnimation
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.animation.Keyframe
import app.binding.ArticleDetailBinding as PublishDynamicBinding
import app.binding.PublishFormBinding
import app.common.AppUtils2
import kotlin.jvm.functions.Function0
import app.mediapreview.ChatDialogFragment
import app.model2.CityEntity
import app.model2.DistrictEntity
import app.model2.ProvinceEntity
import app.model2.RegionEntity
import app.paging.loadstate.LoadingState
import app.ui.callbacks.PermissionDialogBinder
import app.ui.callbacks.PublishDynamicHandler
import app.ui.listeners.CompletionCallback
import app.ui.listeners.MessageSink
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.yang.lib_common.widget.CommonSearchToolBar
import com.yang.module_main.ui.activity.AddWareActivity
import com.yang.module_main.ui.activity.AddressListActivity
import com.yang.module_main.ui.activity.PublishDynamicActivity
import com.yang.module_main.ui.activity.SearchDynamicActivity
import com.yang.module_main.ui.activity.SearchWareActivity
import com.yang.module_main.ui.activity.SplashActivity
import com.yang.module_message.ui.activity.ChatActivity
import com.yang.module_message.ui.activity.SystemNoticeActivity
import consumers.Consumer
import crashreporter.ErrorLogger
import decoding.DecodeOptions
import drawable.DrawableResourceWrapper
import events.UiEvent
import galois.GaloisField
import identifier.RegionOptions
import insets.InsetsPaddingState
import keyframes.KeyframeValue
import org.json.JSONArray
import paging.TrailingLoadListener
import payment.DismissCallback
import permission.PermissionCheck
import polynomial.GaloisPolynomial
import resource.ResourceHandle
import search.SearchCallback
import sheet.InsetsAwareContainer
import sheet.WindowInsetsEntry
import transcode.ResourceConverter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Callback shared by several screens and helpers; [kind] selects which behaviour runs on [target].
 */
class MultiCallback(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : DismissCallback, TrailingLoadListener, PermissionCheck, KeyframeValue, ResourceConverter,
    OnApplyWindowInsetsListener, ActionCallback, Consumer<UiEvent>, SearchCallback,
    CompletionCallback, MessageSink, NavigationCallback {

    constructor(kind: Int) : this(
        when (kind) {
            // Default target for each kind when none is supplied. Kind 11 starts with no target,
            // and unlisted kinds get an empty insertion-ordered map.
            3 -> LinkedHashSet<Any>()
            5 -> HashSet<Any>()
            11 -> null
            21 -> RegionOptions(5)
            else -> LinkedHashMap<Any?, Any?>()
        },
        kind
    )

    @Suppress("UNCHECKED_CAST")
    constructor(json: String) : this(LinkedHashMap<String, String>(), 2) {
        val targetCast = target as LinkedHashMap<String, String>
        try {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val pair = array.getJSONArray(i)
                targetCast[pair.getString(0)] = pair.getString(1)
            }
        } catch (e: Throwable) {
            // A failure in the reporter itself is swallowed, so construction always completes.
            try { ErrorLogger.report(e) } catch (ignored: Throwable) { }
        }
    }

    /**
     * The map is copied and wrapped read-only, so later changes to the source map are not seen
     * here.
     */
    constructor(source: com.bumptech.glide.db) : this(
        Collections.unmodifiableMap(HashMap(source.bzdobzdzz)), 19
    )

    constructor(group: ViewGroup) : this(group.overlay, 14)

    override fun dismissLoading2() {
        when (kind) {
            // Kind 7 dismisses through AuthTask; every other kind treats target as a PayTask.
            7 -> (target as AuthTask).dismissLoading()
            else -> (target as PayTask).dismissLoading()
        }
    }

    override fun accept(event: UiEvent) {
        when (kind) {
            17 -> { (target as Function0<*>).invoke(); return }
            22 -> {
                val toolBar = target as CommonSearchToolBar
                val imageAddCallBack = toolBar.imageAddCallBack
            }
            else -> {
                val defaultIndex = AddressListActivity.defaultIndex
                (target as AddressListActivity).showAddressDialog(null)
            }
        }
    }

    /**
     * Reed-Solomon decoding of [received] with [ecCount] error correction codewords.
     * Corrects [received] in place and returns the number of corrected errors.
     */
    @Throws(ReedSolomonException::class)
    fun decode(received: IntArray, ecCount: Int): Int {
        // Positions in received are counted from its end, so coefficients run highest power first,
        // and received.size, not the trimmed size, decides where a correction lands. With ecCount
        // 0 there are no syndromes and 0 is returned with nothing changed.
        var coefficients = received
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = received.size
        // leading zero coefficients are dropped
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            coefficients = if (firstNonZero == length) {
                intArrayOf(0)
            } else {
                received.copyOfRange(firstNonZero, length)
            }
        }
        // Each syndrome is the codeword evaluated at expTable[generatorBase + index]. Writing it
        // at ecCount - 1 - index stores the first syndrome as the constant term; with ecCount 4,
        // index 0 lands in slot 3.
        val syndromes = IntArray(ecCount)
        var noError = true
        val galoisField = target as GaloisField
        for (index in 0 until ecCount) {
            val point = galoisField.expTable[galoisField.generatorBase + index]
            val evaluation = when (point) {
                // At x = 0 only the constant term, the last coefficient, survives.
                0 -> coefficients[coefficients.size - 1]
                1 -> {
                    // At x = 1 every power is 1, and field addition is XOR, so the value is the
                    // XOR of all coefficients.
                    var sum = 0
                    for (coefficient in coefficients) {
                        sum = sum xor coefficient
                    }
                    sum
                }
                else -> {
                    // Horner's rule, highest coefficient first.
                    var result = coefficients[0]
                    for (k in 1 until coefficients.size) {
                        result = galoisField.multiply(point, result) xor coefficients[k]
                    }
                    result
                }
            }
            syndromes[ecCount - 1 - index] = evaluation
            if (evaluation != 0) {
                noError = false
            }
        }
        // All syndromes zero means the codeword is consistent, so nothing is corrected.
        if (noError) {
            return 0
        }
        var divisor = GaloisPolynomial(galoisField, syndromes)
        if (ecCount < 0) {
            throw IllegalArgumentException()
        }
        // Coefficient 1 at index 0 of ecCount + 1 slots is x^ecCount, the modulus of the key
        // equation.
        val monomialCoefficients = IntArray(ecCount + 1)
        monomialCoefficients[0] = 1
        var remainder = GaloisPolynomial(galoisField, monomialCoefficients)
        // After this, the first swap inside the loop leaves the higher-degree polynomial in
        // remainder and the lower one in divisor.
        if (remainder.degree() >= divisor.degree()) {
            val swap = remainder
            remainder = divisor
            divisor = swap
        }
        val zero = galoisField.zero
        var sigma = galoisField.one
        var previousSigma = zero
        // Euclidean algorithm until the remainder's degree drops below ecCount / 2
        while (true) {
            // Each pass moves the previous divisor into remainder. Once divisor, the newest
            // remainder, has degree below ecCount / 2 the loop stops, and divisor then serves as
            // the error evaluator.
            val swap = remainder
            remainder = divisor
            divisor = swap
            if (divisor.degree() * 2 < ecCount) {
                break
            }
            // A zero divisor has no invertible leading coefficient.
            if (divisor.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            val leadingInverse = galoisField.inverse(divisor.getCoefficient(divisor.degree()))
            var quotient = zero
            // Long division: each step cancels remainder's leading term by subtracting scale *
            // x^degreeDiff times divisor.
            while (remainder.degree() >= divisor.degree() && !remainder.isZero()) {
                val degreeDiff = remainder.degree() - divisor.degree()
                val scale = galoisField.multiply(remainder.getCoefficient(remainder.degree()), leadingInverse)
                if (degreeDiff < 0) {
                    throw IllegalArgumentException()
                }
                val monomial = if (scale == 0) {
                    zero
                } else {
                    val monomialTerms = IntArray(degreeDiff + 1)
                    monomialTerms[0] = scale
                    GaloisPolynomial(galoisField, monomialTerms)
                }
                quotient = quotient.addOrSubtract(monomial)
                if (degreeDiff < 0) {
                    throw IllegalArgumentException()
                }
                val divisorField = divisor.galoisField as GaloisField
                val term = if (scale == 0) {
                    divisorField.zero
                } else {
                    val divisorCoefficients = divisor.coefficients as IntArray
                    val size = divisorCoefficients.size
                    // Multiplying by x^degreeDiff appends degreeDiff zeros; a divisor of size 3
                    // with degreeDiff 1 gives 4 slots, the last left 0.
                    val product = IntArray(degreeDiff + size)
                    for (k in 0 until size) {
                        product[k] = divisorField.multiply(divisorCoefficients[k], scale)
                    }
                    GaloisPolynomial(divisorField, product)
                }
                remainder = remainder.addOrSubtract(term)
            }
            val sigmaField = sigma.galoisField as GaloisField
            val quotientField = quotient.galoisField as GaloisField
            if (quotientField != sigmaField) {
                throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
            }
            // Plain polynomial product, with terms of the same power summed by XOR. If either
            // factor is zero the product is zero.
            val product = if (!quotient.isZero() && !sigma.isZero()) {
                val quotientCoefficients = quotient.coefficients as IntArray
                val quotientSize = quotientCoefficients.size
                val sigmaCoefficients = sigma.coefficients as IntArray
                val sigmaSize = sigmaCoefficients.size
                val productTerms = IntArray(quotientSize + sigmaSize - 1)
                for (a in 0 until quotientSize) {
                    val quotientTerm = quotientCoefficients[a]
                    for (b in 0 until sigmaSize) {
                        productTerms[a + b] = productTerms[a + b] xor quotientField.multiply(quotientTerm, sigmaCoefficients[b])
                    }
                }
                GaloisPolynomial(quotientField, productTerms)
            } else {
                quotientField.zero
            }
            // sigma_i = q * sigma_(i-1) + sigma_(i-2); in GF(2^n) subtraction and addition are the
            // same.
            val nextSigma = product.addOrSubtract(previousSigma)
            // Each division must leave a remainder of lower degree than the divisor.
            if (remainder.degree() >= divisor.degree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial? r: $remainder, rLast: $divisor")
            }
            previousSigma = sigma
            sigma = nextSigma
        }
        // Dividing by sigma(0) makes the locator's constant term 1. The evaluator is scaled by the
        // same factor, so their ratio is unchanged.
        val sigmaTildeAtZero = sigma.getCoefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        val inverse = galoisField.inverse(sigmaTildeAtZero)
        val errorLocator = sigma.multiplyScalar(inverse)
        val errorEvaluator = divisor.multiplyScalar(inverse)
        val errorCount = errorLocator.degree()
        val locations: IntArray
        // A degree-1 locator 1 + c·x has its root at 1/c, so its location is c itself and no
        // search is needed.
        if (errorCount == 1) {
            locations = intArrayOf(errorLocator.getCoefficient(1))
        } else {
            locations = IntArray(errorCount)
            var found = 0
            var k = 1
            // Chien search: each root k of the locator marks an error at location 1/k. Finding
            // fewer roots than the locator's degree means more errors than ecCount can correct.
            while (k < galoisField.size && found < errorCount) {
                if (errorLocator.evaluateAt(k) == 0) {
                    locations[found] = galoisField.inverse(k)
                    found++
                }
                k++
            }
            if (found != errorCount) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        val locationCount = locations.size
        val magnitudes = IntArray(locationCount)
        for (i in 0 until locationCount) {
            // Forney's formula: magnitude = omega(Xi^-1) / product over j != i of (1 + Xj ·
            // Xi^-1).
            val xiInverse = galoisField.inverse(locations[i])
            var denominator = 1
            for (j in 0 until locationCount) {
                if (i != j) {
                    val term = galoisField.multiply(locations[j], xiInverse)
                    // 1 + term in GF(2^n)
                    denominator = galoisField.multiply(denominator, if ((term and 1) == 0) term or 1 else term and 1.inv())
                }
            }
            val magnitude = galoisField.multiply(errorEvaluator.evaluateAt(xiInverse), galoisField.inverse(denominator))
            magnitudes[i] = magnitude
            // With a nonzero generator base the magnitude is further scaled by Xi^-1.
            if (galoisField.generatorBase != 0) {
                magnitudes[i] = galoisField.multiply(magnitude, xiInverse)
            }
        }
        for (i in locations.indices) {
            val lastIndex = received.size - 1
            val location = locations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // A location is alpha^p with p counted from the end; received of size 10 and log 3
            // gives position 6. A negative position means the location lies beyond the codeword.
            val position = lastIndex - galoisField.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // Adding the magnitude by XOR undoes the error in place.
            received[position] = received[position] xor magnitudes[i]
        }
        return locations.size
    }

    override fun onLoadMore() {
        when (kind) {
            0 -> {
                val activity = target as ChatActivity
                Log.i(activity.TAG, "onLoad: ")
                val chatId = activity.chatId
                // Without a chat id the page number is left unchanged.
                if (chatId != null) {
                    val messageViewModel = activity.mViewModel
                    // The page number is advanced before querying, so the request is for the next
                    // page.
                    messageViewModel.pageNum = messageViewModel.pageNum + 1
                    activity.mViewModel.queryChatHistoryList(chatId)
                }
            }
            else -> {
                val noticeActivity = target as SystemNoticeActivity
                Log.i(noticeActivity.TAG, "onLoad: ")
                val chatId2 = noticeActivity.chatId
                if (chatId2 != null) {
                    val messageViewModel2 = noticeActivity.mViewModel
                    messageViewModel2.pageNum = messageViewModel2.pageNum + 1
                    noticeActivity.mViewModel.queryChatHistoryList(chatId2)
                }
            }
        }
    }

    override fun isLoadMoreEnabled(): Boolean {
        when (kind) {
            0 -> {
                val loadState = (target as ChatActivity).mQuickAdapterHelper.trailingAdapter
                // Load-more is offered only when a trailing adapter exists and is not already
                // loading, so a fetch already in progress is not started again.
                return loadState != null && loadState.loadState != LoadingState
            }
            else -> {
                val loadState2 = (target as SystemNoticeActivity).mQuickAdapterHelper.trailingAdapter
                return loadState2 != null && loadState2.loadState != LoadingState
            }
        }
    }

    /**
     * Writes the same [key, value] pair layout the String constructor reads, in insertion order.
     * Any failure yields an empty array, "[]".
     */
    fun toJsonString(): String {
        try {
            val array = JSONArray()
            for (entry in (target as LinkedHashMap<*, *>).entries) {
                val pair = JSONArray()
                pair.put(entry.key).put(entry.value)
                array.put(pair)
            }
            return array.toString()
        } catch (e: Throwable) {
            try { ErrorLogger.report(e) } catch (ignored: Throwable) { }
            return JSONArray().toString()
        }
    }

    override fun onRetry() {
        when (kind) {
            0 -> Log.i((target as ChatActivity).TAG, "onFailRetry: ")
            else -> Log.i((target as SystemNoticeActivity).TAG, "onFailRetry: ")
        }
    }

    override fun onCheckPermissions() {
        when (kind) {
            24 -> {
                val requestCode = AddWareActivity.defaultIndex
                val wareActivity = target as AddWareActivity
                for (permission in AppUtils2.getRequiredPermissions(true)) {
                    // A result other than 0 (granted) means this permission is missing. The first
                    // missing one shows the dialog and returns, so the picker opens only when all
                    // permissions are granted.
                    if (ContextCompat.checkSelfPermission(wareActivity, permission) != 0) {
                        // Any dialog still held is dismissed first, so only one permission dialog
                        // is shown.
                        val dialogFragment = wareActivity.dialogFragment
                        if (dialogFragment != null) {
                            dialogFragment.dismissAllowingStateLoss()
                        }
                        wareActivity.dialogFragment = ChatDialogFragment()
                        val permissionDialog = wareActivity.dialogFragment as ChatDialogFragment
                        permissionDialog.bindCallback = PermissionDialogBinder(wareActivity, 0)
                        val supportFragmentManager = wareActivity.supportFragmentManager
                        permissionDialog.showSafely(supportFragmentManager)
                        return
                    }
                }
                (wareActivity.mViewBinding as PublishFormBinding).uploadView.navigateToCreateMedia(wareActivity)
            }
            else -> {
                val requestCode2 = PublishDynamicActivity.REQUEST_CODE_PICK
                val publishActivity = target as PublishDynamicActivity
                for (permission2 in AppUtils2.getRequiredPermissions(true)) {
                    if (ContextCompat.checkSelfPermission(publishActivity, permission2) != 0) {
                        val dialogFragment2 = publishActivity.dialogFragment
                        if (dialogFragment2 != null) {
                            dialogFragment2.dismissAllowingStateLoss()
                        }
                        publishActivity.dialogFragment = ChatDialogFragment()
                        val permissionDialog2 = publishActivity.dialogFragment as ChatDialogFragment
                        permissionDialog2.bindCallback = PublishDynamicHandler(publishActivity, 0)
                        val supportFragmentManager2 = publishActivity.supportFragmentManager
                        permissionDialog2.showSafely(supportFragmentManager2)
                        return
                    }
                }
                (publishActivity.mViewBinding as PublishDynamicBinding).uploadView.navigateToCreateMedia(publishActivity)
            }
        }
    }

    override fun onMessage(text: String) {
        when (kind) {
            27 -> (target as SearchDynamicActivity).doSearch(text)
            else -> (target as SearchWareActivity).doSearch(text)
        }
    }

    override fun isSingleEnabled(): Boolean {
        val list = target as List<*>
        // True only for exactly one keyframe, and that keyframe is static.
        return list.size == 1 && (list[0] as Keyframe).isStatic()
    }

    override fun wrapResources(resource: ResourceHandle?, options: DecodeOptions?): ResourceHandle? {
        // A null resource yields null rather than a wrapper.
        if (resource == null) {
            return null
        }
        return DrawableResourceWrapper(target as Resources, resource)
    }

    override fun createDataSource(): KeyframeAnimation {
        val list = target as List<*>
        // Only the first keyframe decides between static and interpolated; an empty list throws
        // here.
        return if ((list[0] as Keyframe).isStatic()) {
            StaticKeyframeAnimation(list, 1)
        } else {
            InterpolatedKeyframeAnimation(list)
        }
    }

    override fun getItems(): List<*> {
        return target as List<*>
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            13 -> {
                val layout = target as ScrimInsetsFrameLayout
                // The rect is allocated once and reused for later insets.
                if (layout.boO == null) {
                    layout.boO = Rect()
                }
                layout.boO!!.set(
                    windowInsetsCompat.systemWindowInsetLeft,
                    windowInsetsCompat.systemWindowInsetTop,
                    windowInsetsCompat.systemWindowInsetRight,
                    windowInsetsCompat.systemWindowInsetBottom
                )
                layout.bzdobzdzz(windowInsetsCompat)
                layout.setWillNotDraw(!windowInsetsCompat.hasSystemWindowInsets() || layout.dob == null)
                ViewCompat.postInvalidateOnAnimation(layout)
                // Returning consumed insets keeps children from applying the system insets again.
                return windowInsetsCompat.consumeSystemWindowInsets()
            }
            15 -> {
                // Only the bottom, left and right insets are kept; top is not stored. The insets
                // are returned unconsumed, so other listeners still see them.
                val systemWindowInsetBottom = windowInsetsCompat.systemWindowInsetBottom
                val paddingState = target as InsetsPaddingState
                paddingState.insetBottom = systemWindowInsetBottom
                paddingState.insetLeft = windowInsetsCompat.systemWindowInsetLeft
                paddingState.insetRight = windowInsetsCompat.systemWindowInsetRight
                paddingState.applyInsets()
                return windowInsetsCompat
            }
            else -> {
                val container = target as InsetsAwareContainer
                val insetsEntry = container.insetsEntry
                // The old entry is removed before the new one is added, so each container keeps at
                // most one entry in owner.entries.
                if (insetsEntry != null) {
                    container.owner.entries.remove(insetsEntry)
                }
                if (windowInsetsCompat != null) {
                    val entry = WindowInsetsEntry(container.contentView, windowInsetsCompat)
                    container.insetsEntry = entry
                    val entries = container.owner.entries
                    if (!entries.contains(entry)) {
                        entries.add(entry)
                    }
                }
                return windowInsetsCompat
            }
        }
    }

    override fun onLost(postcard: Postcard?) {}

    override fun onFound(postcard: Postcard?) {}

    override fun onInterrupt(postcard: Postcard?) {}

    /**
     * The splash screen closes only when navigation arrives; if navigation is lost or interrupted
     * it stays open.
     */
    override fun onArrival(postcard: Postcard?) {
        (target as SplashActivity).finish()
    }

    fun parseCities(provinces: JSONArray): ArrayList<ProvinceEntity> {
        val result = ArrayList<ProvinceEntity>()
        val length = provinces.length()
        for (i in 0 until length) {
            // Every province gets a children list even when it has no cities, and input order is
            // kept at each level. optString never yields null, so code and name are always set.
            val provinceEntity = ProvinceEntity()
            val provinceJson = provinces.optJSONObject(i)
            provinceEntity.code = provinceJson.optString("code")
            provinceEntity.name = provinceJson.optString("name")
            provinceEntity.children = ArrayList()
            val cityArray = provinceJson.optJSONArray("cityList")
            if (cityArray != null && cityArray.length() != 0) {
                val length2 = cityArray.length()
                for (i2 in 0 until length2) {
                    val cityEntity = CityEntity()
                    val cityJson = cityArray.optJSONObject(i2)
                    cityEntity.code = cityJson.optString("code")
                    cityEntity.name = cityJson.optString("name")
                    cityEntity.children = ArrayList()
                    if (provinceEntity.children == null) {
                        provinceEntity.children = ArrayList()
                    }
                    provinceEntity.children!!.add(cityEntity)
                    val areaArray = cityJson.optJSONArray("areaList")
                    if (areaArray != null && areaArray.length() != 0) {
                        val length3 = areaArray.length()
                        for (i3 in 0 until length3) {
                            val districtEntity: RegionEntity = DistrictEntity()
                            val areaJson = areaArray.optJSONObject(i3)
                            districtEntity.code = areaJson.optString("code")
                            districtEntity.name = areaJson.optString("name")
                            if (cityEntity.children == null) {
                                cityEntity.children = ArrayList()
                            }
                            cityEntity.children!!.add(districtEntity)
                        }
                    }
                }
            }
            result.add(provinceEntity)
        }
        return result
    }
}
