package app.layout;

import android.graphics.Rect;

import node.LayoutNode;

public abstract class RectDistance {
    public abstract Rect computeBounds(LayoutNode first, LayoutNode second);

    public abstract float measureDistance(LayoutNode first, LayoutNode second);
}
