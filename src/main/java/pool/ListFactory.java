/*
 * Creates a new, empty ArrayList on every call to create, typed as Object.
 */
package pool;

import java.util.ArrayList;

public final class ListFactory  implements Factory{
    @Override
    public Object create() {
        return new ArrayList<>();
    }
}
