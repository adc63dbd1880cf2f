/*
 * Shared map of callback lists per fragment, weakly keyed by fragment.
 */
package app.fragment.callbacks

import androidx.fragment.app.Fragment
import java.util.WeakHashMap

object FragmentCallbacksRegistry {
    @JvmField
    val fragmentCallbacks = WeakHashMap<Fragment, List<FragmentCallbacks>>()
}
