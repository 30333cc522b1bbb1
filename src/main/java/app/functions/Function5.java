/*
 * Declares a five-argument callable that returns an untyped Object, tagged FunctionMarker.
 */
package app.functions;

import kotlin.Function;

public interface Function5 extends FunctionMarker {

    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
