/*
 * Builds a UserCardBinding by hand. It inflates the card layout, adds the view to the container
 * only when asked, and looks up each required child by id. If a child is missing, it throws
 * NullPointerException with that id's resource name. The root is cast to ShapeLinearLayout and
 * passed to the binding along with six of the eight checked children. The signature matches
 * BaseDynamicPagingAdapter's inflater function type, so DynamicPagingAdapter passes it as
 * DynamicItemInflater::inflate.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.UserCardBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.layout.ShapeLinearLayout

/**
 * Inflates the dynamic item layout and checks that all its required views are present.
 */
object DynamicItemInflater {
    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToParent: Boolean
    ): UserCardBinding {
        // Inflating with attach false still takes the layout params from container. Adding the
        // view afterwards only when attachToParent is true gives the same result as passing the
        // flag to inflate.
        val rootView = inflater.inflate(2131558550, container, false)
        if (attachToParent) {
            container.addView(rootView)
        }
        // Every lookup runs before the binding is built. A layout that lacks any required id
        // therefore fails here at inflation rather than later at bind time.
        val avatarImage = ViewBindings.findChildViewById<ShapeableImageView>(rootView, 2131362218)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131362218)
            )
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(rootView, 2131362223)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131362223)
            )
        // required by the layout, but not kept in the binding
        ViewBindings.findChildViewById<ImageView>(rootView, 2131362225)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131362225)
            )
        val badgeImage = ViewBindings.findChildViewById<ImageView>(rootView, 2131362232)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131362232)
            )
        val coverImage = ViewBindings.findChildViewById<ShapeableImageView>(rootView, 2131362492)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131362492)
            )
        val firstTextView = ViewBindings.findChildViewById<TextView>(rootView, 2131362673)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131362673)
            )
        // required by the layout, but not kept in the binding
        ViewBindings.findChildViewById<TextView>(rootView, 2131362680)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131362680)
            )
        val secondTextView = ViewBindings.findChildViewById<TextView>(rootView, 2131362682)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131362682)
            )
        val thirdTextView = ViewBindings.findChildViewById<TextView>(rootView, 2131362710)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(2131362710)
            )
        // Throws ClassCastException if the layout's root view is not a ShapeLinearLayout.
        val rootLayout = rootView as ShapeLinearLayout
        // The arguments are positional, so they must follow UserCardBinding's constructor order.
        // Swapping two views of the same type still compiles but binds data into the wrong view.
        val binding = UserCardBinding(
            rootLayout,
            avatarImage,
            animationView,
            badgeImage,
            coverImage,
            firstTextView,
            secondTextView,
            thirdTextView
        )
        return binding
    }
}
