package app.ui2

import G4.B_2
import androidx.lifecycle.A_2
import androidx.lifecycle.p_2
import androidx.lifecycle.x_2

/**
 * Detaches observer from the back stack entry's lifecycle when the owner is destroyed, so the
 * callback cannot outlive it.
 */
class ObserverRemover<T>(
    val backStackEntry: B_2,
    val observer: ResultObserver<T>
) : x_2 {
    override fun onStateChanged(source: A_2, event: p_2.a_2) {
        if (event == p_2.a_2.ON_DESTROY) {
            backStackEntry.h.j.c(observer)
        }
    }
}
