/*
 * Binds the linear_recycler layout, a LinearLayout root with a RecyclerView and three TextViews.
 * The one-argument inflate forwards to the three-argument form with no parent. That form inflates
 * detached, optionally adds the root, and calls bind to resolve the four children or throw on the
 * first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.yang.module_main.R;

/**
 * LinearLayout 根节点 + RecyclerView + 三个文本类型
 */
public final class LinearRecyclerBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final RecyclerView recyclerView;

  /**
   * Takes the RecyclerView before the texts, unlike the field order; bind passes its arguments in
   * this constructor order.
   */
  public LinearRecyclerBinding(
      LinearLayout rootLayout,
      RecyclerView recyclerView,
      TextView firstText,
      TextView secondText,
      TextView thirdText
  ) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the null parent is never touched
    // because attachToParent is false, so addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.linear_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRecyclerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // The first null lookup breaks to the throw; a layout missing secondText reports it even when
    // thirdText is also gone.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new LinearRecyclerBinding((LinearLayout) rootView, recyclerView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
