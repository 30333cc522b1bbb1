/*
 * Binds the tab_view_pager layout, a ConstraintLayout root with a ShapeLinearLayout header, a
 * TabLayout and a ViewPager2. inflate creates the tree without a parent and passes it to bind,
 * which resolves the three children in order and throws, naming the first one absent.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

/**
 * Tab + ViewPager2 类型，ConstraintLayout 根节点类型
 */
public final class TabViewPagerBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ShapeLinearLayout headerLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabViewPagerBinding(
      ConstraintLayout rootLayout,
      ShapeLinearLayout headerLayout,
      TabLayout tabLayout,
      ViewPager2 viewPager
  ) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent the root has no container layout params and is not attached; the caller
   * adds getRoot.
   */
  @NonNull
  public static TabViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tab_view_pager, null, false));
  }

  @NonNull
  public static TabViewPagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // A missing headerLayout ends the block at once, so the tab and pager ids are not checked and
    // the message names headerLayout.
    missingId: {
      id = R.id.headerLayout;
      ShapeLinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TabViewPagerBinding((ConstraintLayout) rootView, headerLayout, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
