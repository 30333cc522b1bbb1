/*
 * Binds the scanner layout, a ConstraintLayout root with a DecoratedBarcodeView found by id.
 * inflate builds a detached tree and passes it to bind. bind throws a NullPointerException naming
 * the id when the scanner view is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import com.yang.module_main.R;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ScannerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final DecoratedBarcodeView scannerView;
    public ScannerBinding(@NonNull ConstraintLayout rootLayout, @NonNull DecoratedBarcodeView scannerView) {
        this.rootLayout = rootLayout;
        this.scannerView = scannerView;
    }
    @Override public @NonNull View getRoot() { return rootLayout; }

    @NonNull
    public static ScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.scanner, null, false));
    }

    @NonNull
    public static ScannerBinding bind(@NonNull View rootView) {
        // With just one view to find, a plain if takes the place of the labeled block the
        // multi-view bindings here use.
        int id = R.id.scannerView;
        DecoratedBarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
        if (scannerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast, not found, so a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new ScannerBinding((ConstraintLayout) rootView, scannerView);
    }
}
