package app.ui2

import G4.B_2
import androidx.lifecycle.A_2
import androidx.lifecycle.p_2
import androidx.lifecycle.x_2

/**
 * Delivers a stored back stack result to callback once, when the listening screen starts or
 * resumes.
 */
class ResultObserver<T>(
    val backStackEntry: B_2,
    val key: String,
    val callback: (T) -> Unit
) : x_2 {
    override fun onStateChanged(source: A_2, event: p_2.a_2) {
        if (backStackEntry.a().a(key) &&
            (event == p_2.a_2.ON_RESUME || event == p_2.a_2.ON_START)
        ) {
            // Fragment is resumed or started. Get the result and
            // remove it so it is delivered only once
            val result: T? = backStackEntry.a().b(key)
            // Removing the key from every store keeps the result from being delivered again on the
            // next start or resume.
            val savedStateHandle = backStackEntry.a()
            val registry = savedStateHandle.b
            registry.a.remove(key)
            registry.c.remove(key)
            registry.d.remove(key)
            savedStateHandle.a.remove(key)?.m = null
            // A null result is consumed but never reaches callback.
            result?.let {
                callback(it)
            }
        }
    }
}
