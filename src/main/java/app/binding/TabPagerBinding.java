/*
 * Binds the tab_pager layout, a ConstraintLayout root with back and share images, a bottom bar, a
 * TabLayout, a title and a ViewPager2. Of the two inflate overloads, the one-argument form
 * inflates with no parent, and the three-argument form can supply layout params and attach. Both
 * hand the root to bind, which resolves six children in order and throws on the first absent one.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

/**
 * TabLayout + ViewPager2 类型，ConstraintLayout 根节点类型
 */
public final class TabPagerBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ImageView backImage;

  public final ImageView shareImage;

  public final LinearLayout bottomBar;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public final ViewPager2 viewPager;

  public TabPagerBinding(
      ConstraintLayout rootLayout, ImageView backImage,
      ImageView shareImage,
      LinearLayout bottomBar,
      TabLayout tabLayout,
      TextView titleText,
      ViewPager2 viewPager
  ) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.bottomBar = bottomBar;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree itself rather than forwarding to the three-argument inflate; the result
    // matches a call with a null parent and attachToParent false.
    return bind(inflater.inflate(R.layout.tab_pager, null, false));
  }

  /**
   * parent must be non-null when attachToParent is true because addView is called on it.
   */
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; adding it to parent
    // happens only afterwards.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Each null lookup jumps to the throw with id on that view; a layout lacking both shareImage
    // and viewPager reports shareImage.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all six
      // lookups pass.
      return new TabPagerBinding((ConstraintLayout) rootView, backImage, shareImage, bottomBar, tabLayout, titleText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
