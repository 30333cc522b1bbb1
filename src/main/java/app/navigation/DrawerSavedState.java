/*
 * Saved view state holding a Bundle that is written to and read from the parcel right after the
 * superclass state.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import parcel.CreatorFactory;

public final class DrawerSavedState extends AbsSavedState {
   public static final Creator<DrawerSavedState> CREATOR = new CreatorFactory(4);
   public Bundle bundle;

   public DrawerSavedState(Parcel in, ClassLoader loader) {
      super(in, loader);
      // A null loader falls back to this class's own loader before the bundle is read.
      this.bundle = in.readBundle(loader == null ? DrawerSavedState.class.getClassLoader() : loader);
   }

   /**
    * Leaves bundle null until a caller assigns it.
    */
   public DrawerSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeBundle(this.bundle);
   }
}
