package app.functions;

import functional.FunctionMarker;

public interface Function1 extends FunctionMarker {

    Object invoke(Object p1);
}
