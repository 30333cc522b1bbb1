/*
 * Saved view state holding a Bundle that is parcelled right after the superclass state.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import parcel.CreatorFactory;

public final class NavSavedState extends AbsSavedState {
    public static final Parcelable.Creator<NavSavedState> CREATOR = new CreatorFactory(5);

    public Bundle bundle;

    @Override
    public final void writeToParcel(Parcel source, int flags) {
        super.writeToParcel(source, flags);
        // Must stay after the super write, since the constructor reads the super state first.
        source.writeBundle(this.bundle);
    }

    public NavSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The loader is passed through unchanged, even when null.
        this.bundle = source.readBundle(loader);
    }

    public NavSavedState(Parcelable superState) {
        super(superState);
    }
}
