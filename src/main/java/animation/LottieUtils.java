package animation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class LottieUtils {
  // Per-thread reusable objects, selected by index.
  public static final ThreadLocalPool pathMeasurePool = new ThreadLocalPool(0);
  public static final ThreadLocalPool tempPath1Pool = new ThreadLocalPool(1);
  public static final ThreadLocalPool tempPath2Pool = new ThreadLocalPool(2);
  public static final ThreadLocalPool cachePool = new ThreadLocalPool(3);

  public static final Matrix IDENTITY_MATRIX = new Matrix();

  public static final float SQRT2_OVER_2 = (float) (Math.sqrt(2) / 2.0);

  /**
   * Trims path according to start and end values, shifted by the offset.
   */
  public static void trimPath(Path path, float startValue, float endValue, float offsetValue) {
    // These three objects are reused per thread, so nothing here may run trimPath again on this
    // thread while they are in use.
    PathMeasure measure = (PathMeasure) pathMeasurePool.get();
    Path tempPath1 = (Path) tempPath1Pool.get();
    Path tempPath2 = (Path) tempPath2Pool.get();

    measure.setPath(path, false);

    final float length = measure.getLength();
    // If the start and ends are at the beginning and end of the
    // path there is nothing to do.
    if (startValue == 1f && endValue == 0f) {
      return;
    }
    // If the path is empty there is nothing to do.
    if (length < 1f || Math.abs(endValue - startValue - 1) < 0.01) {
      return;
    }

    // Fractions become distances. With length 200, start 0.25 and end 0.75 give 50 and 150. Taking
    // min and max lets end precede start.
    float start = startValue * length;
    float end = endValue * length;
    float newStart = Math.min(start, end);
    float newEnd = Math.max(start, end);

    float offset = offsetValue * length;
    newStart += offset;
    newEnd += offset;

    // If the trim path has rotated around the path, we need to shift it back.
    if (newStart >= length && newEnd >= length) {
      // The ints returned drop any fraction. With length 200, a range of 250 to 300 becomes 50 to
      // 100.
      newStart = PathUtils.floorMod(newStart, length);
      newEnd = PathUtils.floorMod(newEnd, length);
    }

    if (newStart < 0) {
      newStart = PathUtils.floorMod(newStart, length);
    }
    if (newEnd < 0) {
      newEnd = PathUtils.floorMod(newEnd, length);
    }

    // If the start and end are equals, return an empty path.
    if (newStart == newEnd) {
      path.reset();
      return;
    }

    // A start after the end means the range wraps. Moving the start below zero lets the second
    // segment below pick up the wrapped part.
    if (newStart >= newEnd) {
      newStart -= length;
    }

    tempPath1.reset();
    measure.getSegment(newStart, newEnd, tempPath1, true);

    // Wrapped past the end, so the piece from 0 is appended to the first segment.
    if (newEnd > length) {
      tempPath2.reset();
      measure.getSegment(0, newEnd % length, tempPath2, true);
      tempPath1.addPath(tempPath2);
    } else if (newStart < 0) {
      tempPath2.reset();
      measure.getSegment(newStart + length, length, tempPath2, true);
      tempPath1.addPath(tempPath2);
    }

    // The caller's path is replaced in place.
    path.set(tempPath1);
  }

  /**
   * Only checked exceptions are swallowed; runtime exceptions propagate. A null closeable throws
   * NullPointerException.
   */
  public static void closeQuietly(Closeable closeable) {
    try {
      closeable.close();
    } catch (RuntimeException rethrown) {
      throw rethrown;
    } catch (Exception ignored) {
    }
  }

  public static float getDensity() {
    return Resources.getSystem().getDisplayMetrics().density;
  }

  /**
   * When scaling happens the input is recycled. Callers must use the returned bitmap and never the
   * argument.
   */
  public static Bitmap resizeBitmapIfNeeded(Bitmap bitmap, int width, int height) {
    if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
      Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
      bitmap.recycle();
      return scaledBitmap;
    }

    return bitmap;
  }
}
