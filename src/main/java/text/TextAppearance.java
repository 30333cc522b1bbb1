/*
 * Reads a text appearance style once and applies it to TextPaint objects, loading its font from
 * the resource cache at once or asynchronously. applyTextAppearance2 puts a usable typeface on the
 * paint right away and, when the font is not cached, calls fetchFont so a PaintFontCallback
 * reapplies the real font when it arrives. The mutable typeface and fontLoaded fields are shared
 * by loadFontSync, fetchFont and FontRetrievalCallback; once fontLoaded is true, neither
 * loadFontSync nor fetchFont starts another load.
 */
package text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import attrs.Styleables;
import com.google.android.material.R;
import com.google.android.material.resources.TypefaceUtils;

public final class TextAppearance {
    private static final String TAG = "TextAppearance";
    private static final float UNSET_FONT_LETTER_SPACING = 0.0F;
    /**
     * Set once a load attempt has finished, successfully or not; loadFontSync then returns
     * typeface as is.
     */
    public boolean fontLoaded = false;
    public Typeface typeface;

    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int fontFamily;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final int fontResId;
    public final int textStyle;
    public float textSize;
    public ColorStateList textColor;
    public final String fontFamilyName;


    public TextAppearance(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, Styleables.TEXT_APPEARANCE);
        textSize = a.getDimension(0, UNSET_FONT_LETTER_SPACING);

        textColor = AttributeReader.getColorStateList(context, a, 3);
        AttributeReader.getColorStateList(context, a, 4);
        AttributeReader.getColorStateList(context, a, 5);

        textStyle = a.getInt(2, 0);
        fontFamily = a.getInt(1, 1);
        // 优先读取字体属性，否则读取字体族名称
        int index =
                a.hasValue(R.styleable.TextAppearance_fontFamily) ? R.styleable.TextAppearance_fontFamily : R.styleable.TextAppearance_android_fontFamily;
        fontResId = a.getResourceId(index, 0);
        fontFamilyName = a.getString(index);
        a.getBoolean(14, false);
        shadowColor = AttributeReader.getColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, UNSET_FONT_LETTER_SPACING);
        shadowDy = a.getFloat(8, UNSET_FONT_LETTER_SPACING);
        shadowRadius = a.getFloat(9, UNSET_FONT_LETTER_SPACING);
        a.recycle();

        TypedArray a2 = context.obtainStyledAttributes(id, Styleables.TEXT_APPEARANCE_LETTER_SPACING);
        // Letter spacing is read from a separate attribute set; hasLetterSpacing keeps an unset
        // value apart from an explicit 0, so applyToPaint leaves the paint's spacing alone when
        // unset.
        hasLetterSpacing = a2.hasValue(0);
        letterSpacing = a2.getFloat(0, UNSET_FONT_LETTER_SPACING);
        a2.recycle();
    }

    public void applyToPaint(Context context, TextPaint paint, Typeface typeface) {
        Configuration configuration = context.getResources().getConfiguration();
        // When the Material helper returns null, no weight adjustment applies and the given
        // typeface is kept.
        Typeface newTypeface = TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, typeface);
        if (newTypeface != null) {
            typeface = newTypeface;
        }
        paint.setTypeface(typeface);
        // Only the style bits the typeface lacks are faked. Example: textStyle BOLD|ITALIC (3) on
        // a bold-only typeface (style 1) gives 3 & ~1 = 2, so no fake bold and a -0.25 skew for
        // italic.
        int fake = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        paint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25F : 0.0F);
        paint.setTextSize(textSize);
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }

    public void ensureTypeface() {
        // Falls back in order: a typeface already set, the named family in textStyle, then the
        // generic family from fontFamily (1 sans serif, 2 serif, 3 monospace, anything else
        // default) with textStyle applied.
        if (typeface == null && fontFamilyName != null) {
            typeface = Typeface.create(fontFamilyName, textStyle);
        }
        if (typeface == null) {
            switch (fontFamily) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    public Typeface loadFontSync(Context context) {
        if (fontLoaded) {
            return typeface;
        }

        if (!context.isRestricted()) {
            try {
                Typeface loaded = ResourcesCompat.getFont(context, fontResId);
                typeface = loaded;
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ex) {
                // 资源不可用，忽略
            } catch (Exception ex) {
                // 其他加载错误只记录日志
                Log.d(TAG, "Error loading font " + fontFamilyName, ex);
            }
        }

        // Runs after any outcome, including a load that returned null or threw, so a typeface is
        // set before fontLoaded becomes true.
        ensureTypeface();
        fontLoaded = true;
        return typeface;
    }

    public void fetchFont(Context context, FontResultCallback callback) {
        // 加载缓存的字体或创建回退
        boolean cached = fontResId != 0 && ResourcesCompat.getCachedFont(context, fontResId) != null;
        // A cached font is loaded synchronously, which sets fontLoaded so the callback below fires
        // at once; otherwise a fallback typeface is set to draw with meanwhile.
        if (cached) {
            loadFontSync(context);
        } else {
            ensureTypeface();
        }
        // fontResId为0时字体被标记为加载，只是typeface创建完成
        if (fontResId == 0) {
            fontLoaded = true;
        }
        // Here the callback runs on the calling thread with fontResolvedSynchronously true;
        // otherwise getFont reports later through FontRetrievalCallback.
        if (fontLoaded) {
            callback.onFontLoaded(typeface, true);
            return;
        }
        try {
            ResourcesCompat.getFont(context, fontResId, new FontRetrievalCallback(this, callback), null);
        } catch (Resources.NotFoundException e) {
            fontLoaded = true;
            callback.onFailed(1);
        } catch (Exception e) {
            Log.d(TAG, "Error loading font " + fontFamilyName, e);
            fontLoaded = true;
            callback.onFailed(-3);
        }
    }

    public void applyToTextPaint(Context context, TextPaint textPaint, FontResultCallback callback) {
        applyTextAppearance2(context, textPaint, callback);
        // With no textColor the paint gets opaque black; otherwise the color matching the paint's
        // drawableState, or the default color.
        int textColorValue = 0xFF000000;
        if (textColor != null) {
            textColorValue = textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor());
        }
        textPaint.setColor(textColorValue);
        int shadowColorValue = 0;
        if (shadowColor != null) {
            shadowColorValue = shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor());
        }
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorValue);
    }

    public void applyTextAppearance2(Context context, TextPaint textPaint, FontResultCallback callback) {
        boolean cached = fontResId != 0 && ResourcesCompat.getCachedFont(context, fontResId) != null;
        // A cached font is applied once with no callback. Otherwise the fallback is applied
        // immediately and fetchFont reapplies through PaintFontCallback, which also runs
        // synchronously when fontResId is 0.
        if (cached) {
            loadFontSync(context);
            applyToPaint(context, textPaint, typeface);
        } else {
            ensureTypeface();
            applyToPaint(context, textPaint, typeface);
            fetchFont(
                    context,
                    new PaintFontCallback(this, context, textPaint, callback));
        }
    }

}
