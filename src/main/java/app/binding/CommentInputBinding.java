/*
 * Holds the two views of a comment input layout, a LinearLayout root and a ShapeEditText, and
 * returns the root as the ViewBinding root view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;

public final class CommentInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final ShapeEditText input;

    public CommentInputBinding(LinearLayout linearLayout, ShapeEditText shapeEditText) {
        this.root = linearLayout;
        this.input = shapeEditText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
