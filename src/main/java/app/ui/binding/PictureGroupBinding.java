/*
 * Holds two child views inside a root whose layout type varies and is recorded in variant. bind
 * accepts a ConstraintLayout root with the firstView and videoPlayer children and tags the result
 * as variant 1. The public constructor lets other code wrap other root types under other variant
 * numbers, and getRoot casts rootLayout according to variant.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.yang.lib_common.widget.PictureViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.lib_common.R;

public final class PictureGroupBinding
implements ViewBinding {
    public final View firstView;
    public final View secondView;
    public final ViewGroup rootLayout;
    public final int variant;

    public PictureGroupBinding(ViewGroup viewGroup, View view2, View view3, int n) {
        this.variant = n;
        this.rootLayout = viewGroup;
        this.firstView = view2;
        this.secondView = view3;
    }

    @Override
    public final View getRoot() {
        // Variant 0 is cast to PictureViewGroup, 2 to LinearLayout and 3 to ShapeLinearLayout; 1
        // falls through to the ConstraintLayout cast after the switch, and any other value takes
        // default and also gets ConstraintLayout.
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 0: {
                return (PictureViewGroup)this.rootLayout;
            }
            case 3: {
                return (ShapeLinearLayout)this.rootLayout;
            }
            case 2: {
                return (LinearLayout)this.rootLayout;
            }
            case 1: 
        }
        return (ConstraintLayout)this.rootLayout;
    }

    @NonNull
    public static PictureGroupBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.firstView;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            // secondView is filled from the view with the videoPlayer ID.
            id = R.id.videoPlayer;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            // Variant 1 makes getRoot cast the root to ConstraintLayout, which matches the cast
            // here.
            return new PictureGroupBinding((ConstraintLayout) rootView, firstView, secondView, 1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
