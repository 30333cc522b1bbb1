package app.functions;

import functional.FunctionMarker;

public interface Tagged2 extends FunctionMarker {
}
