/*
 * Shows one chat's history in a list and keeps the chat server in step with it. It reads the
 * receiver and chat ids from the launching intent, asks the view model for that chat's history
 * when a chat id is present, and sends each history update to SystemNoticeCallbacks. initView sets
 * up the adapter and click listeners, points the socket manager's handlers at this screen, then
 * sends two payloads built from those ids, so their values depend on initData having run first. On
 * finish, the first list item is posted with a zero count on the "refresh_chat_list" channel, and
 * the clear payload is sent again.
 */
package com.yang.module_message.ui.activity

import com.chad.library.adapter4.QuickAdapterHelper
import androidx.recyclerview.widget.ConcatAdapter
import app.chat.ChatAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.data.UserInfoHold
import com.yang.lib_common.http.MResult
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_message.R
import com.yang.module_message.viewmodel.MessageViewModel
import app.binding.RecyclerBinding as ActivitySystemNoticeBinding
import weldaTo.FunctionObserver as LiveDataObserver
import app.chat.ui.MultiCallback as LoadMoreCallback
import app.message.ByteArrayIgnorer
import app.chat.ui.SystemNoticeListUpdater as SystemNoticeCallbacks
import app.chat.ui.SystemNoticeItemClickListener
import app.common.AppUtils2 as AppUtils
import app.common.toJson
import vellarex.ChatWebSocketManager
import java.util.Date

@Route(path = "/module_message/activity/SystemNoticeActivity")
class SystemNoticeActivity : BaseActivity<ActivitySystemNoticeBinding, MessageViewModel>() {

    /**
     * A null chat id means no history query and no "2006" payload, while the "2002" payload in
     * initView sends an empty string instead.
     */
    var chatId: String? = null
    /**
     * Stays empty when the intent has no "receiveUserId" extra.
     */
    var receiveUserId: String = ""
    lateinit var mChatAdapter: ChatAdapter
    lateinit var mQuickAdapterHelper: QuickAdapterHelper

    override fun initViewBinding(): ActivitySystemNoticeBinding {
        return ActivitySystemNoticeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The Elvis fallback keeps the current value when the extra is missing, and the same goes
        // for chatId below.
        receiveUserId = intent.getStringExtra("receiveUserId") ?: receiveUserId
        chatId = intent.getStringExtra("chatId") ?: chatId
        chatId?.let {
            mViewModel.queryChatHistoryList(it)
        }
    }

    override fun initViewModel() {
        mViewModel.mChatHistoryListData.run {
            observe(
                this@SystemNoticeActivity,
                LiveDataObserver(SystemNoticeCallbacks(this@SystemNoticeActivity, 0), 1)
            )
        }
    }

    override fun initView() {
        mChatAdapter = ChatAdapter(ArrayList())
        mQuickAdapterHelper = QuickAdapterHelper.Builder(mChatAdapter)
            .setTrailingLoadStateAdapter(LoadMoreCallback(this, 1)).build()
        // The helper's combined adapter is set here, not mChatAdapter itself, so that the trailing
        // load-state adapter is part of the list.
        mViewBinding.recyclerView.adapter = mQuickAdapterHelper.adapter
        mChatAdapter.addOnItemChildClickListener(
            R.id.ivAvatar,
            SystemNoticeItemClickListener(this, 0)
        )
        mChatAdapter.addOnItemChildClickListener(
            R.id.tvMessage, SystemNoticeItemClickListener(this, 1)
        )
        // Scrolls only if the adapter already holds items.
        scrollToTop()
        // Both handlers are fields on the shared ChatWebSocketManager object, so these assignments
        // replace any handlers set earlier. Each incoming payload is passed to a new
        // SystemNoticeCallbacks in mode 1.
        ChatWebSocketManager.defaultHandler = { SystemNoticeCallbacks(this, 1).invoke(it) }
        ChatWebSocketManager.bytesHandler = ByteArrayIgnorer
        // Tell the server that this chat has been opened
        ChatWebSocketManager.send(
            MResult(
                mapOf(
                    "receiveUserId" to receiveUserId,
                    "sendUserId" to UserInfoHold.userId!!,
                    "chatId" to chatId.orEmpty(),
                    "messageContent" to AppUtils.dateTimeFormat.format(Date()) + "创建",
                    "messageType" to "4"
                ),
                "2002"
            ).toJson()
        )
        sendClearMessage()
        mViewBinding
    }

    /**
     * Sends a "2006" payload for the current chat. It is called from initView and again from
     * finish, and does nothing while chatId is null. The `!!` throws if UserInfoHold.userId is
     * null.
     */
    fun sendClearMessage() {
        chatId?.let {
            ChatWebSocketManager.send(
                MResult(
                    mapOf(
                        "receiveUserId" to receiveUserId,
                        "sendUserId" to UserInfoHold.userId!!,
                        "chatId" to it
                    ),
                    "2006"
                ).toJson()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the client on every resume, including the first one after creation.
        ChatWebSocketManager.startClient()
    }

    /**
     * Side effects run after super.finish and only when the list has items. items[0] must be a
     * ChatData or the cast throws. apply changes that item in place, so the posted object is the
     * adapter's own element, with messageCount set to 0.
     */
    override fun finish() {
        super.finish()
        if (mChatAdapter.items.isNotEmpty()) {
            app.livebus.LiveDataBus.get().channel("refresh_chat_list")
                .postValue((mChatAdapter.items[0] as ChatData).apply {
                    messageCount = 0
                })
            sendClearMessage()
        }
    }

    fun scrollToTop() {
        if (mChatAdapter.items.isNotEmpty()) {
            mViewBinding.recyclerView.smoothScrollToPosition(0)
        }
    }

}
