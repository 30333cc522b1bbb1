/*
 * Runs a single conversation screen over the shared ChatWebSocketManager. It reads the partner's
 * id, name and avatar and the chat id from the launching intent, and loads history through
 * MessageViewModel when a chat id exists. It then builds a reversed message list, an emoji grid
 * and a function list, and installs the socket handlers. It sends an entry frame with code "2002"
 * and a clear frame with code "2006", and picked media goes to uploadFile. On leaving, it posts
 * the newest message to the chat list channel, and it releases the socket handler only while this
 * instance still owns it.
 */
package com.yang.module_message.ui.activity

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import app.chat.ChatAdapter
import app.chat.EmojiDelegate
import app.chat.FunctionDelegate
import app.chat.ui.ChatActionListener
import app.chat.ui.MultiCallback as ChatAdapterListener
import app.chat.ui.ChatCallbackAction as ChatCallback
import app.message.ByteArrayIgnorer
import app.chat.ui.ChatInfoNavigator
import app.chat.ui.ChatItemClickListener
import app.chat.ui.ChatSendClickListener
import app.chat.ui.ChatInitViewAction as InitViewAction
import weldaTo.FunctionObserver as LiveDataObserver
import app.chat.ui.MultiTextWatcher
import app.chat.ui.CaptureFragment as SwitchAction
import app.chat.ui.ViewTouchListener
import app.common.BottomSheetHelper
import app.common.AppUtils2.dateTimeFormat as dateFormat
import app.common.AppUtils2.gson
import app.common.ImageLoader
import app.common.setThrottledClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.LocalImageData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.http.MResult
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_message.R
import com.yang.module_message.data.EmojiData
import com.yang.module_message.data.FunctionData
import com.yang.module_message.viewmodel.MessageViewModel

import app.mediapreview.ChatDialogFragment

import com.chad.library.adapter4.QuickAdapterHelper

import binding.ChatBinding

import vellarex.ChatWebSocketManager
import vellarex.SinkFunction

import java.util.Date

/**
 * 聊天详情
 */
@Route(path = "/module_message/activity/ChatActivity")
class ChatActivity : BaseActivity<ChatBinding, MessageViewModel>() {

    /**
     * Dismissed with state loss allowed and set to null in onDestroy, so the activity holds no
     * fragment after teardown.
     */
    var dialogFragment: ChatDialogFragment? = null

    var isSending: Boolean = false
    var isRefreshing: Boolean = false
    /**
     * Wraps mChatAdapter with a trailing load-state adapter; the list shows the helper's combined
     * adapter, not mChatAdapter directly.
     */
    lateinit var mQuickAdapterHelper: QuickAdapterHelper
    lateinit var mFunctionAdapter: FunctionDelegate//功能适配器
    lateinit var mChatAdapter: ChatAdapter  //聊天消息适配器
    lateinit var mEmojiAdapter: EmojiDelegate //emoji适配器
    /**
     * Stays empty when the intent lacks the extra, and is then sent as "" in the entry and clear
     * frames.
     */
    var receiveUserId: String = ""  //对方用户ID
    var receiveName = "" //对方名字
    var receiveAvatar = "" //对方头像
    /**
     * While null, no history is queried and sendClearMessage sends nothing, but the entry frame
     * still goes out with chatId "".
     */
    var chatId: String? = null
    val imageLimit = 9  // 图片限制
    val videoLimit = 3  // 视频限制
    private val selectedMediaList = mutableListOf<LocalImageData>()

    companion object {
        const val DEFAULT_VALUE = 0

        /** Request code of the media picker, checked in onActivityResult. */
        const val defaultRequestCode = 20000

        /**滑动到后聊天底部*/
        fun scrollToBottom(activity: ChatActivity) {
            // With reverseLayout, position 0 is drawn at the bottom, so scrolling to 0 shows the
            // newest end; an empty list skips the scroll.
            if (activity.mChatAdapter.items.isNotEmpty()) {
                activity.mViewBinding.listView.smoothScrollToPosition(0)
            }
        }
    }

    override fun initViewBinding(): ChatBinding {
        return ChatBinding.inflate(layoutInflater)
    }

