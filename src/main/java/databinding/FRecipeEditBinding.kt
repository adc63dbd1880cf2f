/*
 * Callers inflate the recipe edit layout and pass its root to bind. bind casts the root to
 * LinearLayout and resolves each child by id, and getRoot returns that root.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R

/**
 * View binding of f_recipe_edit: the recipe edit screen: back button, subtitle, list of edit items, cancel and save.
 */
class FRecipeEditBinding private constructor(
    private val rootView: LinearLayout,
    val backButtonImageView: ImageView,
    val subtitleView: TextView,
    val listView: EpoxyRecyclerView,
    val cancelButton: Button,
    val saveButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * JvmStatic makes bind callable as a static method from Java. requireViewById throws when
         * an id is not found, so a binding is only built with all five views present.
         */
        @JvmStatic
        fun bind(view: View): FRecipeEditBinding = FRecipeEditBinding(
            view as LinearLayout,
            view.requireViewById(R.id.backButtonImageView),
            view.requireViewById(R.id.subtitleView),
            view.requireViewById(R.id.listView),
            view.requireViewById(R.id.cancelButton),
            view.requireViewById(R.id.saveButton),
        )
    }
}
