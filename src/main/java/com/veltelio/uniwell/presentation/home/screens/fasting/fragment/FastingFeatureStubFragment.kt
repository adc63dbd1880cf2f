/*
 * Full-screen dialog fragment that hosts the fasting feature stub screen in Compose. onCreate
 * applies the full-screen dialog style before the dialog is built. onCreateView returns a
 * ComposeView that wraps the content in the app theme, and onViewCreated replaces the dialog
 * window's background with a solid color drawable.
 */
package com.veltelio.uniwell.presentation.home.screens.fasting.fragment

import analytics.Analytics
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.dialog.BaseDialogFragment
import com.veltelio.uniwell.R
import app.di.fasting.FastingFeatureStubFragmentArgs
import theme.UniwellThemeContainer

class FastingFeatureStubFragment(val analytics: Analytics) : BaseDialogFragment() {

    /**
     * navArgs returns a lazy holder of the navigation arguments, which is read through value.
     */
    val viewModel = navArgs<FastingFeatureStubFragmentArgs>()

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // The style must be set here, before the dialog is created, to take effect. Style 0 is
        // DialogFragment.STYLE_NORMAL, with the full-screen theme applied.
        setStyle(0, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            setContent {
                UniwellThemeContainer.WrapWithTheme {
                    FastingFeatureContent(this@FastingFeatureStubFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        // getDialog is null when the fragment is not shown as a dialog, and the window can also be
        // null, so both are checked before the background is set.
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(
                    ColorDrawable(-1)
                )
            }
        }
    }
}
