package app.functions;

import functional.FunctionMarker;

public interface Function2 extends FunctionMarker {

    Object invoke(Object p1, Object p2);
}
