/*
 * Epoxy model for one selectable quiz card. Fields set by the caller are pushed into the card's
 * view binding, and taps are reported back through onCheckedChange instead of changing the card
 * directly. The selected flag drives both the checked state and the stroke width. When Epoxy
 * rebinds a holder with a previous model, only the fields that differ are reapplied. The click
 * listener is replaced on every bind so that it holds the current model.
 */
package app.quiz.item

import app.epoxy.ViewBindingHolder
import app.ui2.clearImage
import app.ui2.loadImage
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterQuizItemBinding

abstract class QuizItemModel : EpoxyModelWithHolder<QuizItemModel.Holder>() {

    @JvmField
    var itemKey: String = ""

    @JvmField
    var text: String = ""

    @JvmField
    var imageUrl: String? = null

    @JvmField
    var selected: Boolean = false

    @JvmField
    var onCheckedChange: ((String, Boolean) -> Unit)? = null

    final override fun bind(holder: Holder) {
        val binding = holder.binding
        val cardView = binding.cardView
        cardView.isChecked = selected
        cardView.strokeWidth =
            binding.root.resources
                .getDimensionPixelSize(
                    if (selected)
                        R.dimen.quiz_profile_item_selected_stroke
                    else R.dimen.quiz_profile_item_default_stroke
                )

        // A null URL leaves the view's current image in place; unbind clears it when the holder is
        // released.
        if (imageUrl != null) binding.imageView.loadImage(imageUrl!!)
        binding.titleView.text = text
        cardView.setOnClickListener(CardClickListener(this, binding))
    }

    final override fun bind(holder: Holder, previouslyBoundModel: EpoxyModel<*>) {
        previouslyBoundModel as QuizItemModel
        val binding = holder.binding
        // A full bind is done only when none of the attributes below changed
        var fullBind = true

        if (previouslyBoundModel.imageUrl != imageUrl) {
            if (imageUrl != null) binding.imageView.loadImage(imageUrl!!)
            else binding.imageView.clearImage()
            fullBind = false
        }

        if (previouslyBoundModel.text != text) {
            binding.titleView.text = text
            fullBind = false
        }

        if (previouslyBoundModel.selected != selected) {
            binding.cardView.isChecked = selected
            binding.cardView.strokeWidth =
                binding.root.resources
                    .getDimensionPixelSize(
                        if (selected)
                            R.dimen.quiz_profile_item_selected_stroke
                        else R.dimen.quiz_profile_item_default_stroke
                    )
            fullBind = false
        }
        // Replaced on every rebind so that a tap reports this model's key and callback, not the
        // previous model's.
        binding.cardView.setOnClickListener(CardClickListener(this, binding))

        // If nothing differed, bind(holder) reapplies everything, so an unchanged model still gets
        // its stroke, title and image set again.
        if (fullBind) bind(holder)
    }

    override fun unbind(holder: Holder) {
        holder.binding.imageView.clearImage()
    }

    final override fun getDefaultLayout() = R.layout.v_adapter_quiz_item

    class Holder : ViewBindingHolder<VAdapterQuizItemBinding>(VAdapterQuizItemBinding::bind)
}
