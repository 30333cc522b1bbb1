package app.ui.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Base of the hand-written suspend state machines here: Kotlin's ContinuationImpl. */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        // completion is resumed with the result once the state machine finishes.
        super(completion);
    }
}
