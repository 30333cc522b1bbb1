package startup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine block that BaseApplication launches at start-up: runs one suspend body of velsafen/. */
abstract class StartupBody extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    StartupBody(Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, continuation);
    }

    /** Calls the velsafen suspend function with this as its continuation. */
    abstract Object body();

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance and starts it at label 0, so repeated invocations share no
        // state.
        return ((StartupBody) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call, so a resume after suspension takes the default
                // branch and never runs the body twice.
                label = 1;
                if (body() == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            default:
                // On resume, the failure of a suspended body is rethrown here.
                ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
