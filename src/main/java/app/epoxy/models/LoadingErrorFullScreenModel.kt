/*
 * Epoxy model for a loading-error row that spans the full width. bind attaches a tap handler to
 * titleText. That handler forwards each tap to the optional clickListener. The clickListener
 * attribute is read when the tap happens, not when bind runs.
 */
package app.epoxy.models

import app.epoxy.ViewBindingHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.VAdapterLoadingErrorFullScreenBinding

@EpoxyModelClass
abstract class LoadingErrorFullScreenModel : EpoxyModelWithHolder<LoadingErrorFullScreenModel.LoadingErrorFullScreenHolder>() {

    @EpoxyAttribute
    @JvmField
    var clickListener: (() -> Unit)? = null

    override fun getDefaultLayout() = R.layout.v_adapter_loading_error_full_screen

    /**
     * Returning totalSpanCount, for example 3 when the grid has 3 spans, makes the row fill every
     * column of a grid layout.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

    override fun bind(holder: LoadingErrorFullScreenHolder) = with(holder.binding) {
        titleText.setOnClickListener {
            // When clickListener is null, a tap on the title does nothing.
            clickListener?.invoke()
        }
    }

    class LoadingErrorFullScreenHolder :
        ViewBindingHolder<VAdapterLoadingErrorFullScreenBinding>(VAdapterLoadingErrorFullScreenBinding::bind)
}
