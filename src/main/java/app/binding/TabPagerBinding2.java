package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds one root layout with a tab strip and a pager. The constructor only stores the views it is
 * given and looks nothing up.
 */
public final class TabPagerBinding2 implements ViewBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;


    public TabPagerBinding2(LinearLayout rootView,
                            TabLayout tabLayout,
                            ViewPager2 viewPager) {
        this.root = rootView;

        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

    }

    @Override
    public final View getRoot() {
        return root;
    }
}
