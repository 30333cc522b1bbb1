/*
 * TextWatcher over a SearchTabBinding that acts only in onTextChanged. When the text becomes null
 * or empty, it shows leftPanel and hides rightPanel.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import app.binding.SearchTabBinding;

final public class EmptyStateWatcher implements TextWatcher {

    public EmptyStateWatcher(SearchTabBinding holder, int mode) {
        this.mode=mode;
        this.holder=holder;
    }

    private void updateOnChange(int it, int itv, int livedata, CharSequence let) {
    }

    private void updateAfterEdit(Editable let) {
    }

    public final int mode;
    public final SearchTabBinding holder;

    private void updateAfterChange(int itv, int livedata, int it, CharSequence let) {
    }

    private void updateOnEdit(Editable let) {
    }

    @Override
    public void beforeTextChanged(CharSequence let, int liveData, int livedata, int it) {

    }

    /**
     * Non-empty text leaves both panels as they are, so state set elsewhere is kept. The check
     * runs on every change, so deleting the last character triggers it.
     */
    @Override
    public void onTextChanged(CharSequence let, int livedata, int it, int itv) {
        if (let == null || let.length() == 0) {
            SearchTabBinding binding = holder;
            binding.leftPanel.setVisibility(View.VISIBLE);
            binding.rightPanel.setVisibility(View.GONE);

        }
    }

    @Override
    public void afterTextChanged(Editable let) {

    }
}
