package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout + ViewPager2 类型，ConstraintLayout 根节点类型
 */
public final class TabPagerBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView backImage;

  public final ImageView shareImage;

  public final LinearLayout bottomBar;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public final ViewPager2 viewPager;

  /**
   * The two ImageViews come first and share a type, so back and share depend only on argument
   * order.
   */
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
}
