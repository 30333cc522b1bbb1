/*
 * Profile screen for the user in the "userId" extra, or for the current user when there is none.
 * Whether this is the user's own profile decides which button is shown and what a tap does. The
 * user's posts are hosted in a routed fragment. Each onResume fetches user info. The mUserInfoData
 * observer fills the header and may upload pending draft images, and the mUploadFileListData
 * observer turns the returned URLs into a putUserInfo call. While the edit dialog exists,
 * onActivityResult takes picker results (request 20000), stores them on the dialog and previews
 * the chosen image.
 */
package com.yang.module_mine.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.data.UserInfoData
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_mine.R
import app.ui.dialog.ProfileEditDialog as ChangeUserInfoDialog
import com.yang.module_mine.viewmodel.MineViewModel
import com.yang.module_mine.viewmodel.upLoadFile
import com.yang.module_mine.viewmodel.putUserInfo
import binding2.DetailScrollBinding as ActivityUserInfoBinding
import binding2.AvatarFormBinding as ChangeUserInfoBinding
import app.livebus.Callbacks
import app.common.ImageLoader
import app.common.AppUtils2.buildRoute
import app.common.AppUtils2.gson as mGson
import app.common.setThrottledClick as onSingleClick

@Route(path = "/module_mine/activity/UserInfoActivity")
class UserInfoActivity : BaseActivity<ActivityUserInfoBinding, MineViewModel>() {

    override fun initUIChangeLiveData(): Callbacks? {
        return mViewModel.uC
    }

    override fun initViewBinding(): ActivityUserInfoBinding {
        return ActivityUserInfoBinding.inflate(layoutInflater)
    }

    /**
     * Null only if both the extra and the stored user id are null; onResume then skips the fetch.
     */
    var userId: String? = null
    var isSelf = false
    private var cachedUserId: String? = null
    private var profileDialog: ChangeUserInfoDialog? = null
    var userName: String? = null
    var avatarUrl: String? = null
    var editDialog: ChangeUserInfoDialog?
        get() = profileDialog
        set(value) { profileDialog = value }

    private var lastSelectedIndex = -1
    /**
     * Starts at -1. In the single-URL upload branch, 0 means the avatar and any other value means
     * the background.
     */
    var uploadIndex: Int
        get() = lastSelectedIndex
        set(value) { lastSelectedIndex = value }

    /**
     * An empty string means no draft. The user info observer re-uploads only when both the avatar
     * and background drafts are set.
     */
    private var draftAvatarPath = ""
    private var draftBackgroundPath = ""
    private var draftBio = ""
    /**
     * Follows the open dialog's picker mode, and is 0 when no dialog exists.
     */
    val mode: Int
        get() = profileDialog?.pickerMode ?: 0
    /**
     * Delegating to the private fields makes writes through these properties land where the user
     * info observer reads.
     */
    var pendingAvatarPath: String by this::draftAvatarPath
    var pendingBackgroundPath: String by this::draftBackgroundPath


    companion object {
        const val NO_RESULT: Int = 0
    }

    private val titles = arrayListOf("\u89c6\u9891")


    override fun initData() {
        userId = intent.getStringExtra("userId") ?: UserInfoHold.userId
        // When no extra is given, userId is copied from UserInfoHold, so this is always true in
        // that case.
        isSelf = UserInfoHold.userId == userId

        val fragments: MutableList<Fragment> = ArrayList() // 创建新的列表
        // The fragment is resolved by route path with userId passed as an argument. The cast
        // requires the route to give a Fragment.
        val fragment = buildRoute("/module_mine/fragment/MineDynamicFragment").withString("userId", userId).navigation()
        fragments.add(fragment as Fragment)
        supportFragmentManager.beginTransaction().replace(mViewBinding.contentScroll.id, fragment).commit()
    }

    override fun initView() {
        lifecycle.addObserver(mViewBinding.scrollView)
        mViewBinding.scrollView.onSingleClick { }

        // On your own profile, this builds a fresh edit dialog and keeps it in profileDialog,
        // which onActivityResult reads. On another user's profile, it runs UserInfoActions
        // instead.
        mViewBinding.tagText.onSingleClick {
            if (isSelf) {
                profileDialog = ChangeUserInfoDialog().apply { permissionCallback = app.dynamic.ActionHandler(this@UserInfoActivity, 10); imagePickerCallback = welsaTro.DialogBinder(this@UserInfoActivity, this, 3) }
                profileDialog?.show(supportFragmentManager, "profileEdit")
            } else weldaTo.UserInfoActions(this@UserInfoActivity, 0).invoke()
        }

        mViewBinding.actionText.onSingleClick {
            if (isSelf) {
                profileDialog = ChangeUserInfoDialog().apply { permissionCallback = app.dynamic.ActionHandler(this@UserInfoActivity, 10); imagePickerCallback = welsaTro.DialogBinder(this@UserInfoActivity, this, 3) }
                profileDialog?.show(supportFragmentManager, "profileEdit")
            }
        }

        // Own profile: the edit button; another user's: the chat button.
        if (isSelf) mViewBinding.tagText.visibility = android.view.View.GONE else mViewBinding.actionText.visibility = android.view.View.GONE
        // 1. 创建刷新监听器
        val refreshListener = OnRefreshListener {
            // Ends the refresh at once; nothing is reloaded.
            it.finishRefresh()
        }

        // 2. 创建滚动监听器
        val scrollListener =
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val range = mViewBinding.scrollView.height // 图片高度
                // Skipped before layout, when the height is 0, to avoid dividing by zero.
                if (range > 0) {
                    // Fades with scroll: with a height of 600, scrollY 150 gives 1 - 0.25 = 0.75,
                    // and any scrollY of 600 or more gives 0.
                    mViewBinding.scrollView.alpha = 1f - (scrollY.toFloat() / range).coerceIn(0f, 1f)
                }
            }

