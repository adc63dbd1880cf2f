/*
 * Runs the action only when more than debounceMillis have passed since the time in the LongRef,
 * then resets that time to now.
 */
package app.ui.util2

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    private val initialTime: Ref.LongRef,
    private val debounceMillis: Long,
    private val action: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // At exactly debounceMillis the click is still dropped, since the check is strictly
        // greater.
        if (SystemClock.elapsedRealtime() - initialTime.element > debounceMillis) {
            initialTime.element = SystemClock.elapsedRealtime()
            action(v)
        }
    }
}
