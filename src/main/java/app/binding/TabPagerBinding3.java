/*
 * Binds the tab_pager3 layout, a LinearLayout root with two ImageViews, a TabLayout and a
 * ViewPager2. inflate builds the tree against an optional parent, attaches it only when asked, and
 * passes the root to bind. bind finds the four children by id in order and throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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
    @Override public @NonNull View getRoot() { return rootLayout; }

    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching here makes inflate return the layout's own root rather than parent, which
        // bind needs for its LinearLayout cast.
        View root = inflater.inflate(R.layout.tab_pager3, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding3 bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Order is firstIcon, secondIcon, tabLayout, viewPager; with firstIcon and viewPager both
        // absent, the message names firstIcon.
        missingId: {
            id = R.id.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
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

            // Reached only when all four lookups succeed. The TabLayout and ViewPager2 are passed
            // over unlinked, so connecting them is left to the caller.
            return new TabPagerBinding3((LinearLayout) rootView, firstIcon, secondIcon, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
