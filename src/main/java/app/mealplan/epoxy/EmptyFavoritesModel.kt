/*
 * Describes the empty-favorites row as an Epoxy model that inflates v_adapter_empty_favorites and
 * adds no bind logic of its own. Its holder is built through EmptyFavoritesBinder.bind. That
 * method checks that the layout has its animation view and two text views, then wraps only the
 * root in a RootOnlyBinding.
 */
package app.mealplan.epoxy

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.epoxy.ViewBindingHolder
import app.ui.binding.RootOnlyBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.uniwell.R

abstract class EmptyFavoritesModel : EpoxyModelWithHolder<EmptyFavoritesModel.EmptyFavoritesHolder>() {

    class EmptyFavoritesHolder : ViewBindingHolder <RootOnlyBinding> (EmptyFavoritesBinder::bind)

    object EmptyFavoritesBinder {

        // Only the root is kept, but the layout's children are still required.
        @Suppress("SameParameterValue")
        fun bind(rootView: View): RootOnlyBinding {
            // id always holds the view being checked, so a failure names the first missing one;
            // e.g. if imageView is found but messageView is not, the message reports messageView's
            // resource name.
            var id = R.id.imageView
            if (ViewBindings.findChildViewById<LottieAnimationView>(rootView, id) != null) {
                id = R.id.messageView
                if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                    id = R.id.titleView
                    if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return RootOnlyBinding(rootView as ConstraintLayout)
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.v_adapter_empty_favorites
}
