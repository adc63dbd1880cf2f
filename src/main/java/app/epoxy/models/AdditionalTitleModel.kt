/*
 * Epoxy model for a small title row whose bottom padding can be set from a dimension resource.
 * bind reads the row's views through AdditionalTitleHolder, which inflates the binding with
 * AdditionalTitleBinder.
 */
package app.epoxy.models

import com.veltelio.uniwell.R

import android.view.View
import android.widget.TextView
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterAdditionalTitleBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class AdditionalTitleModel : EpoxyModelWithHolder<AdditionalTitleModel.AdditionalTitleHolder>() {

    @EpoxyAttribute
    lateinit var text: String


    /**
     * Holds a dimension resource id, not pixels. DoNotHash keeps it out of the model's hash, so a
     * change to it alone does not make Epoxy's diffing see the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var paddingBottom: Int = 0

    override fun getDefaultLayout() = R.layout.global_small_title

    override fun bind(holder: AdditionalTitleHolder) {
        holder.binding.apply {
            // A value of 0 or below means no bottom padding. Anything positive is looked up as a
            // dimension.
            val bottomPadding = if (paddingBottom > 0) root.resources.getDimensionPixelSize(paddingBottom) else 0

            // Start and end padding are forced to zero and the layout's top padding is kept, so
            // only the bottom side follows the model.
            root.setPadding(0, root.paddingTop, 0, bottomPadding)
            secondText.setText(text, TextView.BufferType.SPANNABLE)
        }
    }

    class AdditionalTitleHolder : ViewBindingHolder<VAdapterAdditionalTitleBinding>(AdditionalTitleBinder)

    object AdditionalTitleBinder : (View) -> VAdapterAdditionalTitleBinding {
        override fun invoke(view: View) = VAdapterAdditionalTitleBinding.bind(view)
    }

}
