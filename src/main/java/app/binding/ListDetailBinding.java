/*
 * Binds the list_detail layout, a ShapeLinearLayout root with a ConstraintLayout, two
 * RecyclerViews, a footer LinearLayout and several text views. inflate builds the tree, adds it to
 * parent only if asked, and delegates to bind. bind resolves eleven views in declaration order and
 * throws on the first one missing. The fields are final, so adapters and listeners set through
 * them act on the live views for the binding's whole life.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * 双列表 + 信息区类型
 */
public final class ListDetailBinding implements ViewBinding {

  public final ShapeLinearLayout rootLayout;

  public final ConstraintLayout contentLayout;

  /**
   * firstList and secondList are separate RecyclerViews found by different ids, so setting up one
   * leaves the other unchanged.
   */
  public final RecyclerView firstList;

  public final LinearLayout footerLayout;

  public final RecyclerView secondList;

  public final ShapeTextView actionText;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ShapeTextView leftText;

  public final ShapeTextView rightText;

  public final TextView priceText;

  public final TextView noteText;

  /**
   * Stores the arguments as given; bind supplies them in this order, with the root first.
   */
  public ListDetailBinding(
      ShapeLinearLayout rootLayout,
      ConstraintLayout contentLayout,
      RecyclerView firstList,
      LinearLayout footerLayout,
      RecyclerView secondList,
      ShapeTextView actionText,
      TextView titleText,
      TextView subtitleText,
      ShapeTextView leftText,
      ShapeTextView rightText,
      TextView priceText,
      TextView noteText
  ) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.firstList = firstList;
    this.footerLayout = footerLayout;
    this.secondList = secondList;
    this.actionText = actionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.priceText = priceText;
    this.noteText = noteText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * parent must be non-null when attachToParent is true because addView is called on it; otherwise
   * it only gives the root its layout params.
   */
  @NonNull
  public static ListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShapeLinearLayout containing all eleven ids; the root cast runs only after
   * every lookup succeeds.
   */
  @NonNull
  public static ListDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // A null lookup breaks out with id on that view; if both secondList and noteText are missing,
    // secondList is reported because it is looked up earlier.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.actionText;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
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

      id = R.id.leftText;
      ShapeTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      ShapeTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new ListDetailBinding((ShapeLinearLayout) rootView, contentLayout, firstList, footerLayout, secondList, actionText, titleText, subtitleText, leftText, rightText, priceText, noteText);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
