/*
 * Runnable that runs an Alipay H5 payment for one URL and hands the result model to a callback.
 */
package app.pay;

import android.app.Activity;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;

import com.alipay.sdk.sys.BizContext;
import com.alipay.sdk.util.H5PayResultModel;

public final class H5PayTask implements Runnable {
    public final PayTask payTask;
    public final String url;
    public final boolean showLoading;
    public final H5PayCallback callback;

  public H5PayTask(PayTask payTask, String url, boolean showLoading, H5PayCallback callback) {
      this.payTask = payTask;
      this.url = url;
      this.showLoading = showLoading;
      this.callback = callback;
  }

    @Override
  public final void run() {
        Activity activity = payTask.getActivity();
        // The business context is built from the pay task's activity and the same URL that h5Pay
        // receives.
        final H5PayResultModel result = payTask.h5Pay(new BizContext(activity, url, "payInterceptorWithUrl"), url, showLoading);
        String resultCode = result.resultCode;
        // The callback runs on whichever thread ran this task, right after h5Pay returns.
        callback.onPayResult(result);
    }
}
