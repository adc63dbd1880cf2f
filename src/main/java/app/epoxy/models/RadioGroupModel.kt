/*
 * Epoxy model that shows items as CustomRadioButtons inside a RadioGroup. bind sizes the group to
 * one child per item and fills each button from its RadioButtonItem. Only after that does it
 * attach a RadioGroupCheckListener, which maps the checked button back to its item id for
 * checkedListener. RadioGroupEpoxyModel.unbind undoes this by removing the listener and the
 * buttons.
 */
package app.epoxy.models

import app.base.UiText
import app.epoxy.ViewBindingHolder
import app.model3.IconRes
import app.ui2.resolveText
import app.ui2.setChildCount
import app.ui2.setCompoundDrawableResources
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterRadioGroupBinding
import com.veltelio.uniwell.presentation.common.view.CustomRadioButton
import altetor.icons.getAlteTorIconRes

@EpoxyModelClass
abstract class RadioGroupModel : EpoxyModelWithHolder<RadioGroupModel.RadioGroupHolder>() {

    data class RadioButtonItem(
        val id: String,
        val title: UiText.Simple,
        val subtitle: UiText.Simple,
        val iconType: IconRes?,
        val checked: Boolean,
        val isRecommended: Boolean = false,
    )

    @EpoxyAttribute
    var items: List<RadioButtonItem> = emptyList()

    @EpoxyAttribute
    var isButtonsEnabled: Boolean = true

    @EpoxyAttribute
    var checkedListener: ((String) -> Unit)? = null

    override fun getDefaultLayout() = R.layout.v_adapter_radio_group

    override fun bind(holder: RadioGroupHolder): Unit = with(holder.binding) {
        root.apply {
            // Horizontal padding is cleared, and the vertical padding from the layout is kept.
            setPadding(0, paddingTop, 0, paddingBottom)
        }

        radioGroup.apply {
            radioGroup.setChildCount(R.layout.item_radio_group_button, items.size)
            // The listener is removed while isChecked is set below, so that restoring item.checked
            // does not call checkedListener as if the user had tapped.
            setOnCheckedChangeListener(null)

            items.forEachIndexed { i, item ->
                (getChildAt(i) as CustomRadioButton).apply {
                    // The view id is the list index, for example 2 for the third item.
                    // RadioGroupCheckListener looks up items[checkedId] on this basis.
                    id = i
                    tag = item
                    isEnabled = isButtonsEnabled
                    text = resolveText(item.title)
                    // Disabled buttons are shown at 0.4 alpha, but a checked button stays at full
                    // opacity so the current choice stays visible.
                    alpha = if (isButtonsEnabled || item.checked) 1f else 0.4f
                    subtitle = resolveText(item.subtitle)
                    // The subtitle is hidden when its resolved text is empty or only whitespace.
                    showSubtitle = !resolveText(item.subtitle).isBlank()
                    isChecked = item.checked
                    showRecommendedLabel = item.isRecommended

                    setCompoundDrawableResources(
                        end = getAlteTorIconRes(iconRes = item.iconType)
                    )
                }
            }

            // Attached last, so only changes made after bind reach checkedListener.
            setOnCheckedChangeListener(RadioGroupCheckListener(model = this@RadioGroupModel))
        }
    }

    class RadioGroupHolder : ViewBindingHolder<VAdapterRadioGroupBinding>(VAdapterRadioGroupBinding::bind)
}
