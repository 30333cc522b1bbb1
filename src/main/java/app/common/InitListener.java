package app.common;

import com.syraria.nns.zmd.InitCompleteListener;

import java.text.SimpleDateFormat;

/**
 * Completion only touches a static field so that its class is loaded.
 */
public final class InitListener implements InitCompleteListener {
    @Override
    public final void initComplete() {
        // Reads the shared format, which initializes its holder class.
        SimpleDateFormat format = AppUtils2.compactDateFormat;
    }
}
