package startup;

import com.yang.lib_common.app.BaseApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine body that BaseApplication launches for Glide; runs velsafen's clearImageCache. */
public final class GlideInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseApplication application;
    public int label;

    public GlideInitTask(BaseApplication application, Continuation continuation) {
        super(2, continuation);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GlideInitTask(application, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GlideInitTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (velsafen.ClearImageCacheKt.clearImageCache(application, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            default:
                ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
