/*
 * Epoxy model for a large title row whose horizontal padding can come from the shared side-padding
 * dimension. bind works through BigTitleHolder, which inflates the binding with BigTitleBinder.
 */
package app.epoxy.models

import com.veltelio.uniwell.R

import android.view.View
import app.epoxy.ViewBindingHolder
import app.ui.binding.VAdapterTitleBigBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class BigTitleModel : EpoxyModelWithHolder<BigTitleModel.BigTitleHolder>() {

    @EpoxyAttribute
    open lateinit var title: String

    @EpoxyAttribute
    open var useOwnPadding: Boolean = false

    override fun getDefaultLayout() = R.layout.v_adapter_title_big

    override fun bind(holder: BigTitleHolder) {
        holder.binding.apply {
            // When useOwnPadding is true, start and end both get global_side_padding. When it is
            // false, both are zero, which overrides any horizontal padding in the layout. Top and
            // bottom padding are kept.
            val paddingStart = if (useOwnPadding) root.resources.getDimensionPixelSize(R.dimen.global_side_padding) else 0

            root.setPadding(paddingStart, root.paddingTop, paddingStart, root.paddingBottom)

            // The qualified this is needed because, inside apply, a plain `title` resolves to the
            // binding's view and not to the model property.
            title.text = this@BigTitleModel.title
        }
    }

    class BigTitleHolder : ViewBindingHolder<VAdapterTitleBigBinding>(BigTitleBinder)

    object BigTitleBinder : (View) -> VAdapterTitleBigBinding {
        override fun invoke(view: View) = VAdapterTitleBigBinding.bind(view)
    }
}
