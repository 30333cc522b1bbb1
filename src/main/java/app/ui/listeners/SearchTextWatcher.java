/*
 * TextWatcher over an EditorBinding that shows trailingIcon while the field holds text and hides
 * it with GONE when the text is null or empty. The other two callbacks do nothing.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import app.ui.binding.EditorBinding;

final public class SearchTextWatcher implements TextWatcher {

    public SearchTextWatcher(EditorBinding holder, int mode){
        this.mode=mode;
        this.holder=holder;
    }

    /**
     * Used only to pick the switch branch in onTextChanged.
     */
    public final int mode;
    public final EditorBinding holder;

    @Override
    public void beforeTextChanged(CharSequence let, int liveData, int livedata, int it) {
    }

    /**
     * Modes 0, 1 and any other value each apply the same rule, so mode does not change the result.
     * Typing "a" shows the icon, and clearing the field hides it and frees its layout space.
     */
    @Override
    public void onTextChanged(CharSequence let, int livedata, int it, int itv) {
        View name;
        switch (mode) {
            case 0:
                if (let != null && let.length() != 0) {
                    name = holder.trailingIcon;
                    name.setVisibility(View.VISIBLE);
                } else {
                    name = holder.trailingIcon;
                    name.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (let != null && let.length() != 0) {
                    name = holder.trailingIcon;
                    name.setVisibility(View.VISIBLE);
                } else {
                    name = holder.trailingIcon;
                    name.setVisibility(View.GONE);
                }
                break;
            default:
                if (let != null && let.length() != 0) {
                    name = holder.trailingIcon;
                    name.setVisibility(View.VISIBLE);
                } else {
                    name = holder.trailingIcon;
                    name.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void afterTextChanged(Editable let) {
    }
}
