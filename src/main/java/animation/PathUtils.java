/*
 * Provides static math and path helpers: interpolation, clamping, an int floor modulo, key-path
 * matching, and building an Android Path from ShapeData. buildPath uses the shared TEMP_POINT as
 * scratch state, so that point's value changes on every call.
 */
package animation;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

import content.KeyPathElement;
import model.CubicCurveData;
import model.KeyPath;
import shape.ShapeData;

public abstract class PathUtils {
  public static final PointF TEMP_POINT = new PointF();

  public static float lerp(float a, float b, float percentage) {
    // Example: lerp(10, 20, 0.25) gives 10 * 0.25 + 10 = 12.5; percentages outside 0 to 1
    // extrapolate.
    return (b - a) * percentage + a;
  }

  public static PointF addPoints(PointF point1, PointF point2) {
    return new PointF(point1.x + point2.x, point1.y + point2.y);
  }

  public static void addMatchingKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath, KeyPathElement element) {
    if (!keyPath.matches(depth, element.getName())) {
      return;
    }
    // On a match, the element's name goes onto a new KeyPath built from the partial path, and a
    // second new KeyPath carries the resolved element into the accumulator.
    currentPartialKeyPath = new KeyPath(currentPartialKeyPath);
    currentPartialKeyPath.keys.add(element.getName());
    currentPartialKeyPath = new KeyPath(currentPartialKeyPath);
    currentPartialKeyPath.resolvedElement = element;
    accumulator.add(currentPartialKeyPath);
  }

  public static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }

  public static int clampAlpha(int alpha) {
    return Math.max(0, Math.min(255, alpha));
  }

  public static int floorMod(float x, float y) {
    // Both arguments are truncated to int first, so floorMod(-3.5f, 10f) works on -3 and 10 and
    // returns 7.
    return floorMod((int) x, (int) y);
  }

  private static int floorMod(int x, int y) {
    int mod = x % y;
    // If the signs are different and modulo not zero, shift the result into the divisor's sign.
    if ((x ^ y) < 0 && mod != 0) {
      mod += y;
    }
    return mod;
  }

  public static void buildPath(ShapeData shapeData, Path path) {
    path.reset();
    PointF initialPoint = shapeData.initialPoint;
    path.moveTo(initialPoint.x, initialPoint.y);
    PointF currentPoint = PathUtils.TEMP_POINT;
    currentPoint.set(initialPoint.x, initialPoint.y);
    for (int i = 0, size = shapeData.curves.size(); i < size; i++) {
      CubicCurveData curveData = (CubicCurveData) shapeData.curves.get(i);
      PointF controlPoint1 = curveData.controlPoint1;
      PointF controlPoint2 = curveData.controlPoint2;
      PointF endPoint = curveData.endPoint;
      // Control points equal to the start and end points make a straight segment, so lineTo
      // replaces the cubic.
      if (controlPoint1.equals(currentPoint) && controlPoint2.equals(endPoint)) {
        path.lineTo(endPoint.x, endPoint.y);
      } else {
        path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
      }
      currentPoint.set(endPoint.x, endPoint.y);
    }
    if (shapeData.closed) {
      path.close();
    }
  }
}
