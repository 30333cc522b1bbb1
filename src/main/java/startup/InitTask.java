package startup;

import kotlin.coroutines.Continuation;

/** Start-up coroutine body of BaseApplication: velsafen's initTask. */
public final class InitTask extends StartupBody {
    public InitTask(int arity, Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per launch keeps each run's label separate from the others.
        return new InitTask(2, continuation);
    }

    @Override
    final Object body() {
        return velsafen.InitTaskKt.initTask(this);
    }
}
