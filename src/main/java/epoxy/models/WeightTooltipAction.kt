/*
 * Callback that takes a chart point and its x/y offsets, fades in the tooltip layout, and shows
 * the point's formatted weight next to the anchor view.
 */
package epoxy.models

import app.ui2.fadeIn
import app.weight.chart.ChartPoint
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterWeightProgressWithGraphBinding

class WeightTooltipAction(
    private val binding: VAdapterWeightProgressWithGraphBinding,
    private val owner: WeightProgressWithGraphModel
) : Function3<ChartPoint, Float, Float, Unit> {

    override fun invoke(weightRecord: ChartPoint, x: Float, y: Float) {
        binding.layout.fadeIn()
        // Offsets are relative to the anchor and truncated: anchor.x 40f plus x 12.7f gives 52.7,
        // shown at 52.
        binding.layout.show(
            message = owner.unitFormatter.format(weightRecord.weight, true).toString(),
            x = (binding.anchor.x + x).toInt(),
            y = (binding.anchor.y + y).toInt(),
            offset = binding.layout.resources.getDimensionPixelOffset(R.dimen.carousel_item_spacing)
        )
    }
}
