/*
 * A touch listener that lets touches on the dialog content pass through and hands other touches to
 * the dialog as copied events. The content bounds are read on each touch and shifted by the
 * offsets taken from the constructor's rect.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        // Example: content at (0,0) sized 300x200 with offsets (20,40) gives the rect from (20,40)
        // to (320,240).
        RectF rectF = new RectF(findViewById.getLeft() + this.left, findViewById.getTop() + this.top, findViewById.getLeft() + this.left + findViewById.getWidth(), findViewById.getTop() + this.top + findViewById.getHeight());
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (rectF.contains(x, y)) {
            return false;
        }
        // Touches outside the content are passed to the dialog as outside touches
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        // Before API 28 this replaces the action set above, so every outside touch becomes a down
        // at (-touchSlop-1, -touchSlop-1), for example (-17,-17) with a slop of 16.
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            obtain.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
