/*
 * Full-height media preview dialog. One ViewPager2 page is shown per URL in its arguments, and the
 * pager starts on startPosition. MediaAdapter binds each page, PageChangeListener keeps
 * currentPosition and the "n/total" counter up to date, and both call playVideo to start or pause
 * the shared VideoPlayerController. The controller is created in onCreateDialog, paused in onPause
 * and released in onDismiss, so playback calls before creation or after dismiss do nothing.
 */
package app.mediapreview

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.view.get
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.yang.lib_common.widget.CustomVideoPlay
import app.common.AppUtils2
import app.config.ApiConfig
import app.ui.binding.PagerBinding as ImagePreviewBinding
import strings.startsWith
import app.videoplayer.VideoPlayerController

/** 媒体预览对话框：支持图片/视频混合浏览，左右滑动切换 */
class ImagePreviewDialog() : BaseViewBindingFragment<ImagePreviewBinding>() {

    // The media and the start page are kept in the arguments, so the dialog that the framework
    // makes again (after a rotation or a restore) shows them too.
    constructor(mediaUrls: List<String>, startPosition: Int) : this() {
        // Copied into a new ArrayList because Bundle stores ArrayList, not List.
        arguments = Bundle().apply {
            putStringArrayList("mediaUrls", ArrayList(mediaUrls))
            putInt("startPosition", startPosition)
        }
        currentPosition = startPosition
    }

    /**
     * requireArguments throws if the dialog was made with the no-arg constructor and no arguments
     * were set; the !! throws if the list is missing.
     */
    val mediaUrls: List<String> get() = requireArguments().getStringArrayList("mediaUrls")!!
    /**
     * getInt gives 0 when the key is missing.
     */
    val startPosition: Int get() = requireArguments().getInt("startPosition")

    private var listener: VideoPlayerController? = null
    /**
     * Set by onPageSelected and cleared when scrolling goes idle, so a settled page switch starts
     * playback once.
     */
    var pageSwitched: Boolean = false
    /**
     * A dialog that the framework recreates starts at 0 until onPageSelected sets it.
     */
    var currentPosition: Int = 0

    // 播放视频：补全地址后交给播放器播放
    fun playVideo(videoPlayer: CustomVideoPlay, position: Int) {
        val mediaUrl = if (mediaUrls[position] == null || startsWith("http", mediaUrls[position])) {
            mediaUrls[position]
        } else {
            if (startsWith("/storage", mediaUrls[position])) {
                "file://${mediaUrls[position]}"
            } else {
                ApiConfig.baseUrl.substring(0, ApiConfig.baseUrl.length - 1) + mediaUrls[position]
            }
        }

        // An empty URL does nothing, not even a pause.
        if (mediaUrl?.isNotEmpty() == true) {
            // Only URLs that AppUtils2 reports as video reach the player. An image page pauses
            // it.
            if (AppUtils2.isVideoFile(mediaUrl)) {
                listener?.play(videoPlayer, mediaUrl)
            } else {
                listener?.pausePlayback()
            }
        }
    }

    // 高度模式：MATCH_PARENT
    override val windowHeightMode: Int
        get() {
            // Any non-zero value makes BaseDialogFragment.onStart use MATCH_PARENT height.
            return 1
        }

    override fun initViewBinding(): ImagePreviewBinding {
        return ImagePreviewBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        super.initView()

        with(binding as ImagePreviewBinding) {
            this.toolbar.mBinding.nameText.setTextColor(requireContext().getColor(2131100323))
            // PageChangeListener.onPageSelected replaces this with position+1 over the size when a
            // page is selected.
            this.toolbar.mBinding.nameText.text = "1/" + mediaUrls.size

            this.toolbar.mBinding.coverImage.imageTintList = ColorStateList.valueOf(requireContext().getColor(2131100323))
            // ViewPager2's first child is its inner RecyclerView, which the listener uses to find
            // the view of the current page.
            val pageChangeCallback = PageChangeListener(this@ImagePreviewDialog, (viewPager.getChildAt(0)) as RecyclerView)
            // Registered before the adapter and the jump to startPosition, so the listener sees
            // the first selection.
            viewPager.registerOnPageChangeCallback(pageChangeCallback)

            // 设置适配器、预加载等
            viewPager.adapter = MediaAdapter(this@ImagePreviewDialog)
            // Up to 5 pages on each side stay bound, so pages near the start are bound early. Only
            // the start page auto-plays from binding.
            viewPager.offscreenPageLimit = 5
            // Jumps straight to the start page without a smooth scroll.
            viewPager.setCurrentItem(startPosition, false)
            // The same inner RecyclerView, with the edge glow turned off.
            viewPager[0].overScrollMode = RecyclerView.OVER_SCROLL_NEVER

            // 关闭按钮点击事件
            this.toolbar.mBinding.coverImage.setOnClickListener(DismissClickListener(this@ImagePreviewDialog))
        }


    }

    // 创建Dialog：设置样式并创建播放控制器
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog so the new dialog uses this style.
        setStyle(DialogFragment.STYLE_NORMAL, 2131886416)
        // A new controller is made for each created dialog and released in onDismiss.
        listener = VideoPlayerController()
        return super.onCreateDialog(savedInstanceState)
    }

    // 释放播放器资源
    override fun onDismiss(dialog: DialogInterface) {
        // A release error is only printed, so super.onDismiss still runs and the binding is still
        // dropped.
        try {
            listener?.releasePlayer()
            listener = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    // Fragment暂停时停止播放
    override fun onPause() {
        super.onPause()
        // Playback only pauses here; nothing in this class resumes it when the fragment resumes.
        listener?.pausePlayback()
    }
}
