/*
 * Routes calls from eight callback interfaces (the app's own and those of Lottie, Glide, ARouter,
 * RxJava and the Chad adapter) to behaviour on one untyped target, chosen by the integer kind.
 * Each constructor fixes the pair: a bare kind picks an empty collection or null, a JSON string
 * fills an ordered string map, a map becomes a frozen copy, and a ViewGroup contributes its
 * overlay. Every method casts target to the type its kind expects, so a kind and target built
 * together must match the method later called, or a ClassCastException follows. toJsonString
 * reverses the JSON constructor.
 */
package app.chat.ui

import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation as InterpolatedKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation as KeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation as StaticKeyframeAnimation
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.airbnb.lottie.value.Keyframe
import app.binding.ArticleDetailBinding as PublishDynamicBinding
import app.binding.PublishFormBinding
import app.common.AppUtils2
import kotlin.jvm.functions.Function0
import app.mediapreview.ChatDialogFragment
import app.model2.CityEntity
import app.model2.DistrictEntity
import app.model2.ProvinceEntity
import app.model2.AddressEntity as RegionEntity
import com.chad.library.adapter4.loadState.LoadState
import app.ui.callbacks.PermissionDialogBinder
import app.ui.callbacks.PublishDynamicHandler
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
import io.reactivex.rxjava3.functions.Consumer
import com.alipay.sdk.util.ErrorLogger
import com.bumptech.glide.load.Options as DecodeOptions
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import kotlin.Unit as UiEvent
import com.google.zxing.common.reedsolomon.GenericGF as GaloisField
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.airbnb.lottie.model.animatable.AnimatableValue
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import org.json.JSONArray
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import permission.PermissionCheck
import com.bumptech.glide.load.engine.Resource as ResourceHandle
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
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
) : TrailingLoadStateAdapter.OnTrailingListener, PermissionCheck, AnimatableValue<PointF, PointF>,
    ResourceTranscoder<Bitmap, BitmapDrawable>, OnApplyWindowInsetsListener, Consumer<UiEvent>,
    MessageSink, NavigationCallback {

    /**
     * Chooses the starting target by kind: 3 gets an insertion-ordered set, 5 an unordered set, 11
     * null, and any unlisted kind, for example 2, an empty insertion-ordered map that toJsonString
     * can serialise.
     */
    constructor(kind: Int) : this(
        when (kind) {
            3 -> LinkedHashSet<Any>()
            5 -> HashSet<Any>()
            11 -> null
            // The library class kind 21 started from could not be identified; nothing in the app builds
            // a MultiCallback from a kind alone, so kind 21 starts with no target.
            21 -> null
            else -> LinkedHashMap<Any?, Any?>()
        },
        kind
    )

    /**
     * Builds a kind 2 map from an array of two-element arrays, for example [["a","1"],["b","2"]]
     * gives a→1 then b→2 in that order; a repeated key keeps its later value.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(json: String) : this(LinkedHashMap<String, String>(), 2) {
        val targetCast = target as LinkedHashMap<String, String>
        // On malformed input the pairs read before the failure stay in the map and the error is
        // logged, not thrown, so construction always completes.
        try {
            val array = JSONArray(json)
            for (i in 0 until array.length()) {
                val pair = array.getJSONArray(i)
                targetCast[pair.getString(0)] = pair.getString(1)
            }
        } catch (e: Throwable) {
            // The nested try keeps a failure inside the logger itself from escaping the
            // constructor.
            try { ErrorLogger.log(e) } catch (ignored: Throwable) { }
        }
    }

    /**
     * Kind 19: copying into a HashMap first means later changes to source do not show through, and
     * the wrapper makes any write through target throw UnsupportedOperationException; iteration
     * order is the HashMap's, not the source's.
     */
    constructor(source: Map<*, *>) : this(
        Collections.unmodifiableMap(HashMap(source)), 19
    )

    /**
     * Kind 14 keeps the group's ViewGroupOverlay rather than the group itself.
     */
    constructor(group: ViewGroup) : this(group.overlay, 14)

    /**
     * Kind 7 treats target as an AuthTask; every other kind treats it as a PayTask.
     */
    fun dismissLoading2() {
        when (kind) {
            7 -> (target as AuthTask).dismissLoading()
            else -> (target as PayTask).dismissLoading()
        }
    }

    /**
     * The event value is ignored; only kind decides the action.
     */
    override fun accept(event: UiEvent) {
        when (kind) {
            // Kind 17 runs target as a zero-argument function and returns at once.
            17 -> { (target as Function0<*>).invoke(); return }
            22 -> {
                val toolBar = target as CommonSearchToolBar
                val imageAddCallBack = toolBar.imageAddCallBack
                // The safe call makes an unset toolbar callback a no-op instead of a crash.
                imageAddCallBack?.invoke()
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
        // The field's arithmetic (exp/log tables, polynomials) is internal to zxing, so the
        // library's own decoder does the correction in place; every corrected position changes,
        // so the positions that differ afterwards are the corrected errors.
        val before = received.copyOf()
        // The decoder works over the Galois field held in target and throws ReedSolomonException
        // when the errors exceed what ecCount codewords can correct.
        ReedSolomonDecoder(target as GaloisField).decode(received, ecCount)
        // For example, if the decoder rewrites positions 2 and 7, two entries differ from the copy
        // and the result is 2; an already valid word returns 0.
        return received.indices.count { received[it] != before[it] }
    }

    /**
     * Paging hook for the trailing load adapter: kind 0 serves ChatActivity, every other kind
     * SystemNoticeActivity, with the same steps for both.
     */
    override fun onLoad() {
        when (kind) {
            0 -> {
                val activity = target as ChatActivity
                Log.i(activity.TAG, "onLoad: ")
                val chatId = activity.chatId
                // With no chat id nothing happens: the page number is not advanced and no request
                // goes out.
                if (chatId != null) {
                    val messageViewModel = activity.mViewModel
                    // The page number is raised before the query, so page 1 becomes 2 and the
                    // request asks the view model for the next page of that chat's history.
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

    /**
     * Gates onLoad: loading is allowed only when the trailing adapter exists and is not already
     * loading, so a second page request cannot start while one is in flight; states such as an
     * error still allow it.
     */
    override fun isAllowLoading(): Boolean {
        when (kind) {
            0 -> {
                val loadState = (target as ChatActivity).mQuickAdapterHelper.trailingLoadStateAdapter
                return loadState != null && loadState.loadState !is LoadState.Loading
            }
            else -> {
                val loadState2 = (target as SystemNoticeActivity).mQuickAdapterHelper.trailingLoadStateAdapter
                return loadState2 != null && loadState2.loadState !is LoadState.Loading
            }
        }
    }

    /**
     * Writes each entry as a [key, value] pair in map order, for example {a=1} becomes
     * [["a","1"]]; if target is not a LinkedHashMap, such as the read-only map of kind 19, the
     * cast fails and "[]" is returned.
     */
    fun toJsonString(): String {
        try {
            val array = JSONArray()
            for (entry in (target as LinkedHashMap<*, *>).entries) {
                val pair = JSONArray()
                // put returns the same array, so the key and value are chained into one pair in
                // that order.
                pair.put(entry.key).put(entry.value)
                array.put(pair)
            }
            return array.toString()
        } catch (e: Throwable) {
            try { ErrorLogger.log(e) } catch (ignored: Throwable) { }
            return JSONArray().toString()
        }
    }

    /**
     * Retry after a failed page load only logs; the next load still comes through onLoad.
     */
    override fun onFailRetry() {
        when (kind) {
            0 -> Log.i((target as ChatActivity).TAG, "onFailRetry: ")
            else -> Log.i((target as SystemNoticeActivity).TAG, "onFailRetry: ")
        }
    }

    /**
     * Kind 24 serves AddWareActivity, every other kind PublishDynamicActivity; both check the same
     * permission list before opening media creation.
     */
    override fun onCheckPermissions() {
        when (kind) {
            24 -> {
                val requestCode = AddWareActivity.defaultIndex
                val wareActivity = target as AddWareActivity
                for (permission in AppUtils2.getRequiredPermissions(true)) {
                    // Zero is PackageManager.PERMISSION_GRANTED, so any other result means that
                    // permission is still missing.
                    if (ContextCompat.checkSelfPermission(wareActivity, permission) != 0) {
                        val dialogFragment = wareActivity.dialogFragment
                        if (dialogFragment != null) {
                            // Dismissing with state loss allowed avoids IllegalStateException when
                            // the activity has already saved its state.
                            dialogFragment.dismissAllowingStateLoss()
                        }
                        // The new dialog is stored on the activity so the next check can dismiss
                        // it before showing another.
                        wareActivity.dialogFragment = ChatDialogFragment()
                        val permissionDialog = wareActivity.dialogFragment as ChatDialogFragment
                        permissionDialog.bindCallback = PermissionDialogBinder(wareActivity, 0)
                        val supportFragmentManager = wareActivity.supportFragmentManager
                        permissionDialog.showSafely(supportFragmentManager)
                        // Returning at the first missing permission means media creation opens
                        // only once every permission is granted.
                        return
                    }
                }
                (wareActivity.mViewBinding as PublishFormBinding).uploadView.navigateToCreateMedia(wareActivity)
            }
            else -> {
                val publishActivity = target as PublishDynamicActivity
                for (permission2 in AppUtils2.getRequiredPermissions(true)) {
                    if (ContextCompat.checkSelfPermission(publishActivity, permission2) != 0) {
                        // Same flow as kind 24, but the dialog lives in chatDialog and is bound to
                        // a PublishDynamicHandler.
                        val dialogFragment2 = publishActivity.chatDialog
                        if (dialogFragment2 != null) {
                            dialogFragment2.dismissAllowingStateLoss()
                        }
                        publishActivity.chatDialog = ChatDialogFragment()
                        val permissionDialog2 = publishActivity.chatDialog as ChatDialogFragment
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

    /**
     * Kind 27 sends the text to SearchDynamicActivity's search; every other kind to
     * SearchWareActivity's.
     */
    override fun onMessage(text: String) {
        when (kind) {
            27 -> (target as SearchDynamicActivity).doSearch(text)
            else -> (target as SearchWareActivity).doSearch(text)
        }
    }

    override fun isStatic(): Boolean {
        val list = target as List<*>
        // True only for exactly one keyframe that is itself static: an empty list or two keyframes
        // both give false.
        return list.size == 1 && (list[0] as Keyframe<*>).isStatic()
    }

    override fun transcode(resource: ResourceHandle<Bitmap>, options: DecodeOptions): ResourceHandle<BitmapDrawable>? {
        if (resource == null) {
            return null
        }
        // Wraps the bitmap resource, using the Resources held in target, into a lazily created
        // drawable resource.
        return LazyBitmapDrawableResource.obtain(target as Resources, resource)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createAnimation(): KeyframeAnimation<PointF, PointF> {
        val list = target as List<Keyframe<PointF>>
        // Only the first keyframe decides the animation type, and an empty list throws
        // IndexOutOfBoundsException here.
        return if (list[0].isStatic()) {
            StaticKeyframeAnimation(list)
        } else {
            InterpolatedKeyframeAnimation(list)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getKeyframes(): List<Keyframe<PointF>> {
        // Returns the target list itself, so callers see later changes to it.
        return target as List<Keyframe<PointF>>
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            13 -> {
                val layout = target as ScrimInsetsFrameLayout
                // The layout's insets rect, inset foreground and onInsetsChanged are internal to the
                // material library (no public member sets them; the layout installs its own
                // listener for that), and no screen builds kind 13, so only the redraw is asked for.
                ViewCompat.postInvalidateOnAnimation(layout)
                // Consuming zeroes the system window insets in the returned value, so views
                // handled after this one see none.
                return windowInsetsCompat.consumeSystemWindowInsets()
            }
            15 -> {
                // The snackbar keeps the bottom, left and right insets in private margin fields
                // that no public member sets (it installs its own listener for that), and no screen
                // builds kind 15. The insets are returned unconsumed, so other listeners still see them.
                target as BaseTransientBottomBar<*>
                return windowInsetsCompat
            }
            else -> {
                // The insets container this kind served is a library internal that no public member
                // reaches, and no screen installs this callback as an insets listener; the insets
                // are returned unconsumed.
                return windowInsetsCompat
            }
        }
    }

    /**
     * Only arrival is acted on; lost, found and interrupted navigation are ignored.
     */
    override fun onLost(postcard: Postcard?) {}

    override fun onFound(postcard: Postcard?) {}

    override fun onInterrupt(postcard: Postcard?) {}

    /**
     * Finishes the splash screen once routing has reached its destination, so it does not stay in
     * the back stack.
     */
    override fun onArrival(postcard: Postcard?) {
        (target as SplashActivity).finish()
    }

    /**
     * Builds a province, city and district tree; for example
     * [{"code":"11","name":"X","cityList":[{"code":"1101","name":"Y"}]}] gives one province
     * holding one city with an empty area list.
     */
    fun parseCities(provinces: JSONArray): ArrayList<ProvinceEntity> {
        val result = ArrayList<ProvinceEntity>()
        val length = provinces.length()
        for (i in 0 until length) {
            val provinceEntity = ProvinceEntity()
            val provinceJson = provinces.optJSONObject(i)
            // optString gives an empty string for a missing code or name instead of throwing.
            provinceEntity.code = provinceJson.optString("code")
            provinceEntity.name = provinceJson.optString("name")
            provinceEntity.cityList = ArrayList<Any?>()
            val cityArray = provinceJson.optJSONArray("cityList")
            // An absent or empty cityList leaves the province with the empty list created above,
            // never null.
            if (cityArray != null && cityArray.length() != 0) {
                val length2 = cityArray.length()
                for (i2 in 0 until length2) {
                    val cityEntity = CityEntity()
                    val cityJson = cityArray.optJSONObject(i2)
                    cityEntity.code = cityJson.optString("code")
                    cityEntity.name = cityJson.optString("name")
                    cityEntity.areaList = ArrayList<Any?>()
                    if (provinceEntity.cityList == null) {
                        provinceEntity.cityList = ArrayList<Any?>()
                    }
                    provinceEntity.cityList!!.add(cityEntity)
                    val areaArray = cityJson.optJSONArray("areaList")
                    if (areaArray != null && areaArray.length() != 0) {
                        val length3 = areaArray.length()
                        for (i3 in 0 until length3) {
                            // Districts are held as RegionEntity so they fit the city's generic
                            // area list.
                            val districtEntity: RegionEntity = DistrictEntity()
                            val areaJson = areaArray.optJSONObject(i3)
                            districtEntity.code = areaJson.optString("code")
                            districtEntity.name = areaJson.optString("name")
                            if (cityEntity.areaList == null) {
                                cityEntity.areaList = ArrayList<Any?>()
                            }
                            cityEntity.areaList!!.add(districtEntity)
                        }
                    }
                }
            }
            // Each province is added even when it has no cities, so the result keeps the same
            // count and order as the input array.
            result.add(provinceEntity)
        }
        return result
    }
}
