/*
 * Epoxy model with no attributes and no bind logic that shows the empty-search layout; its holder
 * only attaches the view binding for that layout.
 */
package ingredients.views

import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterRecipeSearchItemEmptyBinding
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R

@EpoxyModelClass
abstract class RecipeSearchEmptyModel : EpoxyModelWithHolder<RecipeSearchEmptyModel.RecipeSearchEmptyHolder>() {

    override fun getDefaultLayout(): Int = R.layout.v_adapter_recipe_search_item_empty

    class RecipeSearchEmptyHolder :
        ViewBindingHolder<VAdapterRecipeSearchItemEmptyBinding>(VAdapterRecipeSearchItemEmptyBinding::bind)
}
