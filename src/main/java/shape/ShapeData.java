package shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** A shape: start point, its cubic curves (model.CubicCurveData) and whether it closes. */
public final class ShapeData {
    public final PointF initialPoint = new PointF();
    /**
     * Starts empty; each entry is one model.CubicCurveData.
     */
    public final List curves = new ArrayList();
    public boolean closed;
}
