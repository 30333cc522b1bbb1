/*
 * Feeds chat messages to a RecyclerView through seven row delegates registered under type keys 0
 * to 6. The static bindTimeLabel decides whether a message gets a visible time header by comparing
 * its creation time with the previous item in this adapter's list against timeGapMillis.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import app.common.AppUtils2;
import binding.ItemHeaderBinding;
import app.util.ListUtils;
import com.yang.lib_common.data.ChatData;
import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.ArrayList;
import java.util.Date;

public final class ChatAdapter extends BaseMultiItemAdapter<Object> {
    /**
     * Ten minutes in milliseconds (600,000); a gap of at least this between neighbouring messages
     * shows the header.
     */
    public final int timeGapMillis = 10 * 60 * 1000;

    {
        // 注册 ViewHolder
        {ChatTextDelegate delegate = new ChatTextDelegate(this);addItemType(0, delegate);}
        {AvatarTextDelegate delegate = new AvatarTextDelegate(this);addItemType(1, delegate);}
        {ImageMessageDelegate delegate = new ImageMessageDelegate(this);addItemType(2, delegate);}
        {SelfImageItemDelegate delegate = new SelfImageItemDelegate(this);addItemType(3, delegate);}
        {OtherImageItemDelegate delegate = new OtherImageItemDelegate(this);addItemType(4, delegate);}
        {ChatImageDelegate delegate = new ChatImageDelegate(this);addItemType(5, delegate);}
        {TipTextDelegate delegate = new TipTextDelegate();addItemType(6, delegate);}
        // Sets the listener the adapter asks for each item's type key.
        onItemViewType(new androidx.media3.datasource.cache.bzdobzdzz(14));
    }

    public ChatAdapter(ArrayList<ChatData> items) {
        super(items);
    }

    public static final void bindTimeLabel(ChatAdapter temp, ChatData msg, int pos, ItemHeaderBinding binding) {
        if (msg == null) return;

        long cur = msg.getCreateTime();
        TextView headerLabel = binding.textButton;
        View rootLayout = binding.rootView;

        // A zero creation or update time hides the whole header and leaves its text untouched.
        if (cur == 0 || msg.getUpdateTime() == 0) {
            rootLayout.setVisibility(View.GONE);
            return;
        }

        Date curTime = new Date(msg.getCreateTime());
        String timeStr = AppUtils2.formatRelativeTime(curTime, "yyyy/MM/dd/ HH:mm");

        boolean show;
        // The first row always shows its time.
        if (pos == 0) {
            show = true;
        } else {
            ChatData prevMsg = (ChatData) ListUtils.getOrNull(pos - 1, temp.getItems());
            if (prevMsg == null) {
                // 没有上一条时只更新文本，可见性不变
                headerLabel.setText(timeStr);
                return;
            }
            Date prevTime = new Date(prevMsg.getCreateTime());
            // Absolute difference, so the order of the two times doesn't matter: messages 9
            // minutes apart give 540,000, below the gap, so the header is hidden; exactly 10
            // minutes shows it.
            long delta = Math.abs(curTime.getTime() - prevTime.getTime());
            show = delta >= temp.timeGapMillis;
        }

        rootLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        headerLabel.setText(timeStr);
    }
}
