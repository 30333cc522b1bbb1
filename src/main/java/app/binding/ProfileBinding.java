/*
 * Binds a profile layout with a LinearLayout root holding a RecyclerView, a ShapeableImageView, a
 * Lottie animation, three row layouts and several text views. bind is the only way in: the caller
 * inflates the layout, and bind resolves twelve children in a fixed order. It throws with the
 * first missing id, or else wraps the children with the cast root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;

/**
 * 头像 + 列表 + 动画 + 三行布局类型
 */
public final class ProfileBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  /**
   * Found under R.id.rvChild, not under an id matching the field name.
   */
  public final RecyclerView recyclerView;

  public final ShapeableImageView avatarImage;

  public final LottieAnimationView animationView;

  public final LinearLayout firstRow;
  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;
  public final TextView nameText;

  /**
   * Found under R.id.tvLikeCount; the field name does not match the id it is looked up by.
   */
  public final TextView emailText;

  public final TextView phoneText;

  public final ShapeTextView actionText;

  public final TextView statusText;

  public final TextView dateText;

  /**
   * Stores references only; bind passes them in this order, and no null checks happen here.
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

  /**
   * There is no inflate counterpart, so rootView must come from the caller's own inflation or an
   * existing view tree, and its root must be a LinearLayout.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Breaking out skips the constructor call, so no partly filled binding is ever returned; the
    // throw below names the first absent id.
    missingId: {
      // Lookups begin with R.id.rvChild; a layout lacking it fails at once, before avatarImage or
      // any later id is checked.
      id = R.id.rvChild;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The local is named emailText but reads R.id.tvLikeCount, so a missing view here is
      // reported under the tvLikeCount name.
      id = R.id.tvLikeCount;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.actionText;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ProfileBinding((LinearLayout) rootView, recyclerView, avatarImage, animationView, firstRow, secondRow, thirdRow, nameText, emailText, phoneText, actionText, statusText, dateText);
    }
    // Resolves the id to its resource name so the message shows, for example, id/tvLikeCount
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
