/*
 * Provides a base bottom-sheet fragment that can inflate a given layout, supplies view models from
 * an injected factory provider, and manages one retry snackbar on the sheet's window. The provider
 * must be assigned before any default view-model lookup, or that lookup throws. The latest
 * snackbar is kept so that a later hide call, or dismissal of the sheet, can close it. When the
 * view is created, the window's bar appearance is set before the superclass callback runs.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.ui2.showSnackbarWithAction
import javax.inject.Provider

abstract class BaseBottomSheetFragment(
    @LayoutRes private val layoutId: Int = 0
) : BottomSheetDialogFragment() {

    @JvmField
    var viewModelFactory: Provider<ViewModelProvider.Factory>? = null
    private var snackbar: Snackbar? = null

    /**
     * This is resolved on every access, and requireNotNull throws IllegalArgumentException while
     * viewModelFactory is null or its provider yields null.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        requireNotNull(viewModelFactory?.get())

    fun navigateToDestination(destination: NavDirections): Unit? =
        findNavController().run {
            // Navigation happens only when the current destination defines the action, so this
            // returns null instead of letting navigate throw when there is no current destination
            // or the action id is unknown there.
            currentDestination?.getAction(destination.actionId)?.let { navigate(destination) }
        }

    fun showRetrySnackbar(
        @IdRes anchorViewId: Int,
        @StringRes messageResId: Int,
        @StringRes actionResId: Int,
        retryAction: () -> Unit,
        show: Boolean
    ) {
        // With show false, only the most recently stored snackbar is dismissed.
        if (show) {
            // This becomes null when the dialog or its window does not exist yet, so a later hide
            // call does nothing.
            snackbar =
                dialog?.window?.decorView?.showSnackbarWithAction(messageResId, actionResId, anchorViewId, retryAction, BaseTransientBottomBar.LENGTH_INDEFINITE)
        } else {
            snackbar?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        if (layoutId != 0) {
            // A layoutId of 0 means no layout was given; the view is inflated without attaching,
            // and the fragment manager places it.
            inflater.inflate(layoutId, container, false)
        }
        else {
            super.onCreateView(inflater, container, savedInstanceState)
        }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A LENGTH_INDEFINITE retry snackbar never times out on its own, so it is closed together
        // with the sheet.
        snackbar?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Use dark icons on the status and navigation bars
        dialog?.window?.also {
            WindowInsetsControllerCompat(it, it.decorView).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
