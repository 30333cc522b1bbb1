package startup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine body that BaseApplication launches at start-up; runs velsafen's startupTask. */
public final class StartupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public StartupTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartupTask(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return (((StartupTask) create(scope, (Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (velsafen.StartupTaskKt.startupTask(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            default:
                ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
