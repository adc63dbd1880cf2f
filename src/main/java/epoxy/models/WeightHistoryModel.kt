/*
 * Epoxy model for one row of weight history. It shows the entry's date, its formatted weight and a
 * coloured change label, plus a delete button that can be hidden. The sign of the change picks the
 * label's colours, and darkMode swaps them: a loss is red in light mode and green in dark mode,
 * and a gain is the reverse. A tap on delete hands this model to the listener.
 */
package epoxy.models

import android.view.View
import androidx.core.view.isVisible
import app.R
import app.amounts.UnitFormatter
import app.databinding.VAdapterWeightHistoryBinding
import app.epoxy.ViewBindingHolder
import app.model5.Amount
import app.ui2.ResourceUtils
import app.weight.WeightHistoryListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class WeightHistoryModel:
    EpoxyModelWithHolder<WeightHistoryModel.WeightHistoryHolder>() {
    @EpoxyAttribute
    lateinit var dateText: String

    @EpoxyAttribute
    var weight: Amount? = null

    @EpoxyAttribute
    var weightChange: Amount? = null

    @EpoxyAttribute
    lateinit var unitFormatter: UnitFormatter

    @EpoxyAttribute
    var showDeleteButton: Boolean = false

    @EpoxyAttribute
    var darkMode: Boolean = false

    @EpoxyAttribute
    var listener: WeightHistoryListener? = null

    override fun getDefaultLayout(): Int = R.layout.v_adapter_weight_history

    override fun bind(holder: WeightHistoryHolder) {
        with(holder) {
            with(binding) {
                date.text = dateText

                // A null weight yields null text, which empties the view instead of keeping a
                // value from an earlier row.
                val weightText = weight?.let {
                    val formattedWeight = unitFormatter.formatAmount(it, true)

                    formattedWeight.formatValue()
                }
                weightTv.text = weightText

                // The label is hidden when the change is null or exactly 0f.
                labelView.isVisible = weightChange?.let { it.value != 0f } == true

                // A change of exactly zero takes neither branch, so the label's text and colours
                // are not set here; the line above has already hidden the label.
                weightChange?.let { weightLossAmountValue ->
                    if (weightLossAmountValue.value < 0) {
                        val formattedDelta = unitFormatter.formatAmount(weightLossAmountValue, true)
                        val formattedDeltaParsed = formattedDelta.formatValue()
                        labelView.text = formattedDeltaParsed

                        with(labelView) {
                            // Worked case: a change of -1 in dark mode gets the green shape and
                            // green text. The same change in light mode gets the red shape and the
                            // error colour.
                            if (darkMode) {
                                setBackgroundResource(R.drawable.shape_weight_history_green)
                                setTextColor(ResourceUtils.getColor(root.context, R.color.green))
                            } else {
                                setBackgroundResource(R.drawable.shape_weight_history_red)
                                setTextColor(ResourceUtils.getColor(root.context, R.color.error))
                            }
                        }
                    } else if (weightLossAmountValue.value > 0) {
                        val formattedDelta = unitFormatter.formatAmount(weightLossAmountValue, true)
                        val formattedDeltaParsed = formattedDelta.formatValue()
                        // Only a positive change gets an explicit plus sign before the formatted
                        // value; a negative one shows the formatter's text as it is.
                        val deltaTwThing =  String.format("+%s", formattedDeltaParsed)
                        labelView.text = deltaTwThing

                        with(labelView) {
                            if (darkMode) {
                                setBackgroundResource(R.drawable.shape_weight_history_red)
                                setTextColor(ResourceUtils.getColor(root.context, R.color.error))
                            } else {
                                setBackgroundResource(R.drawable.shape_weight_history_green)
                                setTextColor(ResourceUtils.getColor(root.context, R.color.green))
                            }
                        }
                    }
                }

                // INVISIBLE rather than GONE keeps the button's space in the row when it is
                // hidden.
                deleteButton.visibility = if (showDeleteButton) View.VISIBLE else View.INVISIBLE
                // The listener is read at click time and given this model, so a null listener
                // makes the tap do nothing.
                deleteButton.setOnClickListener { listener?.onDeleteClick(this@WeightHistoryModel) }
            }
        }
    }

    class WeightHistoryHolder: ViewBindingHolder<VAdapterWeightHistoryBinding>(VAdapterWeightHistoryBinding::bind)
}
