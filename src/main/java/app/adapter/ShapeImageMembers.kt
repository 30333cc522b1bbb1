package app.adapter

import app.binding.ShapeImageBinding

/** The comment author's avatar in the shape_image row. */
val ShapeImageBinding.sivAvatar get() = avatarImage
