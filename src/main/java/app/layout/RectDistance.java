/*
 * Declares two abstract operations on a pair of views: one gives a bounding Rect and one gives a
 * float distance.
 */
package app.layout;

import android.graphics.Rect;

import android.view.View;

public abstract class RectDistance {
    public abstract Rect computeBounds(View first, View second);

    public abstract float measureDistance(View first, View second);
}
