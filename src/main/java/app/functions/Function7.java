/*
 * Declares a seven-argument callable that returns an untyped Object, tagged FunctionMarker.
 */
package app.functions;

import kotlin.Function;

public interface Function7 extends FunctionMarker {

    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
}
