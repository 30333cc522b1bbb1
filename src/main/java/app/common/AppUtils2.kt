package app.common

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.listeners.LoadState2
import app.videoplayer.VideoCacheHolder
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import app.context.AppContextHolder
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding4.view.clicks
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.yang.lib_common.R
import com.yang.lib_common.data.AppVersionData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.widget.ErrorReLoadView
import com.yang.module_main.data.OrderCommentData
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The app's shared helpers: routing, login state, throttled clicks, formatting, permissions,
 * list refresh, files and analytics.
 */
object AppUtils2 {

    private const val LOGIN_PATH = "/module_login/activity/LoginActivity"
    private const val MAIN_PATH = "/module_main/activity/MainActivity"

    /** Clicks within this window after an accepted click are dropped. */
    private const val CLICK_THROTTLE_MS = 1000L

    /** Rows asked for per page by the paged lists. */
    private const val PAGE_SIZE = 15

    /** Bytes of each video fetched ahead into the video cache. */
    private const val VIDEO_PRELOAD_BYTES = 1024L * 1024L
    private const val VIDEO_CACHE_BYTES = 512L * 1024L * 1024L

    /** Multi-value fields (image urls, video urls) are stored joined by this separator. */
    private const val LIST_SEPARATOR = "##"

    private val PHONE_REGEX = Regex("^1[3-9]\\d{9}$")
    private val PHONE_IN_TEXT_REGEX = Regex("1[3-9]\\d{9}")
    private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mov", "avi", "mkv", "flv", "wmv", "webm", "m4v", "ts")
    private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif")

    /** Preloads started without a caller scope live as long as the process. */
    private val preloadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The one Gson used for every JSON conversion in the app. */
    val gson: Gson = Gson()

    /** Timestamp for file names, e.g. 20240131235959. */
    @JvmField
    val compactDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

    /** Full date and time, e.g. 2024-01-31 23:59:59. */
    @JvmField
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    // ---------------------------------------------------------------- routing

    /** ARouter postcard for path; the caller adds extras and calls navigation(). */
    @JvmStatic
    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    fun buildRoute(path: String): Postcard = build(path)

    fun buildPostcard(path: String): Postcard = build(path)

    fun route(path: String): Postcard = build(path)

    fun routeTo(path: String): Postcard = build(path)

    // ---------------------------------------------------------------- login

    fun isLoggedIn(): Boolean = UserInfoHold.userInfo != null

    fun navigateToLogin(context: Context) {
        build(LOGIN_PATH).navigation(context)
    }

    /** True when a user is logged in; otherwise opens the login page and returns false. */
    fun checkLoginOrNavigate(context: Context): Boolean {
        if (isLoggedIn()) {
            return true
        }
        navigateToLogin(context)
        return false
    }

    /** Forgets the logged-in user, its token and its picked address, then opens the login page. */
    fun logout() {
        clearLogin()
        build(LOGIN_PATH).navigation()
    }

    /** Forgets the logged-in user, its token and its picked address, then starts the app again from MainActivity. */
    fun logoutAndRestart() {
        clearLogin()
        build(MAIN_PATH)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }

    private fun clearLogin() {
        UserInfoHold.saveUserInfo(null)
        SpUtils.put("", "token")
        SpUtils.put("", "address")
    }

    // ---------------------------------------------------------------- clicks

    /** Clicks of view, at most one per throttle window. */
    fun throttleClicks(view: View): Observable<Unit> =
        view.clicks().throttleFirst(CLICK_THROTTLE_MS, TimeUnit.MILLISECONDS)

    fun clicks(view: View): Observable<Unit> = throttleClicks(view)

    /** Runs action on the clicks of view, at most once per throttle window. */
    fun <T> setThrottledClick(view: View, action: () -> T) {
        throttleClicks(view).subscribe { action() }
    }

    fun <T> click(view: View, action: () -> T) = setThrottledClick(view, action)

    fun <T> clickWithTrigger(view: View, action: () -> T) = setThrottledClick(view, action)

    fun <T> setOnDebouncedClickListener(view: View, action: () -> T) = setThrottledClick(view, action)

    // ---------------------------------------------------------------- soft keyboard

