package app.compose.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.dialog.BaseFragment
import theme.UniwellThemeContainer

/**
 * A fragment whose view is a ComposeView showing renderContent in the app's Compose theme.
 */
abstract class ComposeFragment : BaseFragment() {

    @Composable
    abstract fun renderContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { UniwellThemeContainer { renderContent() } }
        }
}
