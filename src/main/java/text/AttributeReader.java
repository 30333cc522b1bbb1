/*
 * Static helpers for reading text styling from attributes and configuration. The color and
 * drawable readers first resolve a resource id through AppCompatResources and fall back to the
 * TypedArray's own reading when there is no id or no result; the dimension reader follows a theme
 * attribute reference before reading pixels.
 */
package text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public abstract class AttributeReader {
    public static boolean isLargeFontScale(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // The threshold is inclusive: a fontScale of 1.3 counts as large, 1.15 does not.
        return config.fontScale >= 1.3f;
    }


    public static ColorStateList getColorStateList(
            Context context, TypedArray attributes, int index) {
        // A resource id of 0 means the value is inline, such as a literal color, so it goes
        // straight to the TypedArray; an unset index also falls through, returning the
        // TypedArray's null.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value =
                        AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static ColorStateList getColorStateListCompat(
            Context context, TintTypedArray attributes, int index) {
        // Same order as getColorStateList, for the TintTypedArray used by AppCompat widgets.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value =
                        AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static int getDimensionPixelSize(
            Context context, TypedArray attributes, int index, int fallbackValueDimensionPixelSize) {
        TypedValue value = new TypedValue();
        // A theme attribute reference holds the attribute id in value.data; it is resolved against
        // the context's theme, and the fallback is used if the theme does not define it. The
        // temporary TypedArray is recycled before returning.
        if (attributes.getValue(index, value)
                && value.type == TypedValue.TYPE_ATTRIBUTE) {

            TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            int defaultPixelSize = a.getDimensionPixelSize(0, fallbackValueDimensionPixelSize);
            a.recycle();
            return defaultPixelSize;
        }
        return attributes.getDimensionPixelSize(index, fallbackValueDimensionPixelSize);
    }

    public static Drawable getDrawable(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getDrawable(index);
    }
}
