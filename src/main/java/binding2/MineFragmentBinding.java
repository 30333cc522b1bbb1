/*
 * Gives typed access to the mine_fragment layout, whose top element is a NestedScrollView. It
 * holds 26 views found by id: cards, rows, four ItemContentView entries, three columns, a footer,
 * a RecyclerView, an avatar image, several text views and two ShapeTextView buttons. inflate can
 * attach the tree to a parent before handing its root to bind. bind resolves every child in the
 * constructor's parameter order and throws a NullPointerException naming the first id it cannot
 * find, so a binding is either complete or not made at all.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.ItemContentView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_mine.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class MineFragmentBinding implements ViewBinding {
    /**
     * The only view not found by id; it is the object handed to bind, cast to NestedScrollView,
     * and returned by getRoot.
     */
    public final NestedScrollView scrollRoot;

    /**
     * The three cards are ShapeConstraintLayout while the rows are ShapeLinearLayout; bind's typed
     * lookups rely on the layout declaring each id on a view of the matching class.
     */
    public final ShapeConstraintLayout topCard;

    public final ShapeConstraintLayout middleCard;

    public final ShapeLinearLayout firstRow;

    public final ShapeConstraintLayout bottomCard;

    public final ShapeLinearLayout secondRow;

    public final ShapeLinearLayout thirdRow;

    public final ShapeLinearLayout fourthRow;

    /**
     * The four ItemContentView fields share one type, so only their ids distinguish them; mixing
     * up two ids compiles and binds the wrong entry.
     */
    public final ItemContentView itemOne;

    public final ItemContentView itemTwo;

    public final ItemContentView itemThree;

    public final ItemContentView itemFour;

    /**
     * Three plain LinearLayout columns, looked up after the four items and before the footer.
     */
    public final LinearLayout leftColumn;

    public final LinearLayout centerColumn;

    public final LinearLayout rightColumn;

    public final ShapeLinearLayout footerRow;

    /**
     * A RecyclerView found below the root; this binding only holds the reference and sets no
     * adapter or layout manager.
     */
    public final RecyclerView listView;

    public final ShapeableImageView avatarImage;

    /**
     * The six TextView fields from nameText to statusText are looked up consecutively, so a layout
     * missing several of them reports only nameText's id if it is among them.
     */
    public final TextView nameText;

    public final TextView idText;

    public final TextView levelText;

    public final TextView scoreText;

    public final TextView dateText;

    public final TextView statusText;

    /**
     * Both buttons are ShapeTextView, with descriptionText looked up between them.
     */
    public final ShapeTextView actionButton;

    public final TextView descriptionText;

    public final ShapeTextView shareButton;

    /**
     * Twenty-seven parameters: the root first, then the 26 children in bind's lookup order. Adding
     * a view means adding it here, as a field, and as a lookup in bind, in matching positions.
     */
    public MineFragmentBinding(NestedScrollView scrollRoot1, ShapeConstraintLayout topCard1, ShapeConstraintLayout middleCard1, ShapeLinearLayout firstRow1, ShapeConstraintLayout bottomCard1, ShapeLinearLayout secondRow1, ShapeLinearLayout thirdRow1, ShapeLinearLayout fourthRow1, ItemContentView itemOne1, ItemContentView itemTwo1, ItemContentView itemThree1, ItemContentView itemFour1, LinearLayout leftColumn1, LinearLayout centerColumn1, LinearLayout rightColumn1, ShapeLinearLayout footerRow1, RecyclerView listView1, ShapeableImageView avatarImage1, TextView nameText1, TextView idText1, TextView levelText1, TextView scoreText1, TextView dateText1, TextView statusText1, ShapeTextView actionButton1, TextView descriptionText1, ShapeTextView shareButton1) {
        scrollRoot = scrollRoot1;
        topCard = topCard1;
        middleCard = middleCard1;
        firstRow = firstRow1;
        bottomCard = bottomCard1;
        secondRow = secondRow1;
        thirdRow = thirdRow1;
        fourthRow = fourthRow1;
        itemOne = itemOne1;
        itemTwo = itemTwo1;
        itemThree = itemThree1;
        itemFour = itemFour1;
        leftColumn = leftColumn1;
        centerColumn = centerColumn1;
        rightColumn = rightColumn1;
        footerRow = footerRow1;
        listView = listView1;
        avatarImage = avatarImage1;
        nameText = nameText1;
        idText = idText1;
        levelText = levelText1;
        scoreText = scoreText1;
        dateText = dateText1;
        statusText = statusText1;
        actionButton = actionButton1;
        descriptionText = descriptionText1;
        shareButton = shareButton1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the scroll container, so callers that attach the binding's view attach the whole
        // scrolling page.
        return this.scrollRoot;
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false applies its layout params to the root without attaching
        // it; attachToParent true then adds it through addView and so needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The lookups below follow the constructor's parameter order exactly; the first null
            // breaks out of the labeled block, skipping the constructor call.
            id = R.id.topCard;
            ShapeConstraintLayout topCard = ViewBindings.findChildViewById(rootView, id);
            if (topCard == null) {
                break missingId;
            }

            id = R.id.middleCard;
            ShapeConstraintLayout middleCard = ViewBindings.findChildViewById(rootView, id);
            if (middleCard == null) {
                break missingId;
            }

            // Rows and cards interleave here (firstRow sits between middleCard and bottomCard),
            // matching the constructor rather than grouping by type.
            id = R.id.firstRow;
            ShapeLinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = R.id.bottomCard;
            ShapeConstraintLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard == null) {
                break missingId;
            }

            id = R.id.secondRow;
            ShapeLinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = R.id.thirdRow;
            ShapeLinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = R.id.fourthRow;
            ShapeLinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
            if (fourthRow == null) {
                break missingId;
            }

            // Worked case: if itemOne and itemTwo exist but itemThree does not, id still holds
            // R.id.itemThree at the break. The message then names itemThree, and the views already
            // found are dropped.
            id = R.id.itemOne;
            ItemContentView itemOne = ViewBindings.findChildViewById(rootView, id);
            if (itemOne == null) {
                break missingId;
            }

            id = R.id.itemTwo;
            ItemContentView itemTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTwo == null) {
                break missingId;
            }

            id = R.id.itemThree;
            ItemContentView itemThree = ViewBindings.findChildViewById(rootView, id);
            if (itemThree == null) {
                break missingId;
            }

            id = R.id.itemFour;
            ItemContentView itemFour = ViewBindings.findChildViewById(rootView, id);
            if (itemFour == null) {
                break missingId;
            }

            // The columns are searched by id across the whole tree below the root, not just within
            // a particular card.
            id = R.id.leftColumn;
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = R.id.centerColumn;
            LinearLayout centerColumn = ViewBindings.findChildViewById(rootView, id);
            if (centerColumn == null) {
                break missingId;
            }

            id = R.id.rightColumn;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            id = R.id.footerRow;
            ShapeLinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            // listView is the only RecyclerView here, but it is still matched by id rather than by
            // type.
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The profile group starts here: an avatar image followed by six text views, each
            // required.
            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.idText;
            TextView idText = ViewBindings.findChildViewById(rootView, id);
            if (idText == null) {
                break missingId;
            }

            id = R.id.levelText;
            TextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The last lookup; reaching the constructor call means all 26 children were found.
            id = R.id.shareButton;
            ShapeTextView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds, so a wrong root type surfaces as
            // ClassCastException rather than the missing-view message.
            return new MineFragmentBinding((NestedScrollView) rootView, topCard, middleCard, firstRow, bottomCard, secondRow, thirdRow, fourthRow, itemOne, itemTwo, itemThree, itemFour, leftColumn, centerColumn, rightColumn, footerRow, listView, avatarImage, nameText, idText, levelText, scoreText, dateText, statusText, actionButton, descriptionText, shareButton);
        }
        // The message carries the full resource name of the single id that failed, never a list of
        // all missing ones.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
