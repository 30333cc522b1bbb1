/*
 * Continuation for HeaderInsertCollector.emit: result stores the value a suspended call resumes
 * with and label stores its state, and invokeSuspend calls emit again with this object and a null
 * value.
 */
package app.ui.callbacks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationBase {
    public FlowCollectContinuation(HeaderInsertCollector flow, Continuation livedata) {
        super(livedata);
        this.flow=flow;
    }

    public final HeaderInsertCollector flow;
    public Object result;
    /**
     * Integer.MIN_VALUE is the sign bit, so label 2 becomes 0x80000002 and the low bits still hold
     * the state.
     */
    public int label;

    @Override
    public Object invokeSuspend(Object it) {
        result = it;
        // flag the continuation as resumed before re-entering emit
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
