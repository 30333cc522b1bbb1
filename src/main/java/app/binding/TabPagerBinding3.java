package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a row of two icons above a TabLayout and a ViewPager2; all references are fixed at
 * construction and never null.
 */
public final class TabPagerBinding3 implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final ImageView firstIcon;
    @NonNull public final ImageView secondIcon;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;
    public TabPagerBinding3(@NonNull LinearLayout rootLayout,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    /**
     * The root is always the LinearLayout passed in, which contains the tabs and pager.
     */
    @Override public @NonNull View getRoot() { return rootLayout; }
}
