/*
 * Sends clicks anywhere in a search view to one listener by attaching it to every non-group
 * descendant.
 */
package app.ui2

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.descendants

fun SearchView.setClickListenerOnLeaves(listener: View.OnClickListener) {
    this.descendants.forEach({
        if (it !is ViewGroup) {
            // Without this, a leaf that takes focus on the first tap would not report that tap as
            // a click.
            it.isFocusable = false
            it.setOnClickListener(listener)
        }
    })
}