        // 3. 批量设置监听器
        mViewBinding.run {
            pullRefreshLayout.setOnRefreshListener(refreshListener)
            contentScroll.setOnScrollChangeListener(scrollListener)
            imageView.setOnClickListener {
                finish()
            }
        }
    }

    override fun initViewModel() {
        mViewModel.mUserInfoData.observe(this) {
            val it = it as UserInfoData?
            // The fuller binding (background band, level colour, own/other buttons) gets the same value; the
            // lines below then show the plain name and bio, which the picture save sends back as the bio.
            it?.let { weldaTo.UserInfoBinder(this, 0).invoke(it) }
            userName = it?.userName
            avatarUrl = it?.avatar
            // An empty string is passed when the user has no avatar.
            ImageLoader.loadImage(this, it?.avatar ?: "", mViewBinding.coverImage)
            mViewBinding.primaryText.text = it?.userName
            mViewBinding.secondaryText.text = it?.desc

            // 如果草稿和上传数据不相等，则重新上传
            if (draftAvatarPath.isNotEmpty() && draftBackgroundPath.isNotEmpty()
                && it?.avatar != draftAvatarPath && it?.infoBg != draftBackgroundPath
            ) {
                mViewModel.upLoadFile(
                    avatarPath = arrayListOf(LocalImageData(draftAvatarPath, 1)),
                    backgroundPath = arrayListOf(LocalImageData(draftBackgroundPath, 1))
                )
            }
            // A non-empty draft bio replaces the shown bio. That text is what putUserInfo later
            // sends as the bio.
            if (draftBio.isNotEmpty() && it?.desc != draftBio) {
                mViewBinding.secondaryText.text = draftBio
            }
        }

        mViewModel.mUploadFileListData.observe(this) { pictureList ->
            val urls = pictureList as List<*>?
            if (urls.isNullOrEmpty()) {
                return@observe
            }
            // Two URLs are taken as [avatar, background]; any size other than 1 or 2 is ignored.
            when (urls.size) {
                2 -> {
                    mViewModel.putUserInfo(
                        backgroundUrl = urls[1].toString(),
                        headImg = urls[0].toString(),
                        bio = mViewBinding.secondaryText.text.toString()
                    )
                }

                1 -> {
                    // One URL with uploadIndex 0 is a new avatar, and the background stays as the
                    // stored infoBg (or "" if none). Any other index makes it the new background,
                    // with headImg null.
                    mViewModel.putUserInfo(
                        backgroundUrl = if (uploadIndex == 0) UserInfoHold.userInfo?.infoBg ?: "" else urls[0].toString(),
                        headImg = if (uploadIndex == 0) urls[0].toString() else null,
                        bio = mViewBinding.secondaryText.text.toString()
                    )
                }

                else -> {}
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 处理选择结果
        profileDialog?.let { dialog ->
            data?.let {
                // Acts only when the dialog exists, data is non-null, the request is 20000 and the
                // result is OK.
                if (requestCode == 20000 && resultCode == Activity.RESULT_OK) {
                    data.getStringExtra("data")?.let { path ->
                        when (dialog.pickerMode) {
                            // Mode 0 handles the avatar; every other mode handles the background.
                            0 -> {
                                // The extra is a JSON array. The TypeToken keeps the
                                // List<LocalImageData> element type for Gson.
                                val selectedImages = mGson.fromJson<List<LocalImageData>>(
                                    path,
                                    object : TypeToken<List<LocalImageData>>() {}.type
                                )
                                dialog.selectedImages = selectedImages
                                if (selectedImages.isNotEmpty()) {
                                    // The callback runs only for a new path, so choosing the same
                                    // image again doesn't trigger it twice; the preview reloads
                                    // either way.
                                    if (dialog.pendingAvatarPath != dialog.selectedImages[0].path) {
                                        dialog.pendingAvatarPath = dialog.selectedImages[0].path
                                        dialog.permissionCallback(dialog.selectedImages[0], 0)
                                    }
                                    val context = dialog.requireContext()
                                    val imagePath = dialog.selectedImages[0].path
                                    val bindThis = dialog.binding!! as ChangeUserInfoBinding
                                    // Loads the avatar preview with a transparent placeholder
                                    // colour.
                                    ImageLoader.loadPlaceholder(
                                        ColorUtils.getColor(android.R.color.transparent),
                                        context,
                                        bindThis.avatarImage,
                                        imagePath
                                    )
                                }
                            }

                            else -> {
                                val selectedImages = mGson.fromJson<List<LocalImageData>>(
                                    path,
                                    object : TypeToken<List<LocalImageData>>() {}.type
                                )
                                dialog.selectedBackgrounds = selectedImages
                                if (selectedImages.isNotEmpty()) {

                                    // Same rule as the avatar, but the callback gets 1 to mark a
                                    // background image.
                                    if (dialog.pendingBackgroundPath != dialog.selectedBackgrounds[0].path) {
                                        dialog.pendingBackgroundPath =
                                            dialog.selectedBackgrounds[0].path
                                        dialog.permissionCallback(dialog.selectedBackgrounds[0], 1)
                                    }
                                    val context = dialog.requireContext()
                                    val imagePath = dialog.selectedBackgrounds[0].path
                                    val bindThis = dialog.binding!! as ChangeUserInfoBinding
                                    ImageLoader.loadImage(
                                        context,
                                        imagePath,
                                        bindThis.badgeImage
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so that edits made elsewhere show up; nothing is fetched when
        // userId is null.
        mViewModel.getUserInfo(userId ?: return)
    }


}
