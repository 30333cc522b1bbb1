/*
 * Packs many unrelated zero-argument callbacks into one class. Each instance holds a target object
 * and an integer kind, and invoke casts target to the type that kind expects and runs one action
 * on it. The actions send a chat message over the web socket, gate media pickers behind permission
 * checks, dismiss dialogs, toggle video playback, inflate child layouts into custom views, route
 * to screens and submit order comments. Some kinds return a value (a certificate list, a binding,
 * a flow or the target itself), and the rest return Unit. A target of the wrong type for its kind
 * throws ClassCastException at the cast, and any kind outside 0..21 falls to the else branch,
 * which expects a PromptDialog.
 */
package app.chat.ui

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.get
import app.common.AppUtils2
import app.mediapreview.ChatDialogFragment
import app.dynamic.ActionHandler
import app.dynamic.PopupDialog
import app.dynamic.ShopListFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow as FunctionAdapter
import okhttp3.internal.connection.RealConnection as CertificateHolder
import app.chat.ui.VideoPlayCallback as PlayerStatusHolder
import app.ui.binding.EditorBinding
import app.ui.binding.SplitLayoutBinding as ErrorReLoadBinding
import app.ui.binding.PlayerControlsBinding
import app.ui.binding.ProfileHeaderBinding
import app.ui.dialog.PromptDialog
import app.util.ToastUtil
import app.videoplayer.VideoPlayerController
import vellarex.ChatWebSocketManager
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.R
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.http.MResult
import com.yang.lib_common.widget.CommonToolBar
import com.yang.lib_common.widget.CustomEditView
import com.yang.lib_common.widget.CustomVideoPlay
import com.yang.lib_common.widget.ErrorReLoadView
import com.yang.lib_common.widget.ItemContentView
import com.yang.lib_common.widget.UploadPictureView
import com.yang.module_main.ui.activity.AddressListActivity
import com.yang.module_main.ui.activity.DynamicDetailActivity
import com.yang.module_main.ui.activity.ReBackDetailActivity
import com.yang.module_main.ui.activity.VideoDetailBActivity
import com.yang.module_main.ui.activity.WareDetailActivity
import com.yang.module_main.ui.activity.WareEvaluateActivity
import com.yang.module_main.ui.activity.WareEvaluateDetailActivity
import com.yang.module_message.ui.activity.ChatActivity
import com.yang.module_message.ui.activity.UserChatInfoActivity
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Date
import java.util.UUID
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

