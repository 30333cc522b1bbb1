/*
 * Resets pooled lists by clearing them; passing a non-List throws ClassCastException.
 */
package pool;

import java.util.List;

/** 对于{@link List},重置后清空List内容 */
public final class ListResetter implements ObjectResetter {
    @Override
    public void reset(Object object) {
        ((List<?>) object).clear();
    }
}