    /** Shows the keyboard for view (focusing it) when show is true, otherwise hides it. */
    fun toggleSoftInput(view: View, context: Context, show: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            view.requestFocus()
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun hideSoftInput(view: View, context: Context, show: Boolean) = toggleSoftInput(view, context, show)

    fun hideSoftKeyboard(view: View, context: Context, show: Boolean) = toggleSoftInput(view, context, show)

    fun setSoftInputVisible(view: View, context: Context, show: Boolean) = toggleSoftInput(view, context, show)

    // ---------------------------------------------------------------- formatting

    /** Counts from 10000 up are shown in units of 万 with one decimal, e.g. 12345 -> 1.2w. */
    fun formatCount(count: Int): String {
        if (count < 10000) {
            return count.toString()
        }
        return BigDecimal(count).divide(BigDecimal(10000), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w"
    }

    /** Price text with two decimals, e.g. "12.5" -> "12.50"; text that is not a number is returned as is. */
    fun formatPrice(price: String): String {
        val value = price.trim().toBigDecimalOrNull() ?: return price
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    /** Price text reduced to its number, e.g. " 12.50 " -> "12.50"; text that is not a number gives "0.0". */
    fun parsePrice(price: String): String = price.trim().toBigDecimalOrNull()?.toPlainString() ?: "0.0"

    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * Time relative to now for the last 24 hours (刚刚, N分钟前, N小时前); older or future dates are
     * formatted with pattern.
     */
    @JvmStatic
    fun formatRelativeTime(date: Date, pattern: String): String {
        val diff = System.currentTimeMillis() - date.time
        return when {
            diff < 0 -> formatDate(date, pattern)
            diff < TimeUnit.MINUTES.toMillis(1) -> "刚刚"
            diff < TimeUnit.HOURS.toMillis(1) -> "${TimeUnit.MILLISECONDS.toMinutes(diff)}分钟前"
            diff < TimeUnit.DAYS.toMillis(1) -> "${TimeUnit.MILLISECONDS.toHours(diff)}小时前"
            else -> formatDate(date, pattern)
        }
    }

    /** Seconds as mm:ss, or h:mm:ss from one hour up. */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val total = if (seconds < 0) 0 else seconds
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, secs)
        }
    }

    /** Byte count in B, KB, MB or GB with two decimals. */
    fun formatFileSize(size: Long): String {
        val kb = 1024.0
        return when {
            size < kb -> "${size}B"
            size < kb * kb -> String.format(Locale.getDefault(), "%.2fKB", size / kb)
            size < kb * kb * kb -> String.format(Locale.getDefault(), "%.2fMB", size / (kb * kb))
            else -> String.format(Locale.getDefault(), "%.2fGB", size / (kb * kb * kb))
        }
    }

    /** 11-digit numbers keep the first 3 and last 4 digits, e.g. 138****1234. */
    fun maskPhone(phone: String?): String {
        if (phone == null || phone.length != 11) {
            return phone.orEmpty()
        }
        return phone.substring(0, 3) + "****" + phone.substring(7)
    }

    fun isValidPhone(phone: CharSequence?): Boolean = phone != null && PHONE_REGEX.matches(phone.toString().trim())

    /** The text of the first comment, shown as the product's comment preview. */
    fun getCommentContent(comments: List<OrderCommentData>): String = comments.firstOrNull()?.content.orEmpty()

