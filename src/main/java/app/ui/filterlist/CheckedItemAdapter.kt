/*
 * A list adapter that shows each FoodItem's label in a CheckedTextView row. replaceItems swaps the
 * whole list and notifies observers. Position indexes the backing list directly. The attached
 * filter always returns one shared, empty FilterResults and publishes nothing, so filtering never
 * changes what is shown.
 */
package app.ui.filterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.Filter
import android.widget.Filterable
import db.FoodItem

class CheckedItemAdapter : BaseAdapter(), Filterable {
    val items = ArrayList<FoodItem>()
    @JvmField
    val filter: ItemFilter = ItemFilter()
    
    /** Shows the given foods in place of the current ones. */
    fun replaceItems(newItems: List<FoodItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * This returns the label string, not the FoodItem, so callers of getItem receive text.
     */
    override fun getItem(i: Int): Any {
        return items.get(i).label
    }

    /**
     * Ids are plain positions, so the same id can refer to a different food after replaceItems.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        var view = view
        // A recycled row is reused and only a null view is inflated. The layout's root must be a
        // CheckedTextView, or the cast below fails.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(0x7f0d062f, parent, false)
        }
        (view as CheckedTextView).text = items.get(i).label
        return view
    }

    override fun getFilter(): Filter {
        return filter
    }
    
    // Filtering is a no-op: the same empty results are always returned.
    class ItemFilter : Filter() {
        /**
         * A single instance is created once and returned on every call, so its count stays 0 and
         * its values stay null.
         */
        private val results = Filter.FilterResults()
        override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
            return results
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults?) {
        }
    }
}
