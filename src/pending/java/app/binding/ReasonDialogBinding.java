package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

/**
 * Holds the reason dialog layout. Here the root itself is a ShapeLinearLayout, not a plain
 * LinearLayout.
 */
public final class ReasonDialogBinding implements ViewBinding {
    public final ShapeEditText input;
    public final RecyclerView list;
    public final ShapeLinearLayout root;
    public final ShapeButton button;

    public ReasonDialogBinding(ShapeLinearLayout shapeLinearLayout, RecyclerView recyclerView, ShapeEditText shapeEditText, ShapeButton shapeButton) {
        this.root = shapeLinearLayout;
        this.list = recyclerView;
        this.input = shapeEditText;
        this.button = shapeButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