    /** Sets text on textView with every phone number in it drawn in color. */
    fun highlightSensitiveText(textView: TextView, text: String?, color: Int) {
        val content = text.orEmpty()
        val spannable = SpannableString(content)
        PHONE_IN_TEXT_REGEX.findAll(content).forEach {
            spannable.setSpan(
                ForegroundColorSpan(color),
                it.range.first,
                it.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannable
    }

    // ---------------------------------------------------------------- strings and files names

    /** Parts of text between separators, blanks dropped; null or empty text gives an empty list. */
    fun splitString(text: String?, separator: String): MutableList<String> {
        if (text.isNullOrEmpty()) {
            return mutableListOf()
        }
        return text.split(separator).filter { it.isNotEmpty() }.toMutableList()
    }

    /** Joins urls with "##", the separator splitString takes apart. */
    fun joinWithSeparator(list: List<String>): String = list.joinToString(LIST_SEPARATOR)

    fun joinList(list: List<String>): String = joinWithSeparator(list)

    fun isVideoFile(path: String?): Boolean = extensionOf(path) in VIDEO_EXTENSIONS

    fun isImageFile(path: String?): Boolean = extensionOf(path) in IMAGE_EXTENSIONS

    private fun extensionOf(path: String?): String =
        path.orEmpty().substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase(Locale.ROOT)

    // ---------------------------------------------------------------- screen

    /** [width, height] of the screen in pixels. */
    fun getScreenSize(context: Context): IntArray {
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Scale animator on axis "X" or "Y" of view through values. */
    fun createScaleAnimator(view: View, axis: String, vararg values: Float): ObjectAnimator =
        ObjectAnimator.ofFloat(view, "scale$axis", *values)

    // ---------------------------------------------------------------- permissions

    /**
     * What the callers go on to use: read access to pictures (and videos when includeVideo is true)
     * and the camera (the return page's barcode scanner, the picker's "拍摄" tab); with includeVideo
     * also the microphone, for the sound of a recorded video.
     */
    fun getRequiredPermissions(includeVideo: Boolean): Array<String> {
        val media = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (includeVideo) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return if (includeVideo) {
            media + Manifest.permission.CAMERA + Manifest.permission.RECORD_AUDIO
        } else {
            media + Manifest.permission.CAMERA
        }
    }

    /** Why the permissions of getRequiredPermissions(includeVideo) are asked for, names in bold. */
    fun buildPermissionMessage(includeVideo: Boolean): CharSequence {
        val media = if (includeVideo) "图片和视频" else "图片"
        val builder = SpannableStringBuilder("为了您能正常选择、拍摄和上传${media}，需要获取以下权限：\n")
        appendBold(builder, "存储（相册）权限")
        builder.append("：读取设备中的$media。\n")
        appendBold(builder, "相机权限")
        if (includeVideo) {
            builder.append("：拍照和录制视频。\n")
            appendBold(builder, "麦克风权限")
            builder.append("：录制视频的声音。")
        } else {
            builder.append("：拍照和扫描快递单号。")
        }
        return builder
    }

    fun buildPermissionSpannable(includeVideo: Boolean): CharSequence = buildPermissionMessage(includeVideo)

    fun buildPrivacyText(includeVideo: Boolean): CharSequence = buildPermissionMessage(includeVideo)

    /** Shown after the permissions were refused: they must be turned on in the system settings. */
    fun buildPermissionTip(): CharSequence {
        val builder = SpannableStringBuilder("您拒绝了")
        appendBold(builder, "存储（相册）权限")
        builder.append("，相关功能将无法使用。请点击“去授权”，在系统设置中手动开启该权限。")
        return builder
    }

    fun buildDeniedPermissionTip(): CharSequence = buildPermissionTip()

    fun buildPermissionDeniedMessage(): CharSequence = buildPermissionTip()

    private fun appendBold(builder: SpannableStringBuilder, text: String) {
        val start = builder.length
        builder.append(text)
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Opens this app's page in the system settings. */
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    // ---------------------------------------------------------------- lists

    /**
     * Puts a loaded page into adapter: appended while refreshLayout is loading more (an empty page
     * means no more data), otherwise it replaces the list and ends the refresh.
     */
    fun updateRefreshState(refreshLayout: SmartRefreshLayout, data: List<*>?, adapter: BaseQuickAdapter<*, *>) {
        @Suppress("UNCHECKED_CAST")
        val quickAdapter = adapter as BaseQuickAdapter<Any?, *>
        val list = data.orEmpty()
        if (refreshLayout.isLoading) {
            quickAdapter.addAll(list)
            if (list.isEmpty()) {
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                refreshLayout.finishLoadMore()
            }
        } else {
            quickAdapter.submitList(list.toMutableList())
            refreshLayout.finishRefresh()
        }
    }

    /**
     * Pull to refresh reloads the paged adapter; each load state ends the refresh and, while the
     * adapter is empty, shows loading / error / empty on errorView.
     */
    fun bindPagingRefresh(adapter: PagingDataAdapter<*, *>, refreshLayout: SwipeRefreshLayout, errorView: ErrorReLoadView) {
        refreshLayout.setOnRefreshListener { adapter.refresh() }
        adapter.addLoadStateListener { states ->
            val refresh = states.source.refresh
            if (refresh is LoadState.Loading) {
                if (adapter.itemCount == 0) {
                    errorView.updateLoginState()
                }
            } else if (refresh is LoadState.Error) {
                if (adapter.itemCount == 0) {
                    errorView.setState(LoadState2.ERROR)
                }
            } else if (refresh is LoadState.NotLoading && adapter.itemCount == 0) {
                errorView.setState(LoadState2.EMPTY)
            } else {
                errorView.setState(LoadState2.NORMAL)
            }
            refreshLayout.isRefreshing = false
        }
    }

    /** Paged flow over request, which loads one page (numbered from 1); an empty page is the last. */
    fun <T : Any> toRequestBlock(request: suspend (Int) -> List<T>?): Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { RequestPagingSource(request) }.flow

    private class RequestPagingSource<T : Any>(private val request: suspend (Int) -> List<T>?) : PagingSource<Int, T>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
            val page = params.key ?: 1
            return try {
                val data = request(page).orEmpty()
                LoadResult.Page(
                    data = data,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (data.isEmpty()) null else page + 1
                )
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
    }

    // ---------------------------------------------------------------- lottie

    /** Plays the animation of view, calling onStart when it starts and onEnd when it ends. */
    fun bindLottieAnimation(view: LottieAnimationView, onStart: () -> Any?, onEnd: () -> Any?) {
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                onStart()
            }

            override fun onAnimationEnd(animation: Animator) {
                view.removeAllAnimatorListeners()
                onEnd()
            }
        })
        view.playAnimation()
    }

    fun playLottie(view: LottieAnimationView, onStart: () -> Any?, onEnd: () -> Any?) = bindLottieAnimation(view, onStart, onEnd)

    // ---------------------------------------------------------------- files

    /** A JPEG copy of the image at path, at most 1280 px on its long side, in the cache folder. */
    fun compressImage(path: String): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= 1280) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return File(path)
        // Sampling halves the size, so a long side still over 1280 px is scaled down to 1280 px.
        val scale = 1280f / maxOf(decoded.width, decoded.height)
        val bitmap = if (scale >= 1f) decoded else
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt(), (decoded.height * scale).toInt(), true).also { decoded.recycle() }
        val file = File(AppContextHolder.getApplication().cacheDir, "compress_${System.currentTimeMillis()}_${File(path).nameWithoutExtension}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        return file
    }

    /** Deletes file and tells the media store it is gone. */
    @JvmStatic
    fun deleteMediaFile(context: Context, file: File) {
        if (file.exists()) {
            file.delete()
        }
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
    }

    fun deleteRecursively(context: Context, dir: File?): Boolean = dir?.deleteRecursively() ?: true

    /** Adds the path of every file under folderPath to list. */
    fun collectFilePaths(folderPath: String, list: MutableList<String>) {
        File(folderPath).listFiles()?.forEach {
            if (it.isDirectory) {
                collectFilePaths(it.absolutePath, list)
            } else {
                list.add(it.absolutePath)
            }
        }
    }

    fun getFolderSize(dir: File?): Long {
        if (dir == null || !dir.exists()) {
            return 0L
        }
        if (dir.isFile) {
            return dir.length()
        }
        return dir.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
    }

    // ---------------------------------------------------------------- video cache

    /** Fetches the first part of the video at url into the shared video cache, in scope. */
    fun cacheVideo(url: String, context: Context, scope: CoroutineScope) {
        val dataSource = CacheDataSource.Factory()
            .setCache(videoCache(context))
            .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            .createDataSource()
        val dataSpec = DataSpec.Builder().setUri(Uri.parse(url)).setLength(VIDEO_PRELOAD_BYTES).build()
        val writer = CacheWriter(dataSource, dataSpec, null, null)
        scope.launch(Dispatchers.IO) {
            try {
                writer.cache()
            } catch (e: Exception) {
            }
        }
    }

    /** Starts preloading url into the video cache and returns the url the player reads it by. */
    fun getProxyUrl2(url: String): String {
        cacheVideo(url, AppContextHolder.getApplication(), preloadScope)
        return url
    }

    private fun videoCache(context: Context): SimpleCache {
        synchronized(VideoCacheHolder::class.java) {
            return VideoCacheHolder.cache ?: SimpleCache(
                File(context.applicationContext.cacheDir, "video_cache"),
                LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_BYTES),
                StandaloneDatabaseProvider(context.applicationContext)
            ).also { VideoCacheHolder.cache = it }
        }
    }

    // ---------------------------------------------------------------- misc

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /** Opens the download address of the new version. */
    fun updateApp(appVersion: AppVersionData, activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appVersion.url)))
    }

    /** Starts the analytics SDK with the key and channel from the resources. */
    @JvmStatic
    fun initAnalytics() {
        val context = AppContextHolder.getApplication()
        UMConfigure.init(
            context,
            context.getString(R.string.umeng_app_key),
            context.getString(R.string.umeng_channel),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }
}

// Extension forms of the helpers above, for callers that write view.setThrottledClick { } etc.

fun <T> View.setThrottledClick(action: () -> T) = AppUtils2.setThrottledClick(this, action)

fun View.throttleClicks(): Observable<Unit> = AppUtils2.throttleClicks(this)

fun View.toggleSoftInput(context: Context, show: Boolean) = AppUtils2.toggleSoftInput(this, context, show)

fun Int.formatDuration(): String = AppUtils2.formatDuration(this)

fun checkLoginOrNavigate(context: Context): Boolean = AppUtils2.checkLoginOrNavigate(context)

fun LottieAnimationView.bindLottieAnimation(onStart: () -> Any?, onEnd: () -> Any?) =
    AppUtils2.bindLottieAnimation(this, onStart, onEnd)

fun Any?.toJson(): String = AppUtils2.gson.toJson(this)

inline fun <reified T> String.fromJson(): T = AppUtils2.gson.fromJson(this, object : TypeToken<T>() {}.type)

/** The receiver as a JSON array of T; empty text gives an empty list. */
inline fun <reified T> String.formatListJson(): List<T> =
    AppUtils2.gson.fromJson<List<T>>(this, TypeToken.getParameterized(List::class.java, T::class.java).type) ?: emptyList()
