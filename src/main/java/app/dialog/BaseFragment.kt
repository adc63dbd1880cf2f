package app.dialog

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.UiText
import app.locale.LocaleController
import com.veltelio.uniwell.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.ui2.showLongSnackbar
import app.ui2.showSnackbar
import app.ui2.showSnackbarMessage
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import javax.inject.Provider

abstract class BaseFragment(
	@LayoutRes layoutRes: Int = 0,
	private val interceptBackPressedEvent: Boolean = false,
	/** Hides the system bars while this fragment's view is shown. */
	private val forceFullscreen: Boolean = false,
	/** The bottom inset handed to [applyInsets] also covers the keyboard while it is shown. */
	private val fullBottomInsets: Boolean = false,
	/** Whether the home screen's bottom navigation bar stays shown under this fragment. */
	val isBottomBarVisible: Boolean = false,
) : Fragment(layoutRes) {

	@JvmField
	var viewModelFactoryProvider: Provider<ViewModelProvider.Factory>? = null

	/** The item a pager hands to the page it creates (a quiz result page reads its QuizResult). */
	var result: Any? = null
	/**
	 * Throws when no factory provider has been set, so the provider must be assigned before the
	 * first view model is requested.
	 */
	final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
		get() = requireNotNull(viewModelFactoryProvider?.get())

	lateinit var localizationProvider: LocaleController

	/** The navigation graph entry of this screen; 0 where a screen names none. */
	open val destinationId: Int get() = 0

	private var snackbarCallback: SnackbarDismissCallback? = null
	private var snackbar: Snackbar? = null

	private val scope: CompletableJob = SupervisorJob()

	open fun applyInsets(insets: Insets) = Unit

	// Walks up the parent fragments until one can navigate back; finishes the activity otherwise.
	fun navigateUpOrFinish(fragment: Fragment?) {
		when {
			fragment === null -> activity?.finishAfterTransition()
			else -> if (!NavHostFragment.findNavController(fragment).navigateUp()) navigateUpOrFinish(fragment.parentFragment)
		}
	}
	open fun onBackRequested() = navigateUpOrFinish(this)

	/** Closes this screen the way the toolbar's up button does. */
	fun dismiss() = navigateUpOrFinish(this)

	open fun handleIntent(intent: Intent) = Unit

	/**
	 * The pending snackbar is dismissed and the scope cancelled before the view goes, so neither
	 * outlives the view.
	 */
	override fun onDestroyView() {
		snackbar?.removeCallback(snackbarCallback)
		snackbarCallback = null
		snackbar?.dismiss()
		if (forceFullscreen) {
			activity?.window?.let { window ->
				WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
			}
		}
		scope.cancel()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (forceFullscreen) {
			val window = requireActivity().window
			WindowCompat.getInsetsController(window, view).hide(WindowInsetsCompat.Type.systemBars())
		}

		// Insets are returned unconsumed, so child views still receive them after applyInsets
		// runs.
		val insetTypes = if (fullBottomInsets) {
			WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
		} else {
			WindowInsetsCompat.Type.systemBars()
		}
		ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
			applyInsets(windowInsets.getInsets(insetTypes))
			windowInsets
		}

		if (interceptBackPressedEvent) {
			val backPressedCallback = object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					onBackRequested()
				}
			}

			val dispatcher = requireActivity().onBackPressedDispatcher
			// Tied to the view lifecycle, so the callback is removed when the view is destroyed
			// and not added twice on recreation.
			dispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
		}
	}

	// Prefers the window of an enclosing dialog so the snackbar is shown above it.
	/** A short toast with the given text. */
	fun toast(text: CharSequence) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

	/** A short toast with the given string resource. */
	fun toast(@StringRes textRes: Int) = Toast.makeText(requireContext(), textRes, Toast.LENGTH_SHORT).show()

	fun getSnackbarHostView(): View? {
		// Returns the first enclosing DialogFragment's window even when its dialog is null, so the
		// activity window is used only when no DialogFragment is found.
		var parent: Fragment? = this
		while (parent != null) {
			if (parent is DialogFragment) return parent.dialog?.window?.decorView
			else parent = parent.parentFragment
		}

		return activity?.window?.decorView
	}

	// Returns null when the current destination has no such action.
	fun navigateTo(
		destination: NavDirections,
		options: Navigator.Extras? = null
	): Unit? = with(NavHostFragment.findNavController(this)) {
		// Checks that the current destination knows the action id before navigating; with no
		// current destination the result is also null.
		if (currentDestination?.getAction(destination.actionId) != null) {
			options?.let { navigate(destination.actionId, destination.arguments, null, it) } ?: navigate(destination)
		} else {
			null
		}
	}

	// A visible snackbar is replaced only after it has been dismissed.
	fun showOrReplaceSnackbar(
		show: Boolean,
		provider: () -> Snackbar?
	) {
		// The old dismiss callback is always detached first, so at most one pending replacement
		// exists.
		val stale = snackbar
		stale?.removeCallback(snackbarCallback)
		snackbarCallback = null

		when {
			// A shown snackbar is left up and the new one is built in its dismiss callback; a
			// snackbar that is not shown is simply overwritten.
			stale != null && stale.isShown && show -> {
				snackbarCallback = SnackbarDismissCallback(stale, this, provider)
				stale.addCallback(snackbarCallback)
			}
			show -> snackbar = provider()
			else -> snackbar?.dismiss()
		}
	}

	fun showSnackbarMessage(
		message: UiText,
		duration: Int = Snackbar.LENGTH_LONG,
		canDisplayReplacementInstantly: Boolean = true,
		@IdRes anchorView: Int = 0
	) {
		val newSnackbar = getSnackbarHostView()?.let {
			it.showSnackbar(message, anchorView, duration)
		}

		// When false, the new snackbar is still shown but not tracked, so a later replace or
		// onDestroyView will not dismiss it.
		if (canDisplayReplacementInstantly) snackbar = newSnackbar
	}

	fun showRetrySnackbar(message: UiText.Resource, buttonTitle: UiText, retryAction: () -> Unit = {}) {
		showOrReplaceSnackbar(true, SnackbarButtonAction(this, message, buttonTitle, 0, retryAction))
	}

	/**
	 * Shows the screen's progress view (id progress) while loading; a load that ends with the screen still shown
	 * offers [retry] in a snackbar.
	 */
	fun setLoading(isLoading: Boolean, retry: () -> Unit) {
		view?.findViewById<View>(R.id.progress)?.isVisible = isLoading
		showRetrySnackbarResource(!isLoading, R.string.message_error_network, retryAction = retry)
	}

	fun showRetrySnackbarWithMessage(
		show: Boolean = true,
		message: UiText.Simple,
		retryAction: () -> Unit
	) {
		showOrReplaceSnackbar(
			show,
			SnackbarMessageAction(null, this, message, R.string.retry, 0, retryAction)
		)
	}

	fun showRetrySnackbarResource(
		show: Boolean = true,
		@StringRes messageResId: Int = R.string.snackbar_messg_404,
		@StringRes actionResId: Int = R.string.retry,
		retryAction: () -> Unit
	) {
		showOrReplaceSnackbar(
			show,
			SnackbarMessageShower(null, this, messageResId, actionResId, 0, retryAction, Snackbar.LENGTH_INDEFINITE)
		)
	}

	fun showSnackbarNoRetry(
		message: UiText.Resource,
		duration: Int = BaseTransientBottomBar.LENGTH_LONG,
		@IdRes anchorView: Int = 0
	) {
		snackbar = getSnackbarHostView()?.let {
			it.showLongSnackbar(message, anchorView, duration)
		}
	}

	fun showSnackbar(messageResId: Int) {
		snackbar =  getSnackbarHostView()?.let {
			val msg = it.context.getString(messageResId)
			it.showSnackbarMessage(msg, 0, Snackbar.LENGTH_LONG)
		}
	}

	/**
	 * Builds the replacement snackbar once the stale one is dismissed, for any dismiss event.
	 */
	private class SnackbarDismissCallback(
		private val snackbar: Snackbar,
		private val fragment: BaseFragment,
		private val provider: () -> Snackbar?
	) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

		override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
			super.onDismissed(transientBottomBar, event)
			// Detaches itself and clears the pending callback before creating the new snackbar.
			snackbar.removeCallback(fragment.snackbarCallback)
			fragment.snackbarCallback = null
			fragment.snackbar = provider()
		}
	}

}
