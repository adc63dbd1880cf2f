/*
 * Shows a fixed layout with no attributes and no binding logic; the holder only wraps that
 * layout's view binding, so every instance of this row looks the same.
 */
package app.mealplan.epoxy

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterCustomRecipeEmptyBinding

abstract class CustomRecipeEmptyModel : EpoxyModelWithHolder<CustomRecipeEmptyModel.CustomRecipeEmptyHolder>() {

    override fun getDefaultLayout(): Int = R.layout.v_adapter_custom_recipe_empty

    class CustomRecipeEmptyHolder : ViewBindingHolder<VAdapterCustomRecipeEmptyBinding>(VAdapterCustomRecipeEmptyBinding::bind)
}
