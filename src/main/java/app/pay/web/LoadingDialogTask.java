/*
 * Shows or dismisses a session's loading dialog depending on kind. Kind 0 creates a non-cancelable
 * LoadingDialog on first use, shows it, and schedules message 1 on the session handler after 10
 * seconds. Any other kind removes that pending message and dismisses the dialog. Both paths log
 * failures instead of throwing them.
 */
package app.pay.web;

import android.app.Dialog;

import com.alipay.sdk.util.ErrorLogger;

/**
 * 显示或关闭会话的对话框
 */
public final class LoadingDialogTask implements Runnable {
    public final PaySession payTaskObj;
    public final int kind;

    public LoadingDialogTask(PaySession session, int kind) {
        this.kind = kind;
        this.payTaskObj = session;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.payTaskObj.dialog == null) {
                    PaySession session;
                    (session = this.payTaskObj).dialog = new LoadingDialog(session, session.activity);
                    this.payTaskObj.dialog.setCancelable(false);
                }

                try {
                    if (!this.payTaskObj.dialog.isShowing()) {
                        this.payTaskObj.dialog.show();
                        // The delayed message is scheduled only when the dialog was not already
                        // showing, so repeated show requests do not stack delayed messages.
                        this.payTaskObj.handler.sendEmptyMessageDelayed(1, 10000L);
                    }
                } catch (Exception e) {
                    try {
                        ErrorLogger.log(e);
                    } catch (Throwable ignored) {
                    }
                }
                break;
            default:
                Dialog dialog = this.payTaskObj.dialog;
                if (dialog != null && dialog.isShowing()) {
                    try {
                        // Message 1 is removed before dismissing so the delayed message does not
                        // fire after the dialog is gone.
                        this.payTaskObj.handler.removeMessages(1);
                        this.payTaskObj.dialog.dismiss();
                    } catch (Exception e) {
                        try {
                            ErrorLogger.log(e);
                        } catch (Throwable ignored) {
                        }
                    }
                }
        }

    }
}
