/*
 * Holds ten views of a reason editing screen: a LinearLayout root with a toolbar, list, bottom
 * bar, two CustomEditViews, two buttons and two text labels. It only stores the views it is given
 * and returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.yang.lib_common.widget.CommonToolBar;
import com.yang.lib_common.widget.CustomEditView;

public final class ReasonInputBinding implements ViewBinding {
    public final LinearLayout root;
    public final ShapeLinearLayout bottomBar;
    public final ShapeButton cancelButton;
    public final CustomEditView contentInput;
    public final TextView hintText;
    public final RecyclerView list;
    public final TextView labelText;
    public final CustomEditView nameInput;
    public final ShapeButton saveButton;
    public final CommonToolBar toolbar;

    /**
     * Several parameters share a type, so position alone maps them: the first CustomEditView goes
     * to nameInput, the first ShapeButton to saveButton and the first TextView to labelText.
     */
    public ReasonInputBinding(LinearLayout linearLayout, CommonToolBar commonToolBar, RecyclerView recyclerView, ShapeLinearLayout shapeLinearLayout, CustomEditView customEditView, CustomEditView customEditView2, TextView textView, ShapeButton shapeButton, ShapeButton shapeButton2, TextView textView2) {
        this.root = linearLayout;
        this.toolbar = commonToolBar;
        this.list = recyclerView;
        this.bottomBar = shapeLinearLayout;
        this.nameInput = customEditView;
        this.contentInput = customEditView2;
        this.labelText = textView;
        this.saveButton = shapeButton;
        this.cancelButton = shapeButton2;
        this.hintText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
