package startup;

import com.yang.lib_common.app.BaseApplication;

import kotlin.coroutines.Continuation;

/** Start-up coroutine body of BaseApplication for Glide: velsafen's clearImageCache. */
public final class GlideInitTask extends StartupBody {
    public final BaseApplication application;

    public GlideInitTask(BaseApplication application, Continuation continuation) {
        super(continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance with the same application, so its label starts at 0.
        return new GlideInitTask(application, continuation);
    }

    @Override
    final Object body() {
        // This is the continuation; the call may answer COROUTINE_SUSPENDED.
        return velsafen.ClearImageCacheKt.clearImageCache(application, this);
    }
}
