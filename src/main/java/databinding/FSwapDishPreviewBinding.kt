/*
 * Ties the swap preview layout's LinearLayout root and five child views to typed properties, so
 * callers reach them without repeated lookups. The only way to build one is bind, which resolves
 * each child by id once.
 */
package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R

/**
 * View binding of f_swap_dish_preview: the swap preview sheet: list, the swap action and the favorites button.
 */
class FSwapDishPreviewBinding private constructor(
    private val rootView: LinearLayout,
    val recyclerView: EpoxyRecyclerView,
    val subtitleText: TextView,
    val favoritesButtonView: View,
    val favoritesTextView: TextView,
    val favoritesAnimationView: LottieAnimationView,
) : ViewBinding {
    /**
     * Returns the same view that was passed to bind.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * requireViewById throws when an id is absent, and the cast throws ClassCastException when
         * the root is not a LinearLayout, so a layout that no longer matches these properties
         * fails here at bind time.
         */
        @JvmStatic
        fun bind(view: View): FSwapDishPreviewBinding = FSwapDishPreviewBinding(
            view as LinearLayout,
            view.requireViewById(R.id.recyclerView),
            view.requireViewById(R.id.subtitleText),
            view.requireViewById(R.id.favoritesButtonView),
            view.requireViewById(R.id.favoritesTextView),
            view.requireViewById(R.id.favoritesAnimationView),
        )
    }
}
