/*
 * Holds a shadow's radius, offset and color, maps them through a Matrix and applies them to a
 * Paint.
 */
package animation;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class ShadowConfig {
  public float shadowRadius = 0f;
  public float shadowDx = 0f;
  public float shadowDy = 0f;
  public int shadowColor = 0;
  public float[] tempPoints;

  public ShadowConfig(ShadowConfig other) {
    shadowRadius = other.shadowRadius;
    shadowDx = other.shadowDx;
    shadowDy = other.shadowDy;
    shadowColor = other.shadowColor;
    tempPoints = null;
  }

  public ShadowConfig() {
  }

  public final void applyShadowToPaint(Paint stroke, int parentAlpha) {
    final int shadowAlpha = Color.alpha(shadowColor);
    parentAlpha = PathUtils.clampAlpha(parentAlpha);
    final Matrix identityMatrix = LottieUtils.IDENTITY_MATRIX;
    // Multiplies both alphas as fractions: shadow alpha 128 under parent alpha 128 gives 128/255 *
    // 128/255 * 255, about 64.
    final int combinedAlpha = (int) (shadowAlpha / 255f * parentAlpha / 255f * 255);
    if (combinedAlpha > 0) {
      // Radius is kept above zero, since a zero radius would remove the layer; a zero combined
      // alpha clears it instead.
      stroke.setShadowLayer(
          Math.max(shadowRadius, Float.MIN_VALUE), shadowDx, shadowDy,
          Color.argb(combinedAlpha, Color.red(shadowColor), Color.green(shadowColor),
              Color.blue(shadowColor)));
    } else {
      stroke.clearShadowLayer();
    }
  }

  public final void setAlpha(int parentAlpha) {
    int shadowAlpha = Color.alpha(shadowColor);
    // Changes the stored color itself: alpha 200 under parent 128 becomes round(128 * 200 / 255) =
    // 100.
    shadowAlpha = Math.round(PathUtils.clampAlpha(parentAlpha) * shadowAlpha / 255f);
    shadowColor = Color.argb(shadowAlpha, Color.red(shadowColor), Color.green(shadowColor),
        Color.blue(shadowColor));
  }

  public final void transform(Matrix matrix) {
    // The scratch array is made once and reused; copies start with null so each gets its own.
    if (tempPoints == null) {
      tempPoints = new float[2];
    }
    tempPoints[0] = shadowDx;
    tempPoints[1] = shadowDy;
    matrix.mapVectors(tempPoints);
    shadowDx = tempPoints[0];
    shadowDy = tempPoints[1];

    shadowRadius = matrix.mapRadius(shadowRadius);
  }
}
