/*
 * Declares an empty subtype of FunctionMarker that adds no methods of its own.
 */
package app.functions;

import kotlin.Function;

public interface Tagged1 extends FunctionMarker {
}
