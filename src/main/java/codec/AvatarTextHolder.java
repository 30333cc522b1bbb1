package codec;

import com.bumptech.glide.load.ResourceEncoder;

/** Glide resource encoder, as registered for a resource class. */
public interface AvatarTextHolder extends ResourceEncoder {
}
