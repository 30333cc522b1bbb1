/*
 * Binds the tab_linear layout, a LinearLayout root with an inner LinearLayout, a TabLayout and a
 * ViewPager2. inflate creates the tree with no parent, and bind finds the three children in order,
 * throwing with the first missing id. Linking the tabs to the pager is left to the caller.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

/**
 * Tab + ViewPager2 类型，LinearLayout 根节点类型
 */
public final class TabLinearBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabLinearBinding(
      LinearLayout rootLayout,
      LinearLayout contentLayout,
      TabLayout tabLayout,
      ViewPager2 viewPager
  ) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * No parent means no container layout params and no attaching; the caller adds getRoot.
   */
  @NonNull
  public static TabLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tab_linear, null, false));
  }

  @NonNull
  public static TabLinearBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // A missing view breaks here; with both tabLayout and viewPager absent, tabLayout is reported.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // contentLayout and rootLayout are separate LinearLayouts: the root is the cast rootView,
      // while the other is found by id.
      return new TabLinearBinding((LinearLayout) rootView, contentLayout, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
