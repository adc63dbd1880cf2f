package fragment.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope

// Coroutine scope tied to the lifecycle of the Fragment's view.
val Fragment.viewLifecycle: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycle.coroutineScope
