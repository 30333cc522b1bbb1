/*
 * Packs a deferred action into a function object. Each instance holds two untyped arguments and an
 * integer tag, and invoke() uses the tag to pick one of fifteen private handlers that cast owner
 * and target to the types that handler needs. Most handlers change UI state and return Unit, while
 * tags 6 and 7 inflate a view binding and return it. The casts are not checked against the tag, so
 * callers must pair each tag with objects of the matching types, or ClassCastException is thrown
 * once that handler's cast runs.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.adapter2.BaseDynamicPagingAdapter
import app.binding.SmartErrorRecyclerBinding as RefreshBinding
import app.binding.VideoDetailBinding
import app.common.AppUtils2
import welsaTro.MainDynamicFragment
import welsaTro.OrderListFragment
import welsaTro.SearchDynamicFragment
import binding2.ChangePasswordBinding
import binding2.ChangePhoneBinding
import app.binding.SmartErrorRecyclerBinding as FriendListBinding
import lorveBex.MineDynamicFragment
import app.ui.binding.RecyclerBinding
import app.ui.binding.VideoPlayerBinding
import app.ui.dialog.PromptDialog
import app.ui.listeners.LoadState2
import app.util.ToastUtil
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.DynamicData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.widget.CustomVideoPlay
import com.yang.lib_common.widget.ErrorReLoadView
import com.yang.lib_common.widget.UploadPictureView
import com.yang.module_main.ui.activity.VideoDetailBActivity as VideoDetailActivity
import com.yang.module_main.ui.activity.VideoDetailBActivity
import com.yang.module_mine.ui.activity.ChangePasswordActivity
import com.yang.module_mine.ui.activity.ChangePhoneActivity
import com.yang.module_mine.ui.activity.FriendActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The roles of owner and target differ per tag: tag 10 expects the binding as owner and the
 * activity as target, while tag 11 expects the reverse.
 */
