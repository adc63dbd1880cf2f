/*
 * Epoxy model for a medium-sized title. bind sets the bottom padding from an optional dimension
 * resource, then shows text as a spannable and forwards taps to clickListener.
 */
package app.epoxy.models

import android.widget.TextView
import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterTitleMediumBinding

@EpoxyModelClass
abstract class TitleMediumModel : EpoxyModelWithHolder<TitleMediumModel.TitleMediumHolder>() {
    @EpoxyAttribute
    @JvmField
    var text: CharSequence = ""

    @EpoxyAttribute
    @JvmField
    var clickListener: (() -> Unit)? = null

    /**
     * Values of 0 or below, including the default -1, mean no resource, and the bottom padding
     * becomes 0.
     */
    @EpoxyAttribute
    @JvmField
    var bottomPaddingRes: Int = -1

    override fun getDefaultLayout() = R.layout.v_adapter_title_medium

    override fun bind(holder: TitleMediumHolder) {
        holder.binding.root.apply {
            // Left and right padding are cleared and top padding is kept. The bottom becomes the
            // resource's pixel size, or 0 when bottomPaddingRes is not positive.
            setPadding(
                0,
                paddingTop,
                0,
                if (bottomPaddingRes > 0) resources.getDimensionPixelSize(bottomPaddingRes) else 0
            )
        }
        holder.binding.secondText.apply {
            // SPANNABLE makes the TextView keep a Spannable copy, so spans in text stay and can be
            // changed after they are set.
            setText(this@TitleMediumModel.text, TextView.BufferType.SPANNABLE)
            setOnClickListener { clickListener?.invoke() }
        }
    }

    class TitleMediumHolder : ViewBindingHolder<VAdapterTitleMediumBinding>(VAdapterTitleMediumBinding::bind)
}
