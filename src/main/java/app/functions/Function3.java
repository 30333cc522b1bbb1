/*
 * Declares a three-argument callable that returns an untyped Object, tagged FunctionMarker.
 */
package app.functions;

import kotlin.Function;

public interface Function3 extends FunctionMarker {

    Object invoke(Object p1, Object p2, Object p3);
}
