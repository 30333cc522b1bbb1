/*
 * Binds a LinearLayout root and its twenty-eight children. These are a ShapeConstraintLayout
 * header, a CommonToolBar, a body LinearLayout, two RecyclerViews, a ShapeLinearLayout action bar,
 * two ShapeTextView buttons, a TimerTextView and twenty TextViews. The short constructor leaves
 * the seven price and order-info TextViews null; the long one, which is what bind calls, fills
 * every field. inflate builds the layout detached and calls bind, which looks up the children in
 * order and throws on the first one missing. Four getters return detailList, headerLayout,
 * rightButton and leftButton under other names.
 */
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
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

public final class ToolbarDetailBinding implements ViewBinding {
    /**
     * root is the view passed to bind, while bodyLayout is a separate LinearLayout found by id
     * below it.
     */
    public final LinearLayout root;
    public final LinearLayout bodyLayout;

    public final ShapeLinearLayout actionBar;
    public final ShapeConstraintLayout headerLayout;


    public final CommonToolBar toolBar;
    /**
     * listView and detailList are both RecyclerViews, told apart only by id. getWareRecyclerView
     * returns detailList.
     */
    public final RecyclerView listView;

    public final RecyclerView detailList;
    public final ShapeTextView leftButton;
    public final ShapeTextView rightButton;
    /**
     * The binding only stores this TimerTextView and calls nothing on it.
     */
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

    // Price rows and order-info rows of the order screen.
    public final TextView payMoney;
    /**
     * These seven fields are null when the short constructor is used, so code that may receive
     * such a binding must check them before use.
     */
    public final TextView payDiscount;
    public final TextView transportDiscount;
    public final TextView transportPrice;
    public final TextView totalPriceText;
    public final TextView timeText;
    public final TextView alipayText;
    
    
    /**
     * Parameter order follows titleText, subtitleText, infoText, labelText, valueText, descText,
     * noteText, statusText, countText, dateText, tagText, footerText. This is not the field
     * declaration order, so callers must follow this list.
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
        
        // Every final field must be assigned in each constructor, so the seven fields that are not
        // passed in are set to null explicitly. Without these lines the class would not compile.
        this.payMoney = null;
        this.payDiscount = null;
        this.transportDiscount = null;
        this.transportPrice = null;
        this.totalPriceText = null;
        this.timeText = null;
        this.alipayText = null;
    }

    /** All views, including the price and order-info rows of the order screen. */
    public ToolbarDetailBinding(LinearLayout rootView, ShapeConstraintLayout headerLayout,
                                CommonToolBar toolBar, LinearLayout bodyLayout, RecyclerView listView,
                                RecyclerView detailList, ShapeLinearLayout actionBar,
                                ShapeTextView leftButton, ShapeTextView rightButton,
                                TimerTextView timerText, TextView titleText, TextView subtitleText,
                                TextView infoText, TextView labelText, TextView valueText,
                                TextView descText, TextView noteText, TextView statusText,
                                TextView countText, TextView dateText, TextView tagText,
                                TextView footerText, TextView payMoney, TextView payDiscount,
                                TextView transportDiscount, TextView transportPrice,
                                TextView totalPriceText, TextView timeText, TextView alipayText) {
        // The first twenty-two parameters match the short constructor position for position. The
        // seven price and order-info views follow them.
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
        this.payMoney = payMoney;
        this.payDiscount = payDiscount;
        this.transportDiscount = transportDiscount;
        this.transportPrice = transportPrice;
        this.totalPriceText = totalPriceText;
        this.timeText = timeText;
        this.alipayText = alipayText;
    }

    /** The goods list of the order screen (detailList). */
    public RecyclerView getWareRecyclerView() {
        return detailList;
    }

    /** The address header; tapping it opens the address list. */
    public ShapeConstraintLayout getClAddress() {
        return headerLayout;
    }

    /** The pay button of the action bar (rightButton). */
    public ShapeTextView getStvPay() {
        // These getters follow the layout ids. If the ids of rightButton and leftButton were
        // swapped, getStvPay and getStvCancel would return each other's button.
        return rightButton;
    }

    /** The cancel button of the action bar (leftButton). */
    public ShapeTextView getStvCancel() {
        return leftButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the returned root is detached and drops any layout params
        // declared on it in XML.
        return bind(inflater.inflate(R.layout.toolbar_detail, null, false));
    }

    @NonNull
    public static ToolbarDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups follow the long constructor's parameter order. The first null breaks out
            // with id naming that view.
            id = R.id.headerLayout;
            ShapeConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.toolBar;
            CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.detailList;
            RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
            if (detailList == null) {
                break missingId;
            }

            id = R.id.actionBar;
            ShapeLinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.leftButton;
            ShapeTextView leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.rightButton;
            ShapeTextView rightButton = ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.timerText;
            TimerTextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // These seven lookups are required like the others. A binding from bind therefore
            // never has null price fields; only one built with the short constructor can.
            id = R.id.payMoney;
            TextView payMoney = ViewBindings.findChildViewById(rootView, id);
            if (payMoney == null) {
                break missingId;
            }

            id = R.id.payDiscount;
            TextView payDiscount = ViewBindings.findChildViewById(rootView, id);
            if (payDiscount == null) {
                break missingId;
            }

            id = R.id.transportDiscount;
            TextView transportDiscount = ViewBindings.findChildViewById(rootView, id);
            if (transportDiscount == null) {
                break missingId;
            }

            id = R.id.transportPrice;
            TextView transportPrice = ViewBindings.findChildViewById(rootView, id);
            if (transportPrice == null) {
                break missingId;
            }

            id = R.id.totalPriceText;
            TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.alipayText;
            TextView alipayText = ViewBindings.findChildViewById(rootView, id);
            if (alipayText == null) {
                break missingId;
            }

            // Uses the twenty-nine-argument constructor. The cast throws ClassCastException unless
            // the root is a LinearLayout.
            return new ToolbarDetailBinding((LinearLayout) rootView, headerLayout, toolBar, bodyLayout, listView, detailList, actionBar, leftButton, rightButton, timerText, titleText, subtitleText, infoText, labelText, valueText, descText, noteText, statusText, countText, dateText, tagText, footerText, payMoney, payDiscount, transportDiscount, transportPrice, totalPriceText, timeText, alipayText);
        }
        // Only a break reaches this line, so id is the first of the twenty-eight ids whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
