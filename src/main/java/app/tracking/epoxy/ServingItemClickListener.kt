/*
 * Handles a tap on a serving list entry by passing the tapped item to the host model's
 * onFoodSelected callback.
 */
package app.tracking.epoxy

import android.view.View
import android.widget.AdapterView
import app.ui.binding.FormFieldBinding
import app.ui.filterlist.CheckedItemAdapter

class ServingItemClickListener(
    val binding: FormFieldBinding,
    val host: TrackedFoodServingModel,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        v: View?,
        position: Int,
        id: Long,
    ) {
        // Reads the adapter on each tap, and position indexes its items directly.
        val adapter = binding.servingValueInputView.adapter as CheckedItemAdapter
        val item = adapter.items[position]
        host.onFoodSelected?.invoke(item)
    }
}
