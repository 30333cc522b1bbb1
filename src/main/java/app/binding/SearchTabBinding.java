/*
 * Binds a search screen under a LinearLayout root: a search toolbar, flow layout, icon, two side
 * panels, tabs, a title and a ViewPager2. Its inflate builds the tree without a parent and checks
 * each child through a chain of nested lookups by numeric id. It either constructs the binding or
 * throws a NullPointerException naming the id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.yang.lib_common.widget.CommonSearchToolBar;
import com.yang.lib_common.widget.FlowLayoutView;

public final class SearchTabBinding implements ViewBinding {
    public final FlowLayoutView flowLayout;
    public final ImageView icon;
    public final LinearLayout leftPanel;
    public final ViewPager2 pager;
    public final LinearLayout rightPanel;
    public final LinearLayout root;
    public final TabLayout tabs;
    public final CommonSearchToolBar toolbar;
    public final TextView titleText;

    /**
     * leftPanel and rightPanel are both LinearLayouts, so swapping linearLayout2 and
     * linearLayout3, here or in the call in inflate, would compile and bind the panels the wrong
     * way round.
     */
    public SearchTabBinding(LinearLayout linearLayout, CommonSearchToolBar commonSearchToolBar, FlowLayoutView flowLayoutView, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, TabLayout tabLayout, TextView textView, ViewPager2 viewPager2) {
        this.root = linearLayout;
        this.toolbar = commonSearchToolBar;
        this.flowLayout = flowLayoutView;
        this.icon = imageView;
        this.leftPanel = linearLayout2;
        this.rightPanel = linearLayout3;
        this.tabs = tabLayout;
        this.titleText = textView;
        this.pager = viewPager2;
    }

    public static SearchTabBinding inflate(LayoutInflater layoutInflater) {
        // i starts at the first lookup's id and is overwritten just before each later lookup, so
        // when a lookup returns null it still holds that lookup's id.
        int i = 2131361964;
        // A null parent means the root's layout_ attributes are not turned into LayoutParams.
        View inflate = layoutInflater.inflate(2131558463, (ViewGroup) null, false);
        // A view of another type under this id fails at the cast with a ClassCastException, not
        // with the missing-view message.
        CommonSearchToolBar commonSearchToolBar = (CommonSearchToolBar) ViewBindings.findChildViewById(inflate, 2131361964);
        if (commonSearchToolBar != null) {
            i = 2131362132;
            FlowLayoutView flowLayoutView = (FlowLayoutView) ViewBindings.findChildViewById(inflate, 2131362132);
            if (flowLayoutView != null) {
                i = 2131362210;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362210);
                if (imageView != null) {
                    i = 2131362293;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362293);
                    if (linearLayout != null) {
                        i = 2131362299;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362299);
                        if (linearLayout2 != null) {
                            i = 2131362436;
                            if (((RecyclerView) ViewBindings.findChildViewById(inflate, 2131362436)) != null) {
                                i = 2131362577;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, 2131362577);
                                if (tabLayout != null) {
                                    i = 2131362650;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362650);
                                    if (textView != null) {
                                        i = 2131362736;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131362736);
                                        if (viewPager2 != null) {
                                            // Because of the nesting, this return runs only after
                                            // all nine lookups succeed; the first null skips every
                                            // deeper level and reaches the throw.
                                            return new SearchTabBinding((LinearLayout) inflate, commonSearchToolBar, flowLayoutView, imageView, linearLayout, linearLayout2, tabLayout, textView, viewPager2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i into the package:type/entry name for the message; it throws
        // Resources.NotFoundException if the resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
