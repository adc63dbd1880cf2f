/*
 * Epoxy model for one numbered step in a list. It sets the step number, the step text, an optional
 * underline and optional side padding on a row. bind works through StepListItemHolder, which
 * inflates the binding with StepListItemBinder.
 */
package app.epoxy.models

import com.veltelio.uniwell.R

import android.view.View
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterStepListItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class StepListItemModel : EpoxyModelWithHolder<StepListItemModel.StepListItemHolder>() {

    @EpoxyAttribute
    @JvmField
    var stepNumber: Int = 0

    @EpoxyAttribute
    lateinit var text: String

    @EpoxyAttribute
    @JvmField
    var showUnderline: Boolean = false

    @EpoxyAttribute
    @JvmField
    var useOwnPadding: Boolean = false


    override fun getDefaultLayout() = R.layout.step_list_item

    override fun bind(holder: StepListItemHolder) {
        holder.binding.apply {
            // When useOwnPadding is true, start and end get global_side_padding. When it is false,
            // both are zero. Vertical padding from the layout is kept.
            val paddingStart = if (useOwnPadding) root.resources.getDimensionPixelSize(R.dimen.global_side_padding) else 0

            root.setPadding(paddingStart, root.paddingTop, paddingStart, root.paddingBottom)

            // The number is shown as plain decimal text, so stepNumber 3 shows "3". Nothing is
            // added to it, such as a dot.
            firstText.text = stepNumber.toString()
            secondText.text = text
            // GONE removes the underline's space entirely instead of leaving a blank gap.
            underlineView.visibility = if (showUnderline) View.VISIBLE else View.GONE
        }

    }

    class StepListItemHolder : ViewBindingHolder<VAdapterStepListItemBinding>(StepListItemBinder)

    object StepListItemBinder : (View) -> VAdapterStepListItemBinding {
        override fun invoke(view: View) = VAdapterStepListItemBinding.bind(view)
    }

}
