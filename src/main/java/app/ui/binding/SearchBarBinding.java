/*
 * Binds a LinearLayout bar with a title text through two routes that differ in which children they
 * require. bind needs two ShapeEditText children plus the title and marks the result as variant 1.
 * bindWithoutEditors checks only the title and marks the result as variant 3. inflate builds the
 * layout with no parent and takes the second route.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;

public final class SearchBarBinding
implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;
    /**
     * Recorded by each factory, but getRoot returns rootLayout whatever its value is.
     */
    public final int variant;

    public SearchBarBinding(LinearLayout linearLayout, TextView textView, int n) {
        this.variant = n;
        this.rootLayout = linearLayout;
        this.titleText = textView;
    }

    // Both edit fields must be present, but only the title view is kept.
    public static SearchBarBinding bind(View view) {
        // n holds the ID being looked up, so the exception names the first view that is missing.
        int n = 2131362048;
        if ((ShapeEditText)ViewBindings.findChildViewById(view, 2131362048) != null) {
            n = 2131362054;
            if ((ShapeEditText)ViewBindings.findChildViewById(view, 2131362054) != null) {
                n = 2131362710;
                TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362710);
                if (textView != null) {
                    return new SearchBarBinding((LinearLayout)view, textView, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    public static SearchBarBinding bindWithoutEditors(View view) {
        // Only the title is required here, so a layout without the edit fields still binds.
        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362710);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362710)));
        }
        return new SearchBarBinding((LinearLayout)view, textView, 3);
    }

    public static SearchBarBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's layout attributes are not turned into LayoutParams and
        // nothing attaches the view; the caller has to add it somewhere.
        return SearchBarBinding.bindWithoutEditors(layoutInflater.inflate(2131558694, null, false));
    }

    @Override
    public final View getRoot() {
        // Every branch, including default and the fall-through after cases 1 and 2, returns the
        // same LinearLayout.
        switch (this.variant) {
            default: {
                return this.rootLayout;
            }
            case 2: 
            case 1: 
        }
        return this.rootLayout;
    }
}
