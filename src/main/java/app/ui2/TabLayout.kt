/*
 * Applies a text appearance to each TextView inside a tab whose text matches the tab's own text.
 */
package app.ui2

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.setTabTextAppearance(appearance: Int) {
    val views = ArrayList<View>()
    view.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
    views.filterIsInstance(TextView::class.java)
      .forEach { it.setTextAppearance(appearance) }
}
