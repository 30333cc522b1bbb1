/*
 * Serves as one ValueAnimator update listener for many animations: kind, fixed at construction,
 * picks the branch, and target is cast to the type that branch needs, so a mismatched pair throws
 * ClassCastException on the first frame. Most branches unbox getAnimatedValue as Integer or Float
 * and fail the same way if the animator yields the other type; kinds 6 and 7 use the animated
 * fraction instead. Kinds outside 0 to 11 fall to the drawer popup branch.
 */
package app.ui.listener;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import shape.ShapeBackgroundDrawable;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import drawable.ProgressDrawable;

import easing.BezierEasing;

import endicon.ActionListener;

import transition.ScrollFadeAnimator;
import transition.ScrollFadeIn;

import widget.DrawableGroupView;

import java.util.ArrayList;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                int alpha = (int) valueAnimator.getAnimatedValue();
                FullScreenPopupView fv = (FullScreenPopupView) target;
                fv.shadowAlpha = alpha;
                // postInvalidate schedules the redraw that picks up the new shadowAlpha and may be
                // called off the UI thread.
                fv.postInvalidate();
                break;
            case 1:
                // Scales both axes by the same value, keeping the text's aspect.
                float cv = (float) valueAnimator.getAnimatedValue();
                TextView c = (TextView) target;
                c.setScaleX(cv);
                c.setScaleY(cv);
                break;
            case 2:
                float dr = (float) valueAnimator.getAnimatedValue();
                ShapeBackgroundDrawable drf = ((BottomSheetBehavior) target).dodObdOb;
                // With no drawable the frame is skipped.
                if (drf != null) {
                    drf.setInterpolation(dr);
                }
                break;
            case 3:
                float alp = (float) valueAnimator.getAnimatedValue();
                ActionListener bt = (ActionListener) target;
                bt.iconView.setAlpha(alp);
                break;
            case 4:
                float vf = (float) valueAnimator.getAnimatedValue();
                ((TextInputLayout) target).ozO.bdddo(vf);
                break;
            case 5:
                // Scroll position in pixels; y stays 0.
                int sx = (int) valueAnimator.getAnimatedValue();
                ((TabLayout) target).scrollTo(sx, 0);
                break;
            case 6:
                // Fades in: alpha equals the fraction, e.g. 0.25 gives 0.25, while each scroll
                // offset is evaluated from the saved scrollX or scrollY as start toward 0 as end.
                float showFraction = valueAnimator.getAnimatedFraction();
                ScrollFadeIn fadeIn = (ScrollFadeIn) target;
                fadeIn.animator.view.setAlpha(showFraction);
                ScrollFadeAnimator showAnimator = fadeIn.animator;
                View showView = showAnimator.view;
                int showScrollX = showAnimator.evaluator.evaluate(showFraction, Integer.valueOf(showAnimator.scrollX), Integer.valueOf(0));
                ScrollFadeAnimator showAnimator2 = fadeIn.animator;
                showView.scrollTo(showScrollX,
                        showAnimator2.evaluator.evaluate(showFraction, Integer.valueOf(showAnimator2.scrollY), Integer.valueOf(0)));
                // Progress gets the same fraction used as alpha.
                ScrollFadeAnimator.updateProgress(fadeIn.animator, showFraction);
                break;
            case 7:
                float hideFraction = valueAnimator.getAnimatedFraction();
                ScrollFadeAnimator hideAnimator = (ScrollFadeAnimator) target;
                View hideView = hideAnimator.view;
                // Reverse of kind 6: fraction 0.25 gives alpha 0.75, scroll runs from 0 toward the
                // saved offsets, and progress receives the alpha, not the fraction.
                float hideAlpha = 1.0F - hideFraction;
                hideView.setAlpha(hideAlpha);
                hideAnimator.view.scrollTo(hideAnimator.evaluator.evaluate(hideFraction, Integer.valueOf(0), Integer.valueOf(hideAnimator.scrollX)),
                        hideAnimator.evaluator.evaluate(hideFraction, Integer.valueOf(0), Integer.valueOf(hideAnimator.scrollY)));
                ScrollFadeAnimator.updateProgress(hideAnimator, hideAlpha);
                break;
            case 8:
                int mv = (int) valueAnimator.getAnimatedValue();
                ((SmartRefreshLayout) target).dzoOO.dobOOb(mv, false);
                break;
            case 9:
                float vl = (float) valueAnimator.getAnimatedValue();
                DrawableGroupView groupView = (DrawableGroupView) target;
                for (ProgressDrawable item : (ArrayList<ProgressDrawable>) groupView.drawables) {
                    // Each frame resets maxScale and gives all three progress fields the value,
                    // the last eased by a fixed curve with parameters 0, 1, 0.19, 1.
                    item.maxScale = 1.2F;
                    item.progress = vl;
                    item.secondaryProgress = vl;
                    item.easedProgress = BezierEasing.interpolate(0.0F, 1.0F, 0.19F, 1.0F, vl);
                    item.invalidateSelf();
                }
                // One group redraw is posted after every drawable is updated.
                ViewCompat.postInvalidateOnAnimation(groupView);
                break;
            // Only redraws; the animated value is not read.
            case 10:
                ((View) target).invalidate();
                break;
            case 11:
                int scr = (int) valueAnimator.getAnimatedValue();
                ((CollapsingToolbarLayout) target).setScrimAlpha(scr);
                break;
            default:
                // Casting the value to Integer throws if it is not one, and the getClass() call
                // below throws NullPointerException for a null target before the redraw.
                Integer drawerValue = (Integer) valueAnimator.getAnimatedValue();
                ((DrawerPopupView) target).getClass();
                ((DrawerPopupView) target).postInvalidate();
                break;
        }
    }
}
