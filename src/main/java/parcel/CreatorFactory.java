package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.DrawerSavedState;
import app.navigation.NavSavedState;
import dodd.ExtendableSavedState;

/**
 * Parcelable creator of the saved states; the kind picks the class: 4 DrawerSavedState,
 * 5 NavSavedState, 7 ExtendableSavedState.
 */
public final class CreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        // Any kind other than 4 or 5 reads an ExtendableSavedState, not only 7.
        switch (kind) {
            case 4:
                return new DrawerSavedState(in, loader);
            case 5:
                return new NavSavedState(in, loader);
            default:
                return new ExtendableSavedState(in, loader);
        }
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Without a loader, the saved state is built with a null class loader.
        return createFromParcel(in, null);
    }

    @Override
    public Object[] newArray(int size) {
        // This must pick the same class as createFromParcel for each kind, so the arrays match the
        // objects read.
        switch (kind) {
            case 4:
                return new DrawerSavedState[size];
            case 5:
                return new NavSavedState[size];
            default:
                return new ExtendableSavedState[size];
        }
    }
}
