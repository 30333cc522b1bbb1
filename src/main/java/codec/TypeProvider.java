package codec;

import com.bumptech.glide.load.Encoder;

/** Glide data encoder, as registered for a data class. */
public interface TypeProvider extends Encoder {
}
