/*
 * Packs one evaluation's frames, values, factors and progress into a reused FrameState and asks
 * getValue for the result. Subclasses override getValue, and the base version returns the stored
 * callback object, which is null for the no-argument constructor.
 */
package app.animation;

import composition.ValueCallback;

public class KeyframeEvaluator {
  public final Object valueCallback;
  public final FrameState frameState = new FrameState();

  public KeyframeEvaluator() {
        this.valueCallback = null;
    }

  public KeyframeEvaluator(ValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

  public Object getValue(FrameState frameState) {
      return this.valueCallback;
  }

    public final Object evaluate(float startFrame, float endFrame, Object startValue, Object endValue, float xFactor, float yFactor, float progress) {
        // Each call overwrites the same FrameState, so what getValue receives stays valid only
        // until the next evaluate call.
        frameState.startFrame = startFrame;
        frameState.endFrame = endFrame;
        frameState.startValue = startValue;
        frameState.endValue = endValue;
        frameState.xFactor = xFactor;
        frameState.yFactor = yFactor;
        frameState.progress = progress;
        return getValue(frameState);
    }
}
