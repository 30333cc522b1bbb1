package codec;

import com.bumptech.glide.load.model.ModelLoaderFactory;

/** Glide model loader factory, as registered for a model and data class. */
public interface Binding extends ModelLoaderFactory {
}
