/*
 * Stand-in for the payment SDK's internal upload task (Alipay): run on its own thread after a
 * record is stored (syneRia.CommonUtils.register), it tries to send the record (kind 1, the only
 * one called), which clears it on success. No request reaches a server here, so the record stays.
 */
package tracking;

import android.content.Context;

import syneRia.CommonUtils;

public final class RecordUploadTask implements Runnable {
    public final String record;
    public final Context context;
    public final int kind;

    public RecordUploadTask(String record, Context context, int kind) {
        this.record = record;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (record != null) {
            CommonUtils.initSdk(context, record);
        }
    }
}
