package app.message

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SwipeListBinding
import app.chat.ConversationItemDelegate
import app.common.AppUtils2
import app.livebus.Callbacks
import app.livebus.LiveDataBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.yang.lib_common.data.ChatData
import com.yang.lib_common.http.MResult
import com.yang.lib_common.ui.BaseLazyFragment
import com.yang.module_message.viewmodel.MessageViewModel
import vellarex.ChatWebSocketManager

/**
 * 消息页：会话列表（含系统通知），下拉刷新、上拉加载更多，长按删除会话
 */
@Route(path = "/module_message/fragment/MessageFragment")
class MessageFragment : BaseLazyFragment<SwipeListBinding, MessageViewModel>() {

    lateinit var mConversationAdapter: ConversationItemDelegate
    lateinit var mQuickAdapterHelper: QuickAdapterHelper

    companion object {
        private const val CHANNEL_ID = "chat_message"

        /**
         * 收到新消息：更新该会话的最后一条消息、时间和未读数并移到最前；列表中没有该会话时重新加载，
         * 然后查询未读总数
         */
        fun appendMessage(fragment: MessageFragment, chatData: ChatData) {
            moveToTop(fragment, chatData)
            fragment.mViewModel.queryAllMessageCount()
        }

        /** Updates the chat's row and moves it to the top; an unknown chat reloads the list. */
        fun moveToTop(fragment: MessageFragment, chatData: ChatData) {
            val items = fragment.mConversationAdapter.items
            val index = items.indexOfFirst { (it as ChatData).chatId == chatData.chatId }
            if (index == -1) {
                fragment.refresh()
            } else {
                val row = items[index] as ChatData
                row.messageContent = chatData.messageContent
                row.messageType = chatData.messageType
                row.updateTime = chatData.updateTime
                row.messageCount = chatData.messageCount
                fragment.mConversationAdapter.removeAt(index)
                fragment.mConversationAdapter.add(0, row)
            }
        }

        /**
         * 新消息通知
         */
        fun sendNotice(fragment: MessageFragment, chatData: ChatData) {
            val context = fragment.context ?: return
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            val notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(chatData.userName)
                .setContentText(chatData.messageContent)
                .setAutoCancel(true)
                .build()
            try {
                manager.notify(chatData.chatId.hashCode(), notification)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    override fun initViewBinding(): SwipeListBinding {
        return SwipeListBinding.inflate(layoutInflater, container, false)
    }

    override fun initUIChangeLiveData(): Callbacks {
        return mViewModel.uC
    }

    override fun initView() {
        mConversationAdapter = ConversationItemDelegate()
        mQuickAdapterHelper = QuickAdapterHelper.Builder(mConversationAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    mViewModel.pageNum++
                    mViewModel.queryChatUserList()
                }

                override fun onFailRetry() {
                    mViewModel.queryChatUserList()
                }

                override fun isAllowLoading(): Boolean = !mViewBinding.swipeRefresh.isRefreshing
            })
            .build()
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = mQuickAdapterHelper.adapter
        mConversationAdapter.setOnItemClickListener { adapter, _, position ->
            val chatData = adapter.getItem(position) as ChatData? ?: return@setOnItemClickListener
            openChat(chatData)
        }
        mConversationAdapter.setOnItemLongClickListener { adapter, _, position ->
            val chatData = adapter.getItem(position) as ChatData? ?: return@setOnItemLongClickListener false
            AlertDialog.Builder(requireContext())
                .setMessage("确定删除该会话吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除") { _, _ -> mViewModel.deleteMessage(chatData.chatId) }
                .show()
            true
        }
        mViewBinding.swipeRefresh.setOnRefreshListener { refresh() }
    }

    override fun initData() {
        refresh()
    }

    override fun initViewModel() {
        mViewModel.mChatUserListData.observe(viewLifecycleOwner) {
            mViewBinding.swipeRefresh.isRefreshing = false
            @Suppress("UNCHECKED_CAST")
            val list = (it as List<ChatData>?).orEmpty()
            if (mViewModel.pageNum == 1) {
                mConversationAdapter.submitList(list)
            } else {
                mConversationAdapter.addAll(list)
            }
            // A page shorter than pageSize is the last one.
            mQuickAdapterHelper.trailingLoadState = LoadState.NotLoading(list.size < mViewModel.pageSize)
        }
        mViewModel.uC.callback8.observe(viewLifecycleOwner) {
            mViewBinding.swipeRefresh.isRefreshing = false
            mQuickAdapterHelper.trailingLoadState = LoadState.Error(Throwable("load failed"))
        }
        mViewModel.mDeleteMessageStatusData.observe(viewLifecycleOwner) {
            refresh()
            mViewModel.queryAllMessageCount()
        }
        mViewModel.mMessageCountData.observe(viewLifecycleOwner) {
            // 未读总数交给底部标签的角标
            LiveDataBus.get().channel("refresh_message").postValue(it)
        }
        // 聊天页关闭时带回该会话最新的一条消息（未读数已清零）
        LiveDataBus.get().channel("refresh_chat_list").observe(viewLifecycleOwner) {
            val chatData = it as? ChatData ?: return@observe
            moveToTop(this, chatData)
        }
        // The unread count that this page posts for the badge comes back here: only another value reloads.
        LiveDataBus.get().channel("refresh_message").observe(viewLifecycleOwner) {
            if (it != mViewModel.mMessageCountData.value) refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // 消息页可见时由它处理聊天推送
        ChatWebSocketManager.defaultHandler = {
            @Suppress("UNCHECKED_CAST")
            ChatMessageHandler(it as MResult<Any>, this).handle()
        }
        ChatWebSocketManager.bytesHandler = ByteArrayIgnorer
    }

    /**
     * 从第一页重新加载会话列表
     */
    fun refresh() {
        mViewModel.pageNum = 1
        mViewModel.queryChatUserList()
    }

    /**
     * 系统通知打开通知页，其余打开聊天页
     */
    fun openChat(chatData: ChatData) {
        if (chatData.userId == "System" || chatData.sendUserId == "System") {
            AppUtils2.buildRoute("/module_message/activity/SystemNoticeActivity")
                .withString("receiveUserId", chatData.userId)
                .withString("chatId", chatData.chatId)
                .navigation()
        } else {
            AppUtils2.buildRoute("/module_message/activity/ChatActivity")
                .withString("receiveUserId", chatData.userId)
                .withString("chatId", chatData.chatId)
                .withString("receiveName", chatData.userName)
                .withString("receiveAvatar", chatData.avatar)
                .navigation()
        }
    }
}
