/*
 * Holds the fixed properties of one layer in a composition and renders them as indented debug
 * text. describe follows parentId through the composition's layer lookup to print the ancestor
 * chain. It then adds the mask count, the background size and color, and one line per shape, each
 * prefixed by the given string. toString calls it with an empty prefix.
 */
package privaVan;

import app.ui.callbacks.ScanHolder;

import render.Composition;

import model.LayerTable;
import model.MatteSpec;
import model.OpenIdState;
import model.ShadowSpec;

import bitmap.BitmapInput;

import java.util.List;
import java.util.Locale;

public final class LayerState {
    public final List shapes;
    public final Composition composition;
    public final String name;
    public final long layerId;
    public final int sortOrder;
    /**
     * Key of the parent layer in composition.layers; when the lookup returns null, describe treats
     * the layer as having no parent.
     */
    public final long parentId;
    public final String tag;
    public final List masks;
    public final LayerTable layerTable;
    /**
     * width and height give the layer's rectangle; describe prints a background line only when
     * both are non-zero.
     */
    public final int width;
    public final int height;
    /**
     * ARGB color; describe prints it with %X, so 0xFF00FF00 appears as FF00FF00.
     */
    public final int color;
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final float opacity;
    public final ShadowSpec shadow;
    public final BitmapInput border;
    public final List children;
    public final int flags;
    public final MatteSpec matte;
    public final boolean hidden;
    public final ScanHolder gradient;
    public final OpenIdState tint;
    public final int level;

    public LayerState(List shapes, Composition composition, String name, long layerId, int sortOrder, long parentId, String tag, List masks, LayerTable layerTable, int width, int height, int color, float rotation, float scaleX, float scaleY, float opacity, ShadowSpec shadow, BitmapInput border, List children, int flags, MatteSpec matte, boolean hidden, ScanHolder gradient, OpenIdState tint, int level) {
        this.shapes = shapes;
        this.composition = composition;
        this.name = name;
        this.layerId = layerId;
        this.sortOrder = sortOrder;
        this.parentId = parentId;
        this.tag = tag;
        this.masks = masks;
        this.layerTable = layerTable;
        this.width = width;
        this.height = height;
        this.color = color;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.opacity = opacity;
        this.shadow = shadow;
        this.border = border;
        this.children = children;
        this.flags = flags;
        this.matte = matte;
        this.hidden = hidden;
        this.gradient = gradient;
        this.tint = tint;
        this.level = level;
    }

    public final String describe(String s) {
        StringBuilder builder = new StringBuilder(s);
        builder.append(this.name);
        builder.append("\n");
        Composition composition = this.composition;
        // Each step of the chain looks up the current layer's parentId, so names run from the
        // immediate parent outward: parent B whose parent is C gives Parents: B->C.
        LayerState layerState = (LayerState) composition.layers.get(this.parentId);
        if (layerState != null) {
            builder.append("\t\tParents: ");
            builder.append(layerState.name);
            for (LayerState layerState2 = (LayerState) composition.layers.get(layerState.parentId); layerState2 != null; layerState2 = (LayerState) composition.layers.get(layerState2.parentId)) {
                builder.append("->");
                builder.append(layerState2.name);
            }
            builder.append(s);
            builder.append("\n");
        }
        List list = this.masks;
        // An empty masks list writes nothing; otherwise only the count is printed, not the masks
        // themselves.
        if (!list.isEmpty()) {
            builder.append(s);
            builder.append("\tMasks: ");
            builder.append(list.size());
            builder.append("\n");
        }
        int i = this.width;
        if (i != 0) {
            int i2 = this.height;
            if (i2 != 0) {
                builder.append(s);
                builder.append("\tBackground: ");
                builder.append(String.format(Locale.US, "%dx%d %X\n", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(this.color)));
            }
        }
        List list2 = this.shapes;
        if (!list2.isEmpty()) {
            builder.append(s);
            builder.append("\tShapes:\n");
            // Each shape is printed through its own toString, one per line, indented two tabs
            // after the prefix.
            for (Object shape : list2) {
                builder.append(s);
                builder.append("\t\t");
                builder.append(shape);
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    @Override
    public final String toString() {
        return describe("");
    }
}
