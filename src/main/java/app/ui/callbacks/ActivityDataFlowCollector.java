/*
 * Wraps an upstream Flow so that collecting it routes upstream values into a
 * HeaderInsertCollector. That collector gets the downstream collector together with the
 * VideoDetailBActivity and DynamicData given at construction. Nothing runs until collect, and each
 * collect call builds a fresh HeaderInsertCollector.
 */
package app.ui.callbacks;

import com.yang.lib_common.data.DynamicData;
import com.yang.module_main.ui.activity.VideoDetailBActivity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

final public class ActivityDataFlowCollector implements Flow {
    public ActivityDataFlowCollector(Flow tabFlow, VideoDetailBActivity videoDetailBActivity, DynamicData videoDetailData, int mode) {
        this.mode = mode;
        this.upstream = tabFlow;
        this.activity = videoDetailBActivity;
        this.data = videoDetailData;
    }

    public final int mode;
    public final Flow upstream;
    public final VideoDetailBActivity activity;
    public final DynamicData data;

    /**
     * A mode of 0 passes 0 to the wrapper and any other value passes 1, so mode 7 behaves like 1.
     * The suspended marker from upstream is returned as is so the caller suspends. Any other
     * completion is reported as Unit.INSTANCE, and upstream's own return value is dropped.
     */
    @Override
    public Object collect(FlowCollector sink, Continuation arg1) {
        Object result;
        switch (mode) {
            case 0:
                HeaderInsertCollector headerInCollector=new HeaderInsertCollector(sink,activity,data,0);
                result = upstream.collect(headerInCollector, arg1);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            default:
                headerInCollector=new HeaderInsertCollector(sink,activity,data,1);
                result = upstream.collect(headerInCollector, arg1);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
        }
    }

}
