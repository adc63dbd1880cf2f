/*
 * Hands each click to the ClickDebouncer; the action receives the view given at construction, not
 * the clicked one.
 */
package app.ui.util2

import android.view.View
import app.base.ClickDebouncer

class ThrottledClickListener(
    private val throttler: ClickDebouncer,
    private val action: (View) -> Unit,
    private val view: View
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        throttler.debounce { action(view) }
    }
}
