/*
 * Binds a LinearLayout root holding a TabLayout and a ViewPager2. inflate builds the layout
 * against an optional parent, adds it when attachToParent is true, and hands it to bind. bind
 * finds both children by id and throws, naming the first one missing. The binding holds the two
 * views but does not connect tabs to pages itself.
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
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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

    @NonNull
    public static TabPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type. A null parent drops those params.
        View root = inflater.inflate(R.layout.tab_pager2, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws. The root is
        // attached before bind checks the children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // tabLayout is checked first, so if both views are missing the message names
            // tabLayout.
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

            // The cast throws ClassCastException unless the root is a LinearLayout.
            return new TabPagerBinding2((LinearLayout) rootView, tabLayout, viewPager);
        }
        // Only a break reaches this line, so id is the id of the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
