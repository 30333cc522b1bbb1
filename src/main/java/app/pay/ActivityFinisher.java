/*
 * Runnable that finishes the held activity when run. Every mode value, including 0, takes the same
 * finish call.
 */
package app.pay;

import android.app.Activity;

public final class ActivityFinisher implements Runnable {
    public final int mode;
    public final Activity activity;

  public ActivityFinisher(Activity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
  }

    @Override
  public final void run() {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
