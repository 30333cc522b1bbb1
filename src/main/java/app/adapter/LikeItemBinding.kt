package app.adapter

import com.airbnb.lottie.LottieAnimationView

/**
 * A post row of the dynamic lists (built by app.adapter2.DynamicItemInflater); its Lottie
 * animation is the like button.
 */
typealias LikeItemBinding = app.ui.binding.UserCardBinding

/** The row's like area: the row binding itself, which holds the like animation. */
val LikeItemBinding.likeLayout: LikeItemBinding get() = this

/** The like animation; a click on it likes the post. */
val LikeItemBinding.likeButton: LottieAnimationView get() = animationView
