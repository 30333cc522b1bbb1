package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Tab + ViewPager2 类型，ConstraintLayout 根节点类型
 */
public final class TabViewPagerBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
   */
  public final ConstraintLayout rootLayout;

  public final ShapeLinearLayout headerLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * References are stored as passed; the tabs and pager are not connected here.
   */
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
}
