package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.CommonToolBar;
import com.yang.lib_common.widget.TimerTextView;

/**
 * Binding for a toolbar detail screen. The root LinearLayout holds a header, two lists, an action
 * bar with two buttons, and a timer.
 */
public final class ToolbarDetailBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout bodyLayout;

    public final ShapeLinearLayout actionBar;
    public final ShapeConstraintLayout headerLayout;


    public final CommonToolBar toolBar;
    public final RecyclerView listView;

    public final RecyclerView detailList;
    public final ShapeTextView leftButton;
    public final ShapeTextView rightButton;
    public final TimerTextView timerText;


    public final TextView titleText;
    public final TextView infoText;
    public final TextView descText;

    public final TextView labelText;
    public final TextView tagText;
    public final TextView noteText;

    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView statusText;
    public final TextView footerText;

    public final TextView countText;
    public final TextView dateText;
    
    
    /**
     * Two RecyclerViews and twelve TextViews follow each other, so order matters. listView comes
     * before detailList, and the text order differs from the field declaration order.
     */
    public ToolbarDetailBinding(LinearLayout rootView,
                                ShapeConstraintLayout headerLayout,
                                CommonToolBar toolBar,
                                LinearLayout bodyLayout,
                                RecyclerView listView,
                                RecyclerView detailList,
                                ShapeLinearLayout actionBar,
                                ShapeTextView leftButton,
                                ShapeTextView rightButton,
                                TimerTextView timerText,

                                TextView titleText,
                                TextView subtitleText,
                                TextView infoText,
                                TextView labelText,
                                TextView valueText,
                                TextView descText,
                                 
                                TextView noteText,
                                TextView statusText,
                                TextView countText,
                                TextView dateText,
                                TextView tagText,
                                TextView footerText) {
        this.root = rootView;
        this.headerLayout = headerLayout;
        this.toolBar = toolBar;
        this.bodyLayout = bodyLayout;
        this.listView = listView;
        this.detailList = detailList;
        this.actionBar = actionBar;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.timerText = timerText;

        this.titleText = titleText;
        this.infoText = infoText;
        this.descText = descText;

        this.labelText = labelText;
        this.tagText = tagText;
        this.noteText = noteText;
        
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.footerText = footerText;
        
        this.countText = countText;
        this.dateText = dateText;
        
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