class ActionLambda(
    val owner: Any,
    val target: Any,
    val tag: Int
) : () -> Any {

    /**
     * Returns whatever the chosen handler returns. Any tag outside 0 to 13, including negative
     * ones, falls through to the MineDynamicFragment handler.
     */
    override fun invoke(): Any {
        return when (tag) {
            0 -> ignoreUnit(owner, target)
            1 -> ignoreDoubleClick(owner, target)
            2 -> ignoreForwardClick(owner, target)
            3 -> ignoreRefreshEvent(owner, target)
            4 -> ignoreForward2Click(owner, target)
            5 -> ignoreReloadData(owner, target)
            6 -> createVideoPlayerBinding(owner, target)
            7 -> createRecyclerBinding(owner, target)
            // Tags 8 and 9 cast to the same class, because VideoDetailActivity is an import alias
            // of VideoDetailBActivity.
            8 -> ignoreForward3Click(owner, target)
            9 -> ignoreForward4Click(owner, target)
            10 -> ignoreSendCodeClick(owner, target)
            11 -> ignoreSendCodeClick2(owner, target)
            12 -> ignoreStatusLoading(owner, target)
            13 -> ignoreToJsonClick(owner, target)
            else -> ignoreForward5Click(owner, target)
        }
    }

    private fun ignoreUnit(owner: Any, target: Any) {
        val friend = owner as DynamicData
        (target as VideoDetailBinding).apply {
            // Clicks only while the item is not yet liked, so repeating this action never toggles
            // a like back off; tag 1 follows the same rule.
            if (!friend.like) {
                playAnim.performClick()
            }
        }
    }

    private fun ignoreForwardClick(owner: Any, target: Any) {
        val friend = owner as DynamicData
        (target as MainDynamicFragment).apply {
            // Sets the flag and snaps the animation to its last frame (progress 1f) without
            // playing it, so the liked state shows at once. The forward handlers below repeat this
            // on other screens.
            friend.like = true
            (likeView as LottieAnimationView).progress = 1f
        }
    }

    private fun ignoreForward2Click(owner: Any, target: Any) {
        val friend = owner as DynamicData
        (target as SearchDynamicFragment).apply {
            friend.like = true
            (rootView as LottieAnimationView).progress = 1f
        }
    }

    private fun ignoreForward3Click(owner: Any, target: Any) {
        val friend = owner as DynamicData
        (target as VideoDetailActivity).apply {
            friend.like = true
            (likeView as LottieAnimationView).progress = 1f
        }
    }

    private fun ignoreForward4Click(owner: Any, target: Any) {
        val friend = owner as DynamicData
        (target as VideoDetailBActivity).apply {
            friend.like = true
            (likeView as LottieAnimationView).progress = 1f
        }
    }

    private fun ignoreForward5Click(owner: Any, target: Any) {
        val friend = owner as DynamicData
        (target as MineDynamicFragment).apply {
            friend.like = true
            (likeView as LottieAnimationView).progress = 1f
        }
    }

    private fun ignoreDoubleClick(owner: Any, target: Any) {
        val friend = owner as DynamicData
        (target as LikeItemBinding).apply {
            if (!friend.like) {
                likeLayout.likeButton.performClick()
            }
        }
    }

    private fun ignoreRefreshEvent(owner: Any, target: Any) {
        val listener = owner as OrderListFragment
        (target as RefreshBinding).apply {
            // Starts the fragment's refresh first, then puts the error view into its loading state
            // while data reloads.
            listener.onRefresh(smartRefreshLayout)
            errorView.setState(LoadState2.LOADING)
        }
    }

    private fun ignoreStatusLoading(owner: Any, target: Any) {
        val listener = owner as FriendActivity
        (target as FriendListBinding).apply {
            listener.bindRefreshLayout(smartRefreshLayout)
            errorView.setState(LoadState2.LOADING)
        }
    }

    private fun ignoreToJsonClick(owner: Any, target: Any) {
        // Serializes the item to JSON under the "data" extra, requests navigation, and only then
        // dismisses the dialog.
        AppUtils2.buildRoute("/module_main/activity/PublishDynamicActivity")
            .withString("data", AppUtils2.gson.toJson(owner as DynamicData, object : TypeToken<DynamicData>() {}.type))
            .navigation()
        (target as PromptDialog).dismiss()
    }

    private fun ignoreSendCodeClick(owner: Any, target: Any) {
        // A missing user or phone becomes an empty string here and still goes through the phone
        // check below.
        val userPhone = UserInfoHold.userInfo?.phone ?: ""
        if (!AppUtils2.isValidPhone(userPhone)) {
            ToastUtil.show("请输入正确的手机号")
            // On a rejected number only a toast is shown: the label stays enabled and no code is
            // requested.
            return
        }
        val binding = owner as ChangePasswordBinding
        val activity = target as ChangePasswordActivity
        // The label is disabled before the request, so another tap cannot start a second
        // countdown.
        binding.secondLabel.isEnabled = false
        activity.mViewModel.sendVerificationCode(userPhone, 1)
        activity.lifecycleScope.launch {
            // Counts from 60 down to 0 inclusive, which is 61 steps of about one second, so the
            // label is re-enabled roughly 61 seconds after the tap. Because the loop runs in
            // lifecycleScope, it is cancelled if the activity is destroyed first, and the label is
            // then left unreset.
            for (i in 60 downTo 0) {
                binding.secondLabel.text = "${i}s"
                delay(1000)
            }
            binding.secondLabel.text = "获取验证码"
            binding.secondLabel.isEnabled = true
        }
    }

    private fun ignoreSendCodeClick2(owner: Any, target: Any) {
        val activity = owner as ChangePhoneActivity
        // Unlike the password flow, the number comes from what the user typed in the first field,
        // not from stored user info.
        val userPhone = activity.mViewBinding.firstEdit.text
        if (!AppUtils2.isValidPhone(userPhone)) {
            ToastUtil.show("请输入正确的手机号")
            return
        }
        val binding = target as ChangePhoneBinding
        binding.secondLabel.isEnabled = false
        activity.mViewModel.sendVerificationCode(userPhone, 2)
        activity.lifecycleScope.launch {
            for (i in 60 downTo 0) {
                binding.secondLabel.text = "${i}s"
                delay(1000)
            }
            binding.secondLabel.text = "获取验证码"
            binding.secondLabel.isEnabled = true
        }
    }

    private fun ignoreReloadData(owner: Any, target: Any) {
        val adapter = owner as BaseDynamicPagingAdapter
        // Asks the paging adapter to retry its load, then switches the error view to loading.
        adapter.retry()
        val errorView = target as ErrorReLoadView?
        errorView?.setState(LoadState2.LOADING)
    }

    private fun createVideoPlayerBinding(owner: Any, target: Any): VideoPlayerBinding {
        // Attaches the inflated root to the player view before binding its children
        return VideoPlayerBinding.inflate(LayoutInflater.from(owner as Context),
            target as CustomVideoPlay, true)
    }

    private fun createRecyclerBinding(owner: Any, target: Any): RecyclerBinding {
        // Attaches the inflated root to the picture view before binding its children
        return RecyclerBinding.inflate(LayoutInflater.from(owner as Context),
            target as UploadPictureView, true)
    }
}
