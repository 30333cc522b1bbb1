package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout 根节点 + RecyclerView + 三个文本类型
 */
public final class LinearRecyclerBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
   */
  public final LinearLayout rootLayout;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final RecyclerView recyclerView;

  /**
   * Argument order differs from field order: the RecyclerView comes second, before the three
   * texts, so callers must pass it in that position.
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
}
