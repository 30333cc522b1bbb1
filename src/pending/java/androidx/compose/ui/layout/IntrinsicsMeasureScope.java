/*
 * Wraps an IntrinsicMeasureScope so it can act as a MeasureScope with a chosen layout direction.
 * Density, font scale, look-ahead state and every unit conversion are forwarded to the wrapped
 * scope, while getLayoutDirection returns the direction given to the constructor. layout clamps
 * negative sizes to zero, rejects any dimension above 16777215, and returns a result built from
 * width, height and alignment lines.
 */
package androidx.compose.ui.layout;

import android.support.v4.media.bzdobzdzz;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.DpRect;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import functions.PlacementBlock;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
        parameters = 1
)
public final class IntrinsicsMeasureScope implements MeasureScope, IntrinsicMeasureScope {
    public static final int $stable = 0;

    /**
     * Returned by getLayoutDirection instead of the wrapped scope's own direction.
     */
    @NotNull
    private final LayoutDirection layoutDirection;

    /**
     * Receives every call except getLayoutDirection and layout.
     */
    @NotNull
    private final IntrinsicMeasureScope $$delegate_0;

    public IntrinsicsMeasureScope(@NotNull IntrinsicMeasureScope intrinsicMeasureScope, @NotNull LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
        this.$$delegate_0 = intrinsicMeasureScope;
    }

    @Override
    public final float getDensity() {
        return this.$$delegate_0.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.$$delegate_0.getFontScale();
    }

    @Override
    public final boolean isLookingAhead() {
        return this.$$delegate_0.isLookingAhead();
    }

    @Override
    @NotNull
    public LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    @NotNull
    public MeasureResult layout(int width, int height, @NotNull Map<AlignmentLine, Integer> alignmentLines, @NotNull PlacementBlock placementBlock) {
        // Negative sizes become zero before the range check, so layout(-5, 10, ...) proceeds with
        // width 0 rather than throwing.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // Each dimension has to fit into 24 bits.
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            // For example, width 16777216 (0x1000000) sets bit 24, so the mask test is non-zero
            // and this exception is thrown, while 16777215 (0xffffff) passes.
            String message = bzdobzdzz.dodObdOb(width, "Size(", height, " x ",
                    ") is out of range. Each dimension must be between 0 and 16777215.");
            throw new IllegalStateException(message);
        }
        // The result carries only width, height and alignmentLines.
        return new IntrinsicsMeasureScope$layout$1(width, height, alignmentLines);
    }

    /**
     * From here to the end, each conversion forwards unchanged to the wrapped scope, so results
     * depend on its density and font scale.
     */
    @Override
    @Stable
    public int roundToPx_0680j_4(float $this$roundToPx) {
        return this.$$delegate_0.roundToPx_0680j_4($this$roundToPx);
    }

    @Override
    @Stable
    public float toDp_u2uoSUM(int $this$toDp) {
        return this.$$delegate_0.toDp_u2uoSUM($this$toDp);
    }

    @Override
    @Stable
    public long toSp_kPz2Gy4(int $this$toSp) {
        return this.$$delegate_0.toSp_kPz2Gy4($this$toSp);
    }

    @Override
    @Stable
    public int roundToPx__R2X_6o(long $this$roundToPx) {
        return this.$$delegate_0.roundToPx__R2X_6o($this$roundToPx);
    }

    @Override
    @Stable
    public float toDp_GaN1DYA(long $this$toDp) {
        return this.$$delegate_0.toDp_GaN1DYA($this$toDp);
    }

    @Override
    @Stable
    public float toDp_u2uoSUM_2(float $this$toDp) {
        return this.$$delegate_0.toDp_u2uoSUM_2($this$toDp);
    }

    @Override
    @Stable
    public float toPx_0680j_4(float $this$toPx) {
        return this.$$delegate_0.toPx_0680j_4($this$toPx);
    }

    @Override
    @Stable
    public float toPx__R2X_6o(long $this$toPx) {
        return this.$$delegate_0.toPx__R2X_6o($this$toPx);
    }

    @Override
    @Stable
    public long toSize_XkaWNTQ(long $this$toSize) {
        return this.$$delegate_0.toSize_XkaWNTQ($this$toSize);
    }

    @Override
    @Stable
    public long toDpSize_k_rfVVM(long $this$toDpSize) {
        return this.$$delegate_0.toDpSize_k_rfVVM($this$toDpSize);
    }

    @Override
    @Stable
    public long toSp_kPz2Gy4_2(float $this$toSp) {
        return this.$$delegate_0.toSp_kPz2Gy4_2($this$toSp);
    }

    @Override
    @Stable
    public long toSp_0xMU5do(float $this$toSp) {
        return this.$$delegate_0.toSp_0xMU5do($this$toSp);
    }

    @Override
    @Stable
    @NotNull
    public Rect toRect(@NotNull DpRect receiver) {
        return this.$$delegate_0.toRect(receiver);
    }
}
