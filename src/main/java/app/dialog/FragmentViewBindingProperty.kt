/*
 * Creates a view binding for the fragment's current view the first time it is read and keeps it.
 * On first creation it also registers a callback with the fragment's parent fragment manager. That
 * callback drops the cached binding when this fragment's view is destroyed, so the next read binds
 * the new view.
 */
package app.dialog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

class FragmentViewBindingProperty<VB: ViewBinding>(
	private val fragment: Fragment,
	private val viewBindingFactory: (View) -> VB,
) : Lazy<VB> {

	private var viewBinding: VB? = null
	private var fManagerCallback: FragmentManagerCallback? = null

	override val value: VB get() {
		return viewBinding ?:
		if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
			// INITIALIZED is the lowest state above DESTROYED, so this only throws after the
			// fragment has been destroyed.
			error("Fragment is not initialized or destroyed already")
		} else {
			// Only one callback is registered per cached binding; it clears this field itself, so
			// a later view registers a fresh one.
			if (fManagerCallback == null) {
				val fragmentManager = fragment.parentFragmentManager
				fManagerCallback = FragmentManagerCallback(fragmentManager)
			}
			// requireView throws while the fragment has no view yet, even though the lifecycle
			// check passed.
			viewBindingFactory(fragment.requireView()).also { viewBinding = it }
		}
	}

	override fun isInitialized(): Boolean = viewBinding != null

	// Drops the binding once the owning fragment's view goes away.
	inner class FragmentManagerCallback(fragmentManager: FragmentManager) : FragmentManager.FragmentLifecycleCallbacks() {
		init {
			fragmentManager.registerFragmentLifecycleCallbacks(this, false)
		}

		override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
			// The manager reports every fragment it holds, so only this fragment's view clears the
			// binding.
			if (f == fragment) {
				viewBinding = null
				fManagerCallback = null
				fm.unregisterFragmentLifecycleCallbacks(this)
			}
		}
	}
}
