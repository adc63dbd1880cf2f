/*
 * Shows a review prompt as a dialog fragment whose Compose content calls back into it. Accepting
 * opens the URL stored under the "review_url" argument and declining only dismisses. Its
 * ReviewViewModel is scoped to the dialog itself. When the dialog detaches for any reason other
 * than a configuration change, it tells the UserFlowCoordinator to complete the current
 * destination.
 */
package app.review.dialog

import com.veltelio.uniwell.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.UriHandler
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.dialog.BaseDialogFragment
import app.analytics7.ReviewViewModel
import popup.UserFlowCoordinator
import theme.UniwellThemeContainer

class ReviewDialog(
    val userFlowCoordinator: UserFlowCoordinator
) : BaseDialogFragment() {

    // the dialog itself owns the view model store
    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }

    /**
     * Because owner resolves to this fragment, the factory and creation extras come from the
     * fragment's own defaults. The view model therefore lives exactly as long as the dialog.
     */
    val viewModel by createViewModelLazy(
        ReviewViewModel::class,
        { owner.value.viewModelStore },
        factoryProducer = {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        extrasProducer = {
            (owner.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    )

    override fun getTheme(): Int = R.style.AppTheme_NoDecorationDialogStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            setContent {
                UniwellThemeContainer {
                    ReviewDialogContent(this@ReviewDialog)
                }
            }
        }
    }

    /** Accepting opens the review page that the popup was given, then closes the dialog. */
    fun onAccept(uriHandler: UriHandler) {
        // A missing URL skips opening, but the dialog is still dismissed.
        requireArguments().getString("review_url")?.let(uriHandler::openUri)
        dismiss()
    }

    /** Declining only closes the dialog. */
    fun onReject() {
        dismiss()
    }

    override fun onDetach() {
        super.onDetach()

        // A configuration change detaches and recreates the fragment, so the flow only advances on
        // a real close. A null activity counts as not changing, so the flow advances in that case
        // too.
        if (activity?.isChangingConfigurations != true) userFlowCoordinator.completeCurrentDestination()
    }
}
