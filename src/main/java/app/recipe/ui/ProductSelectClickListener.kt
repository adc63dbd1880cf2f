/*
 * Click handler with two modes picked by kind. Kind 0 collapses the search list's app bar and arms
 * an AppBarOffsetListener that navigates once the collapse ends. Any other kind checks the clicked
 * product row and unchecks every other checkable row.
 */
package app.recipe.ui

import android.view.View
import android.widget.Checkable
import androidx.core.view.forEach
import com.veltelio.uniwell.presentation.base.view.CheckableConstraintLayout
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment
import androidx.viewbinding.ViewBinding
import app.ui.binding.ProductsBinding
import app.ui.binding.SearchListBinding2
import app.ui.binding.CheckableItemBinding

class ProductSelectClickListener(
    private val target: Any,
    private val binding: ViewBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> { val s = target as RecipeSwapIngredientFragment
            val b = binding as SearchListBinding2
            // The listener is registered before the collapse starts so it sees the final offset.
            // It is stored on the fragment so it can later remove itself.
            s.coroutineScope = AppBarOffsetListener(view, s)
                .also { b.appBar.addOnOffsetChangedListener(it) }
            b.appBar.setExpanded(false, true)
        }
        else -> { val temp = target as CheckableConstraintLayout
            val _binding = binding as ProductsBinding
            val item = CheckableItemBinding.bind(temp)
            temp.isChecked = true
            item.optionLayout.isChecked = true
            _binding.divider.isEnabled = true
            // Only the clicked product stays checked
            _binding.productsContainer.forEach {
                // temp != it skips the clicked row, and children that are not Checkable are left
                // unchanged.
                if (it is Checkable && temp != it) {
                    CheckableItemBinding.bind(it).optionLayout.isChecked = false
                    it.isChecked = false
                }
            }}
    }
}
