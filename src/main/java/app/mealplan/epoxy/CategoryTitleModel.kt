/*
 * Epoxy model that shows one category heading in the shopping list. On each bind it writes
 * categoryTitle into the bound view's secondaryText, through a holder that builds the binding with
 * ViewBindingHolder.
 */
package app.mealplan.epoxy

import com.veltelio.uniwell.R

import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterShoppingListCategoryTitleBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class CategoryTitleModel : EpoxyModelWithHolder<CategoryTitleModel.CategoryTitleHolder>() {
    /**
     * lateinit, so it must be set before bind runs, or reading it throws.
     */
    @EpoxyAttribute
    lateinit var categoryTitle: String

    override fun bind(holder: CategoryTitleHolder) {
        holder.binding.secondaryText.text = categoryTitle
    }

    override fun getDefaultLayout(): Int = R.layout.v_adapter_shopping_list_category_title

    class CategoryTitleHolder :
        ViewBindingHolder<VAdapterShoppingListCategoryTitleBinding>(VAdapterShoppingListCategoryTitleBinding::bind)
}
