package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab + ViewPager2 类型，LinearLayout 根节点类型
 */
public final class TabLinearBinding implements ViewBinding {

  /**
   * Root of the layout; contentLayout is a separate inner LinearLayout.
   */
  public final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * The two LinearLayout arguments share a type, so root and content must be passed in this order.
   */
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
}
