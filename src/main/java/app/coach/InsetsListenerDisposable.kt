/*
 * Undoes FakeChatScreen's insets listener when its effect leaves composition. It puts
 * fragment.navigator back on the activity's decor view, then clears that field.
 */
package app.coach

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.ViewCompat
import com.veltelio.uniwell.presentation.home.screens.diary.dialog.FakeChatDialogFragment

internal class InsetsListenerDisposable(private val fragment: FakeChatDialogFragment) :
    DisposableEffectResult {
    override fun dispose() {
        val window = fragment.requireActivity().window
        val navigator = fragment.navigator
        val decorView = window.getDecorView()
        ViewCompat.setOnApplyWindowInsetsListener(decorView, navigator)
        fragment.navigator = null
    }
}
