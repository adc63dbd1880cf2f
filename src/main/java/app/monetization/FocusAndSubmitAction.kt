package app.monetization

import app.model.Screen
import app.monetization2.ConditionData
import android.content.Context
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment

/**
 * When enabled, updates the fragment's focus manager and forwards the screen to the action handler.
 */
internal class FocusAndSubmitAction(
    private val shouldFocus: Boolean,
    private val fragment: MonetizationFragment,
    private val context: Context,
    private val screenData: Screen,
    private val item: ConditionData?
) : () -> Unit {
    override fun invoke() {
        // When disabled, nothing runs: the focus manager is not touched and no action is sent.
        if (!shouldFocus) return
        // The focus manager is updated before the action is forwarded.
        fragment.focusManager.clearFocus(true)
        // The same screen is passed as both screen arguments; the item may be null.
        fragment.actionHandler.onAction(context, screenData, screenData, item)
    }
}
