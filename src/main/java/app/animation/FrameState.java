/*
 * Mutable holder for the frames, values, progress and x/y factors of one evaluation step.
 */
package app.animation;

public final class FrameState {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float progress;
    public float xFactor;
    public float yFactor;
}
