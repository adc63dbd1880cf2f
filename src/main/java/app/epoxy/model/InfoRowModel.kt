/*
 * Epoxy model for one info row. Each of the three strings fills a formatted text view that is
 * hidden when that string is blank, and an optional flag adds screen padding on both sides.
 */
package app.epoxy.model

import androidx.core.view.isVisible
import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterBriefCourseInfoBinding

abstract class InfoRowModel : EpoxyModelWithHolder<InfoRowModel.InfoRowHolder>() {
    @EpoxyAttribute
    lateinit var firstText: String

    @EpoxyAttribute
    lateinit var secondText: String

    @EpoxyAttribute
    lateinit var thirdText: String

    @EpoxyAttribute
    @JvmField
    var withPadding: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.info_row

    override fun bind(holder: InfoRowHolder) {
        val b = holder.binding
        with(b) {
            val padding = when {
                withPadding -> root.resources.getDimensionPixelSize(R.dimen.screen_padding)
                else -> 0
            }
            // Only left and right padding change, while top and bottom keep the layout's values. A
            // recycled view therefore drops its side padding again when withPadding is false.
            root.setPadding(padding, root.paddingTop, padding, root.paddingBottom)

            // Text is still formatted into hidden views, so a blank value only produces an
            // invisible formatted string.
            valueText.isVisible = firstText.isNotBlank()
            valueText.text = root.context.getString(R.string.value_g, firstText)

            subtitleText.isVisible = secondText.isNotBlank()
            subtitleText.text = root.context.getString(R.string.value_percent, secondText)

            titleText.isVisible = thirdText.isNotBlank()
            titleText.text = root.context.getString(R.string.info_row_footer, thirdText)
        }
    }

    class InfoRowHolder :
        ViewBindingHolder<VAdapterBriefCourseInfoBinding>(VAdapterBriefCourseInfoBinding::bind)
}