    /**
     * 清空消息
     */
    fun sendClearMessage() {

        // Sends nothing without a chat id. Otherwise the frame carries both user ids and the chat
        // id under code "2006"; UserInfoHold.userId!! throws if no user id is set.
        chatId?.let {
            val map = mutableMapOf<String, String>()
            map["receiveUserId"] = receiveUserId
            map["sendUserId"] = UserInfoHold.userId!!
            map["chatId"] = it
            // The explicit TypeToken makes Gson serialize with the full generic type
            // MResult<Map<String, String>> rather than the erased runtime class.
            ChatWebSocketManager.send(
                gson.toJson(MResult(map, "2006"), object : TypeToken<MResult<Map<String, String>>>() {}.type)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent ends here, so a cancelled picker that returns no data does nothing.
        data ?: return
        if (requestCode == 20000) {
            if (resultCode == Activity.RESULT_OK) {
                // The "data" extra is a JSON array of LocalImageData; a missing extra or an empty
                // array triggers no upload.
                data.getStringExtra("data")?.let { dataList ->
                    val list = gson.fromJson<List<LocalImageData>>(dataList,
                        object : TypeToken<List<LocalImageData>>() {}.type)
                    if (list.isNotEmpty()) {
                        mViewModel.uploadFile(list)
                    }
                }
            }
        }
    }


    override fun finish() {
        super.finish()
        // Nothing is posted and no clear frame is sent when the list is empty.
        if (mChatAdapter.items.isNotEmpty()) {
            // 更新列表消息
            app.livebus.LiveDataBus.get().channel("refresh_chat_list")
                .postValue((mChatAdapter.items[0] as ChatData).apply {
                    messageCount = 0
                })
            sendClearMessage()
        }
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires.
     */
    val chatPermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), ChatActionListener<Any>(this, 0)
    )

    override fun initData() {
        // Each extra falls back to the field's current value, so a missing extra keeps the default
        // rather than becoming null.
        receiveUserId = intent.getStringExtra("receiveUserId") ?: receiveUserId
        chatId = intent.getStringExtra("chatId") ?: chatId
        receiveName = intent.getStringExtra("receiveName") ?: receiveName
        receiveAvatar = intent.getStringExtra("receiveAvatar") ?: receiveAvatar
        if (chatId != null) {
            mViewModel.queryChatHistoryList(chatId!!)
        }
    }

    override fun initView() {

        BottomSheetHelper().also {
            it.setup(mViewBinding.headerLayout, true, InitViewAction(this, 1))
        }

        // 聊天列表初始化
        mChatAdapter = ChatAdapter(arrayListOf())
        // The helper adds the load-state adapter after the chat items; the RecyclerView must get
        // mQuickAdapterHelper.adapter for it to appear.
        mQuickAdapterHelper = QuickAdapterHelper.Builder(mChatAdapter)
            .setTrailingLoadStateAdapter(ChatAdapterListener(this@ChatActivity, 0))
            .build()
        mViewBinding.listView
            .setAdapter(mQuickAdapterHelper.adapter)

        mChatAdapter.addOnItemChildClickListener(R.id.ivAvatar, ChatItemClickListener(this))



        (mViewBinding.listView.layoutManager as LinearLayoutManager).reverseLayout = true
        mViewBinding.listView.setOnTouchListener(ViewTouchListener(this, 0))

        scrollToBottom(this)

        //表情初始化
        mEmojiAdapter = EmojiDelegate()
        // Fourteen entries are added; several ids repeat, so the grid shows repeated images.
        val emojiList = mutableListOf<EmojiData>()
        emojiList.add(EmojiData(2131230938))
        emojiList.add(EmojiData(2131230939))
        emojiList.add(EmojiData(2131230940))
        emojiList.add(EmojiData(2131230941))
        emojiList.add(EmojiData(2131230942))
        emojiList.add(EmojiData(2131230938))
        emojiList.add(EmojiData(2131230939))
        emojiList.add(EmojiData(2131230940))
        emojiList.add(EmojiData(2131230941))
        emojiList.add(EmojiData(2131230942))
        emojiList.add(EmojiData(2131230938))
        emojiList.add(EmojiData(2131230939))
        emojiList.add(EmojiData(2131230940))
        emojiList.add(EmojiData(2131230942))
        mEmojiAdapter.submitList(emojiList)
        mEmojiAdapter.setOnItemClickListener(ChatActionListener(this, 1))
        mViewBinding.gridView.adapter = mEmojiAdapter
        //功能列表初始化
        mFunctionAdapter = FunctionDelegate()
        val functionList = mutableListOf<FunctionData>()
        // Only one function entry exists, so the function panel shows a single item.
        functionList.add(FunctionData(2131230972, "发图片/视频"))
        mFunctionAdapter.submitList(functionList)
        mFunctionAdapter.setOnItemClickListener(ChatActionListener(this, 2))
        mViewBinding.recyclerView.adapter = mFunctionAdapter

        //输入框的监听
        mViewBinding.inputEdit.addTextChangedListener(MultiTextWatcher(this, 0))
        //加锁防止抖动
        mViewBinding.submitButton.setThrottledClick(SwitchAction(this, 0))

        // websocket 回调
        ChatWebSocketManager.defaultHandler = ChatCallback(this, 3)
        ChatWebSocketManager.bytesHandler =
            ByteArrayIgnorer

        // 发送进入聊天的消息
        val intoMessage = mutableMapOf<String, String>()
        intoMessage["receiveUserId"] = receiveUserId
        intoMessage["sendUserId"] = UserInfoHold.userId!!
        intoMessage["chatId"] = chatId ?: ""
        intoMessage["messageContent"] = dateFormat.format(Date()) + "创建"
        intoMessage["messageType"] = "4"
        // Sent under code "2002" with the same generic TypeToken as the clear frame.
        ChatWebSocketManager.send(
            gson.toJson(MResult(intoMessage, "2002"), object : TypeToken<MResult<Map<String, String>>>() {}.type)
        )

        // The clear frame follows the entry frame, and it is skipped when chatId is null.
        sendClearMessage()

        mViewBinding.apply {
            //设置工具栏内容
            toolbar.setCenterContent(receiveName)
            //设置背景
            ImageLoader.loadImage(this@ChatActivity, UserInfoHold.userInfo?.chatBg, backIcon)
            toolbar.mBinding.avatarImage.setThrottledClick(ChatInfoNavigator)
            toolbar.mBinding.avatarImage.visibility = android.view.View.VISIBLE
            clearIcon.setOnClickListener(ChatSendClickListener(this, this@ChatActivity))

            sendIcon.setOnClickListener(ChatSendClickListener(this@ChatActivity, this))
        }


    }


    override fun initViewModel() {
        // Each observer is tied to this activity's lifecycle, so LiveData stops delivering to it
        // once the activity is destroyed.
        mViewModel.mChatHistoryListData.observe(this, LiveDataObserver(ChatCallback(this, 0), 0))
        mViewModel.mUploadFileListData.observe(this, LiveDataObserver(ChatCallback(this, 1), 0))


        // 订阅事件
        app.livebus.LiveDataBus.get()
            .channel("event_refresh_user_info")
            .observe(this, LiveDataObserver(ChatCallback(this, 2), 0))
    }


    override fun onDestroy() {
        // dismissAllowingStateLoss avoids an exception when state was already saved during
        // teardown; it comes before super, after which the prompt has no fragment manager.
        if (dialogFragment != null) {
            dialogFragment?.dismissAllowingStateLoss()
        }
        dialogFragment = null
        super.onDestroy()
        // The message tab may have taken the socket back before this screen is destroyed.
        if ((ChatWebSocketManager.defaultHandler as? ChatCallback)?.activity === this) {
            ChatWebSocketManager.defaultHandler = SinkFunction.DEFAULT_SINK
        }

    }

    override fun onResume() {
        super.onResume()
        try {
            // Runs on every resume. cancelAll clears all of this app's notifications, and any
            // exception is only printed, so resume still completes.
            ChatWebSocketManager.startClient()
            val  notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
