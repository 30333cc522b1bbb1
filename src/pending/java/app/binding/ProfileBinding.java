package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;

/**
 * 头像 + 列表 + 动画 + 三行布局类型
 */
public final class ProfileBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
   */
  public final LinearLayout rootLayout;

  public final RecyclerView recyclerView;

  public final ShapeableImageView avatarImage;

  public final LottieAnimationView animationView;

  public final LinearLayout firstRow;
  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;
  public final TextView nameText;

  public final TextView emailText;

  public final TextView phoneText;

  public final ShapeTextView actionText;

  public final TextView statusText;

  public final TextView dateText;

  /**
   * Thirteen views in parameter order; the three rows are LinearLayouts and most texts are
   * TextViews, so a swap compiles silently.
   */
  public ProfileBinding(
      LinearLayout rootLayout,
      RecyclerView recyclerView,
      ShapeableImageView avatarImage,
      LottieAnimationView animationView,
      LinearLayout firstRow,
      LinearLayout secondRow,
      LinearLayout thirdRow,
      TextView nameText,
      TextView emailText,
      TextView phoneText,
      ShapeTextView actionText,
      TextView statusText,
      TextView dateText
  ) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.avatarImage = avatarImage;
    this.animationView = animationView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.actionText = actionText;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
