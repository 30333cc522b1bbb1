package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binding for a scan screen: a DecoratedBarcodeView inside a ConstraintLayout root.
 */
public final class ScannerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final DecoratedBarcodeView scannerView;
    public ScannerBinding(@NonNull ConstraintLayout rootLayout, @NonNull DecoratedBarcodeView scannerView) {
        this.rootLayout = rootLayout;
        this.scannerView = scannerView;
    }
    /**
     * Returns the ConstraintLayout root given at construction.
     */
    @Override public @NonNull View getRoot() { return rootLayout; }
}
