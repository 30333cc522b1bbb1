/*
 * Serves as one View.OnClickListener for many widgets: kind, fixed at construction, picks the
 * branch, and target is cast to that branch's type, so a mismatch throws ClassCastException on
 * click. Branches dismiss popups, run navigation menu item actions, cancel a sheet dialog on
 * outside touch, switch calendar modes, clear or unmask text fields, and handle web back and
 * refresh buttons. Kinds 1 and 5 also cast the clicked view; kind 9 compares it with the
 * container's buttons.
 */
package app.ui.listener;

import android.content.res.TypedArray;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuItemImpl;

import navmenu.NavMenuPresenter;
import navmenu.ViewRunnable;

import sheet.SheetDialog;

import com.alipay.sdk.m.y.d;
import com.alipay.sdk.m.y.e;
import com.google.android.material.datepicker.bdddo_2;
import com.google.android.material.datepicker.oOozd_2;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.google.android.material.textfield.TextInputLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;

import endicon.ActionListener;
import endicon.ClearTextEndIconDelegate;
import endicon.DynamicMessageFragment;
import endicon.EndIconDelegate;

import helper.InputLayoutHelper;

import com.lxj.xpopup.core.PopupInfo;


public final class ClickHandler implements View.OnClickListener {
    /**
     * Any kind outside 0 to 10 runs the drawer popup branch.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((BottomListPopupView) target).dismiss();
                break;
            case 1:
                NavigationMenuItemView view =  (NavigationMenuItemView) v;
                NavMenuPresenter presenter = (NavMenuPresenter) target;
                boolean checked = true;
                if (presenter.adapter != null) {
                    // updateSuspended is set around performItemAction and setCheckedItem and
                    // cleared before updateMenuView, which runs only when checked stays true.
                    presenter.adapter.updateSuspended = true;
                }
                MenuItemImpl itemData = view.getItemData();
                boolean call = presenter.menu.performItemAction(itemData, presenter, 0);
                // checked stays true only for a non-null, checkable item whose performItemAction
                // returned true.
                if (itemData == null || !itemData.isCheckable() || !call) {
                    checked = false;
                } else {
                    presenter.adapter.setCheckedItem(itemData);
                }
                if (presenter.adapter != null) {
                    presenter.adapter.updateSuspended = false;
                }
                if (checked) {
                    presenter.updateMenuView(false);
                }
                break;
            case 2:
                SheetDialog dialog = (SheetDialog) target;
                // Does nothing unless the dialog is cancelable and showing.
                if (!dialog.cancelable || !dialog.isShowing()) break;
                // Reads windowCloseOnTouchOutside from the theme once, defaulting to true when
                // unset, and caches it with a resolved flag so later clicks skip the lookup;
                // recycle frees the TypedArray.
                if (!dialog.closeOnTouchOutsideResolved) {
                    TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    dialog.closeOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                    obtainStyledAttributes.recycle();
                    dialog.closeOnTouchOutsideResolved = true;
                }
                if (dialog.closeOnTouchOutside) {
                    dialog.cancel();
                }
                break;
            case 3:
                oOozd_2 calendar = (oOozd_2) target;
                int mode = calendar.dd;
                // Toggles between modes 1 and 2; any other value leaves the calendar as is.
                switch (mode) {
                    case 1:
                        calendar.dbz(2);
                        break;
                    case 2:
                        calendar.dbz(1);
                        break;
                }
                break;
            case 4:
                bdddo_2 picker = (bdddo_2) target;
                Button button = picker.ozoO;
                picker.bzdobzdzz();
                break;
            case 5:
                MenuItem menuItem = ((NavigationBarItemView) v).getItemData();
                NavigationBarMenuView menuView = (NavigationBarMenuView) target;
                // The item is marked checked here only when performItemAction returns false.
                if (!menuView.dzddOO.performItemAction(menuItem, menuView.bz, 0)) {
                    menuItem.setChecked(true);
                }
                break;
            case 6:
                EndIconDelegate clearDelegate = (ClearTextEndIconDelegate) target;
                // getEditText() must be non-null; a null Editable skips clearing but the icon is
                // still refreshed.
                Editable text = clearDelegate.textInputLayout.getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                TextInputLayout layout = clearDelegate.textInputLayout;
                InputLayoutHelper.refreshIcon(layout, layout.dbdoozbdb, layout.bbzzO);
                break;
            case 7:
                ActionListener bt = (ActionListener) target;
                // The layout's edit text must be an AutoCompleteTextView or the cast throws.
                ActionListener.toggleDropdown(bt, (AutoCompleteTextView) bt.textInputLayout.getEditText());
                break;
            case 8:
                DynamicMessageFragment msf = (DynamicMessageFragment) target;
                EditText ed = msf.textInputLayout.getEditText();
                if (ed != null) {
                    // The selection end is saved so the cursor returns to it after the
                    // transformation change; -1, meaning no selection, skips the restore.
                    int location = ed.getSelectionEnd();
                    // When hasPasswordTransformation reports true the method is removed, else
                    // PasswordTransformationMethod is applied.
                    if (DynamicMessageFragment.hasPasswordTransformation(msf)) {
                        ed.setTransformationMethod(null);
                    } else {
                        ed.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (location >= 0) {
                        ed.setSelection(location);
                    }

                    TextInputLayout view2 = msf.textInputLayout;
                    InputLayoutHelper.refreshIcon(view2, view2.dbdoozbdb, view2.bbzzO);
                }
                break;
            case 9:
                d callback = ((e) target).container;
                // With no container the click is ignored and the view stays enabled.
                if (callback == null) {
                    return;
                }
                // Disabling the view stops further clicks reaching it; ViewRunnable(v, 1) is
                // posted to run 256 ms later.
                v.setEnabled(false);
                e.uiHandler.postDelayed(new ViewRunnable(v, 1), 256L);
                e container = (e) target;
                // Only the back and refresh buttons act, each under a lock on the container value;
                // other views are just disabled.
                if (v == container.getBackButton()) {
                    synchronized ((d) callback) {
                        ((d) callback).goBack();
                    }
                } else if (v == container.getRefreshButton()) {
                    synchronized ((d) callback) {
                        container.getWebView().reload();
                        // 4 is View.INVISIBLE: the button hides but keeps its layout space.
                        container.getRefreshButton().setVisibility(4);
                    }
                }
                break;
            case 10:
                BottomPopupView popup = (BottomPopupView) target;
                PopupInfo config = popup.popupInfo;
                // Dismisses only when popupInfo and its dismissOnTouchOutside are both non-null;
                // otherwise the click does nothing.
                if (config != null) {
                    if (popup.popupInfo.dismissOnTouchOutside != null) {
                        popup.dismiss();
                    }
                }
                break;
            default:
                // Same dismiss rule as kind 10, for drawer popups.
                DrawerPopupView popup_dp = (DrawerPopupView) target;
                PopupInfo config_dp = popup_dp.popupInfo;
                if (config_dp != null) {
                    if (popup_dp.popupInfo.dismissOnTouchOutside != null) {
                        popup_dp.dismiss();
                    }
                }
                break;
        }
    }
}
