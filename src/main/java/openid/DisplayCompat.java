/*
 * Static helpers that set one option or field on the ImageDecoder or WindowManager.LayoutParams
 * passed in; each call changes only that object.
 */
package openid;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public abstract class DisplayCompat {

    public static void setSoftwareAllocator(ImageDecoder it) {
        it.setAllocator(1);
    }

    // Only checks that the object is an ImageDecoder.Source.
    public static void asImageSource(Object it) {
        ImageDecoder.Source source = (ImageDecoder.Source) it;
    }

    public static void setHardwareAllocator(ImageDecoder it) {
        it.setAllocator(3);
    }

    public static void setDefaultMemoryPolicy(ImageDecoder it) {
        it.setMemorySizePolicy(0);
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams setLayoutInDisplayCutoutMode) {
        // Lets the window's content extend into the display cutout area on the short edges of the
        // screen.
        setLayoutInDisplayCutoutMode.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
