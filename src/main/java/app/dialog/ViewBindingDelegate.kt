package app.dialog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Binds the fragment's view on first access; the binding is dropped when the view is destroyed.
 */
fun <VB : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> VB): Lazy<VB> =
    FragmentViewBindingProperty(this, viewBindingFactory)
