package app.pay.web;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Loading dialog of a pay session, shown and dismissed by LoadingDialogTask.
 */
public final class LoadingDialog extends Dialog {
    public final PaySession session;

    public LoadingDialog(PaySession session, Context context) {
        super(context);
        this.session = session;
        // A bare ProgressBar is the whole content, with no text or buttons.
        setContentView(new ProgressBar(context));
    }
}
