// Stand-in for ShapeView (com.github.getActivity:ShapeView): com.hjq.shape.builder.ShapeDrawableBuilder.
// Holds a view's background shape (solid colour, stroke, corner radius) and draws it as the
// view's background.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.yang.lib_common.R;

public final class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float radius;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        // Only solid colour, stroke and one corner radius are read; the library also draws
        // gradients, shadows and per-corner radii.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ShapeView);
        solidColor = a.getColor(R.styleable.ShapeView_shape_solidColor, 0);
        strokeColor = a.getColor(R.styleable.ShapeView_shape_strokeColor, 0);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
        radius = a.getDimension(R.styleable.ShapeView_shape_radius, 0f);
        // A view with no shape attribute keeps its own default background.
        boolean shaped = a.hasValue(R.styleable.ShapeView_shape_solidColor)
                || a.hasValue(R.styleable.ShapeView_shape_strokeColor)
                || a.hasValue(R.styleable.ShapeView_shape_strokeWidth)
                || a.hasValue(R.styleable.ShapeView_shape_radius);
        a.recycle();
        if (shaped) {
            intoBackground();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** A new drawable from the current values becomes the view's background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
