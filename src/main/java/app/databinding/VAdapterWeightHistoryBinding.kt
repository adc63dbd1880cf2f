/*
 * Holds an inflated weight-history row and its four child views, so the adapter reads them as
 * fields instead of looking them up on each bind.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_adapter_weight_history: the row's date, weight, change label and delete button.
 */
class VAdapterWeightHistoryBinding private constructor(
    private val rootView: View,
    val date: TextView,
    val weightTv: TextView,
    val labelView: TextView,
    val deleteButton: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws if an id is absent, so a layout that lacks one of the four views
         * fails here rather than later.
         */
        @JvmStatic
        fun bind(view: View): VAdapterWeightHistoryBinding = VAdapterWeightHistoryBinding(
            view,
            view.requireViewById(R.id.date),
            view.requireViewById(R.id.weight_tv),
            view.requireViewById(R.id.label_view),
            view.requireViewById(R.id.delete_button),
        )
    }
}
