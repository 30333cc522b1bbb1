package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yang.lib_common.widget.CommonToolBar;

/**
 * Holds a toolbar over a ViewPager2.
 */
public final class PagerBinding
implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonToolBar toolbar;
    public final ViewPager2 viewPager;

    public PagerBinding(ConstraintLayout constraintLayout, CommonToolBar commonToolBar, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.toolbar = commonToolBar;
        this.viewPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
