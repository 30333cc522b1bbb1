package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;

/**
 * Binding for a LinearLayout holding a list and one ShapeButton.
 */
public final class ButtonListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ShapeButton actionButton;
    public final RecyclerView recyclerView;

    /**
     * The list comes before the button. The setAlipayButton parameter is stored as actionButton.
     */
    public ButtonListBinding(LinearLayout rootView,
                             RecyclerView recyclerView,
                             ShapeButton setAlipayButton) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.actionButton = setAlipayButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