// Shared lambda body: kind selects which action runs on target.
class CaptureFragment(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * The return type is Any?, so a caller must know which kind it built before casting the
     * result.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val defaultRequestCode = ChatActivity.defaultRequestCode
            val activity = target as ChatActivity
            val s = activity.mViewBinding.inputEdit.text.toString()
            // Whitespace-only text counts as blank. When the send is rejected only a toast is
            // shown, and the input keeps its text so the user can edit it.
            if (s.isBlank() || activity.chatId.isNullOrEmpty()) {
                ToastUtil.show("不能发送空白消息")
            } else {
                // The text was already captured in s, so the field can be cleared before the
                // message is built.
                activity.mViewBinding.inputEdit.setText("")
                val gson = AppUtils2.gson
                // Parsing "{}" gives an empty ChatData instance, and every field that matters is
                // then set by hand below.
                val chatData = gson.fromJson<ChatData>("{}", object : TypeToken<ChatData>() {}.type)
                // The `!!` throws NullPointerException if UserInfoHold.userId is null at send
                // time.
                val sendUserId = UserInfoHold.userId!!
                chatData.sendUserId = sendUserId
                chatData.receiveUserId = activity.receiveUserId
                chatData.messageContent = s
                chatData.messageType = 0
                chatData.updateTime = Date().time
                val chatId = activity.chatId!!
                chatData.chatId = chatId
                // sendId is "MS" followed by the 32 hex characters of a random UUID with its four
                // dashes removed, giving 34 characters. The local ChatData and the outgoing map
                // carry the same sendId.
                chatData.sendId = "MS" + UUID.randomUUID().toString().replace("-", "")
                chatData.userName = activity.receiveName
                chatData.avatar = activity.receiveAvatar
                // The wire payload is a map of strings, so messageType goes out as "0" while the
                // local copy holds the Int 0. "2003" is passed as the second MResult argument.
                val message = MResult(
                    mutableMapOf(
                        "sendUserId" to UserInfoHold.userId!!,
                        "receiveUserId" to activity.receiveUserId,
                        "messageContent" to s,
                        "messageType" to "0",
                        "chatId" to activity.chatId!!,
                        "sendId" to chatData.sendId
                    ),
                    "2003"
                )
                // The explicit TypeToken makes Gson serialize using the generic MResult-of-map
                // type rather than the erased runtime class.
                ChatWebSocketManager.send(
                    gson.toJson(message, object : TypeToken<MResult<MutableMap<String, String?>>>() {}.type)
                )
                // The local copy is inserted at position 0 as soon as the frame is handed to
                // ChatWebSocketManager.send. Nothing here waits for a reply.
                activity.mChatAdapter.add(0, chatData)
                activity.mChatAdapter.notifyItemChanged(0, false)
                ChatActivity.scrollToBottom(activity)
            }
            Unit
        }

        1 -> {
            val defaultRequestCode = UserChatInfoActivity.defaultRequestCode
            val activity = target as UserChatInfoActivity
            // Every permission from getRequiredPermissions(false) must be granted, and one denial
            // is enough to show the dialog. An empty permission list makes all() true, so the
            // picker opens directly.
            if (AppUtils2.getRequiredPermissions(false).all {
                    ContextCompat.checkSelfPermission(
                        activity,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }) {
                activity.openMediaPicker()
            } else {
                // Any dialog already held in loadingDialog is dismissed, with state loss allowed,
                // before the field is replaced, so the field keeps only the newest dialog.
                val dialogFragment = activity.loadingDialog
                dialogFragment?.dismissAllowingStateLoss()
                val chatDialogFragment = ChatDialogFragment()
                activity.loadingDialog = chatDialogFragment
                // PermissionDialogAction(activity, 0) becomes the dialog's bindCallback before the
                // dialog is shown.
                chatDialogFragment.bindCallback = PermissionDialogAction(
                    activity,
                    0
                )
                chatDialogFragment.showSafely(activity.supportFragmentManager)
            }
            Unit
        }

        2 -> {
            // handshake()!! throws NullPointerException when the connection has no handshake. Each
            // peer certificate is cast to X509Certificate, so any other certificate type throws
            // ClassCastException.
            val certificateHolder = target as CertificateHolder
            certificateHolder.handshake()!!.peerCertificates.map { it as X509Certificate }
        }

        3 -> {
            val shopListFragment = target as ShopListFragment
            shopListFragment.dismiss()
            Unit
        }

        4 -> {
            val popupDialog1 = target as PopupDialog
            popupDialog1.dismiss()
            Unit
        }

        5 -> {
            val videoPlayerController = target as VideoPlayerController
            // When the player is playing, playback pauses. In every other case, including a null
            // player, play is attempted and the back button is hidden.
            if (videoPlayerController.player?.isPlaying == true) {
                videoPlayerController.pausePlayback()
            } else {
                videoPlayerController.player?.play()
                val statusListener = videoPlayerController.statusListener
                // The listener is expected to be a PlayerStatusHolder whose target is a
                // CustomVideoPlay. Any other listener type throws at these casts.
                if (statusListener != null) {
                    ((statusListener as PlayerStatusHolder).target as CustomVideoPlay).mBinding.backButton.visibility =
                        View.GONE
                }
            }
            Unit
        }

        6 -> {
            // Acts as an identity supplier and returns target unchanged.
            val value = target
            value
        }

        7 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = target as suspend FlowCollector<Any?>.() -> Unit
            // Hands target to the kotlinx flow builder as its block. The result is a cold Flow
            // whose block runs only when the flow is collected.
            FunctionAdapter(callback)
        }

        8 -> {
            val chatDialogFragment = target as ChatDialogFragment
            chatDialogFragment.dismiss()
            Unit
        }

        9 -> {
            val profileHeaderBinding = target as CommonToolBar
            // Kinds 9 to 12 share one pattern. The layout is inflated against the parent for its
            // layout params but not attached, then added with addView, and the bound root is
            // returned. Running the same kind twice on one view adds a second child.
            val inflate = LayoutInflater.from(profileHeaderBinding.context).inflate(
                R.layout.profile_header,
                profileHeaderBinding,
                false
            )
            profileHeaderBinding.addView(inflate)
            ProfileHeaderBinding.bind(inflate)
        }

        10 -> {
            val editorBinding = target as CustomEditView
            val inflate = LayoutInflater.from(editorBinding.context).inflate(
                R.layout.editor,
                editorBinding,
                false
            )
            editorBinding.addView(inflate)
            EditorBinding.bind(inflate)
        }

        11 -> {
            val errorReLoadBinding = target as ErrorReLoadView
            val inflate = LayoutInflater.from(errorReLoadBinding.context).inflate(
                R.layout.error_re_load,
                errorReLoadBinding,
                false
            )
            // This layout is inflated, added to the ErrorReLoadView and bound.
            errorReLoadBinding.addView(inflate)
            ErrorReLoadBinding.bind(inflate)
        }

        12 -> {
            val playerControlsBinding = target as ItemContentView
            // Here the player_controls layout goes into an ItemContentView, and its
            // PlayerControlsBinding is returned.
            val inflate = LayoutInflater.from(playerControlsBinding.context).inflate(
                R.layout.player_controls,
                playerControlsBinding,
                false
            )
            playerControlsBinding.addView(inflate)
            PlayerControlsBinding.bind(inflate)
        }

        13 -> {
            val addressListActivity = target as AddressListActivity
            val mainViewModel = addressListActivity.mViewModel
            // Asks the view model to reload the user's addresses. No result is returned here.
            mainViewModel.queryUserAddress()
            Unit
        }

        14 -> {
            // The "data" extra is the fixed prefix, a newline, the dynamic id and a colon. For
            // example, id 42 gives prefix + "\n42:".
            AppUtils2.buildRoute("/module_mine/activity/SuggestionActivity").withString(
                "data",
                "举报/投诉动态" + "\n" + (target as DynamicDetailActivity).mDynamicId + ":"
            ).navigation()
            Unit
        }

        15 -> {
            val activity = target as ReBackDetailActivity
            // Like kind 1, this checks that every permission is granted, but the branches differ.
            // When permissions are missing, the dialog gets an ActionHandler(activity, 5)
            // callback. When all are granted, the same permission array is passed to
            // permissionLauncher.
            val allGranted =
                AppUtils2.getRequiredPermissions(false).all {
                    ContextCompat.checkSelfPermission(
                        activity,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }
            if (!allGranted) {
                val chatDialogFragment = ChatDialogFragment()
                activity.loadingDialog = chatDialogFragment
                chatDialogFragment.bindCallback = ActionHandler(
                    activity,
                    5
                )
                chatDialogFragment.showSafely(activity.supportFragmentManager)
            } else {
                activity.permissionLauncher.launch(AppUtils2.getRequiredPermissions(false))
            }
            Unit
        }

        16 -> {
            val videoDetailBActivity = target as VideoDetailBActivity
            // The navigation bar colour comes from a resource id given as a literal. It is read
            // through getColor at the moment this kind runs.
            videoDetailBActivity.window.navigationBarColor = videoDetailBActivity.getColor(2131099698)
            Unit
        }

        17 -> {
            val wareDetailActivity = target as WareDetailActivity
            // Routes to the evaluation detail screen and passes the activity's productId as the
            // "productId" extra.
            AppUtils2.buildRoute("/module_main/activity/WareEvaluateDetailActivity").withString(
                "productId",
                wareDetailActivity.productId
            ).navigation()
            Unit
        }

        18 -> {
            val wareEvaluateActivity = target as WareEvaluateActivity
            wareEvaluateActivity.showLoading("评论中,请稍等")
            // pictureIndex and pictureList are reset before each submission, so a repeated tap
            // does not append to the previous run's entries.
            wareEvaluateActivity.pictureIndex = 0
            wareEvaluateActivity.pictureList.clear()
            // Reads the RecyclerView child at each item's index. This needs a child view at every
            // item index, and findViewById must find uploadPictureView, or it throws. The branch
            // below is taken when no row has selected pictures.
            if (wareEvaluateActivity.mWareEvaluateAdapter.items.filterIndexed { index, _ ->
                    val view =
                        wareEvaluateActivity.mWareEvaluateAdapter.recyclerView[index]
                    val uploadPictureView = view.findViewById<UploadPictureView>(R.id.uploadPictureView)!!
                    uploadPictureView.selectData.isNotEmpty()
                }.isEmpty()
            ) {
                // With no pictures anywhere, one map is built per item and the comment is sent at
                // once. For example, three items give three maps, a pictureIndex of 3 and one
                // sendOrderComment call.
                wareEvaluateActivity.mWareEvaluateAdapter.items.forEach { item ->
                    wareEvaluateActivity.pictureList.add(
                        mutableMapOf(
                            "userId" to UserInfoHold.userId,
                            "orderId" to item.orderId,
                            "orderItemId" to item.id,
                            "content" to item.content,
                            "productId" to item.productId
                        )
                    )
                    wareEvaluateActivity.pictureIndex += 1
                }
                wareEvaluateActivity.mViewModel
                    .sendOrderComment(wareEvaluateActivity.pictureList)
            } else {
                // With some pictures, each row still adds its map. Rows with pictures start
                // uploadFile with their index, and rows without pictures only advance
                // pictureIndex. For example, three rows where only row 1 has pictures give
                // pictureIndex 2 and one upload. sendOrderComment is not called on this path.
                wareEvaluateActivity.mWareEvaluateAdapter.items
                    .forEachIndexed { index, item ->
                        wareEvaluateActivity.pictureList.add(
                            mutableMapOf(
                                "userId" to UserInfoHold.userId,
                                "orderId" to item.orderId,
                                "orderItemId" to item.id,
                                "content" to item.content,
                                "productId" to item.productId
                            )
                        )
                        val view = wareEvaluateActivity.mWareEvaluateAdapter.recyclerView[index]
                        val uploadPictureView =
                            view.findViewById<UploadPictureView>(R.id.uploadPictureView)!!
                        if (uploadPictureView.selectData.isNotEmpty()) {
                            wareEvaluateActivity.mViewModel.uploadFile(
                                uploadPictureView.selectData,
                                false, "user", index
                            )
                        } else {
                            wareEvaluateActivity.pictureIndex += 1
                        }
                    }
            }
            Unit
        }

        19 -> {
            val wareEvaluateDetailActivity = target as WareEvaluateDetailActivity
            val mainViewModel = wareEvaluateDetailActivity.mViewModel
            // Loads the comments for the activity's productId through the view model.
            mainViewModel.queryProductComment(wareEvaluateDetailActivity.productId)
            Unit
        }

        20 -> {
            // Returns target cast to List<*>. A non-list target throws ClassCastException.
            val list = target as List<*>
            list
        }

        21 -> try {
            // Invokes target as a factory and casts its result to List<*>. Only
            // SSLPeerUnverifiedException is turned into an empty certificate list, and any other
            // exception propagates to the caller.
            val factory = target as () -> Any?
            factory.invoke() as List<*>
        } catch (_: SSLPeerUnverifiedException) {
            emptyList<Certificate>()
        }

        else -> {
            // Every kind not matched above ends here, so the target must be a PromptDialog.
            val popupDialog1 = target as PromptDialog
            popupDialog1.dismiss()
            Unit
        }
    }
}
