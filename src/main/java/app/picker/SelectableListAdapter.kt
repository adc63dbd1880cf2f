/*
 * Backs a dropdown list that shows the type name of each DropDownItem and checks the row at
 * selectedIndex. Its filter never changes the list.
 */
package app.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.recipe.model.DropDownItem
import com.veltelio.uniwell.R

class SelectableListAdapter(
    private val items: ArrayList<DropDownItem>,
    private val selectedIndex: Int,
) : BaseAdapter(), Filterable {

    private val filter = NoOpFilter()

    override fun getCount(): Int = items.size
    /**
     * getItem returns the type name string, not the DropDownItem itself.
     */
    override fun getItem(position: Int): Any = items[position].typeName
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses the recycled view when one is given; otherwise it inflates item_dropdown, whose
        // root must be a TextView or the cast below throws.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dropdown, parent, false)

        (view as TextView).apply {
            text = items[position].typeName
            // Only a CheckedTextView root shows the check mark, and a selectedIndex outside the
            // list checks no row.
            if (view is CheckedTextView) {
                view.isChecked = position == selectedIndex
            }
        }

        return view
    }

    override fun getFilter(): Filter = filter

    // Never filters: always hands back the same empty results.
    class NoOpFilter : Filter() {
        private val emptyResults = FilterResults()

        override fun performFiltering(constraint: CharSequence?): FilterResults = emptyResults
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {}
    }
}
