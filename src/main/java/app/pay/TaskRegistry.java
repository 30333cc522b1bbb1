/*
 * Holds one static concurrent map with untyped keys and values, shared by all callers.
 */
package app.pay;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TaskRegistry {
    public static final ConcurrentHashMap tasks = new ConcurrentHashMap<>();
}
