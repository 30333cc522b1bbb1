package shape;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Drawable of a shape appearance; its outline follows the shape. */
public class ShapeBackgroundDrawable extends MaterialShapeDrawable {
    public ShapeBackgroundDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        // Shape handling, outline included, comes from MaterialShapeDrawable with this appearance
        // model.
        super(shapeAppearanceModel);
    }
}
