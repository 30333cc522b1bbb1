package startup;

import kotlin.coroutines.Continuation;

/** Start-up coroutine body of BaseApplication: velsafen's startupTask. */
public final class StartupTask extends StartupBody {
    public StartupTask(int arity, Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per launch, so each run keeps its own label.
        return new StartupTask(2, continuation);
    }

    @Override
    final Object body() {
        return velsafen.StartupTaskKt.startupTask(this);
    }
}
