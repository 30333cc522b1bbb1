package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * 双列表 + 信息区类型
 */
public final class ListDetailBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
   */
  public final ShapeLinearLayout rootLayout;

  public final ConstraintLayout contentLayout;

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
   * The two RecyclerViews, three ShapeTextViews and four TextViews map to fields by position
   * alone, so the call order must match the parameter list.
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
}
