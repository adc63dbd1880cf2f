/*
 * Provides a base dialog fragment with an optional layout, an optional non-cancelable mode, an
 * injected view-model factory and a hook for system-bar insets. onCreateDialog builds an
 * AppCompatDialog with the fragment's theme and, when canceling is prevented, blocks cancel and
 * outside touches and hands key events to BackKeyListener. onViewCreated gives the window light
 * bar appearance and a white background. It then registers an inset listener that forwards the
 * system-bar insets to onInsetsApplied. finishFragmentChain climbs parent fragments to close
 * nested navigation.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.core.view.WindowInsetsCompat
import javax.inject.Provider

open class BaseDialogFragment(
    @LayoutRes private val layoutId: Int = 0,
    private val preventCancelingDialog: Boolean = false
) : DialogFragment() {

    var viewModelFactory: Provider<ViewModelProvider.Factory>? = null

    /**
     * This is resolved on each access and throws while viewModelFactory is unset or yields null.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        requireNotNull(viewModelFactory?.get())

    // Walks up the parent fragments until one can pop its back stack, else finishes the activity
    fun finishFragmentChain(fragment: Fragment?) {
        // Reaching null means no ancestor could pop. For example, if the dialog and its parent are
        // both at their start destinations, the next level up is null and the activity finishes.
        // findNavController throws if a fragment in the chain has no NavController.
        if (fragment == null) {
            activity?.finishAfterTransition()
        }
        else if (fragment.findNavController().popBackStack().not()) {
            finishFragmentChain(fragment.parentFragment)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the fragment's dialog theme, as set through setStyle.
        val dialog = AppCompatDialog(requireContext(), theme)
        if (preventCancelingDialog) {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            // Key events go to BackKeyListener only in this non-cancelable mode.
            dialog.setOnKeyListener(BackKeyListener())
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if (layoutId != 0) {
            inflater.inflate(layoutId, container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    /**
     * Declared final, so subclasses cannot alter dismissal handling.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Use dark bar icons and a white window background
        dialog?.window?.also {
            WindowInsetsControllerCompat(it, it.decorView).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
            // Resources.getColor accepts a null theme, so a detached activity does not break this
            // call.
            it.decorView.setBackgroundColor(resources.getColor(android.R.color.white, activity?.theme))
        }
        // The system-bar insets are handed to onInsetsApplied and returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            onInsetsApplied(insets.getInsets(WindowInsetsCompat.Type.systemBars()))
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This may run on every inset dispatch. The default does nothing.
     */
    open fun onInsetsApplied(insets: Insets) {

    }
}
