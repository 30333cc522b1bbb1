package startup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine body that BaseApplication launches at start-up; runs velsafen's initTask. */
public final class InitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public InitTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InitTask(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return (((InitTask) create(scope, (Continuation) continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (velsafen.InitTaskKt.initTask(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            default:
                ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
