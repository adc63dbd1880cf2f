/*
 * A five-argument callback that packs a condition, a boolean, a selection text, an analytics
 * screen and an analytics label into a MonetizationSubmitAction. The action also carries the
 * fragment, Screen, Context and validity state held by this callback, and is handed to the
 * fragment's actionHandler.
 */
package app.monetization

import androidx.compose.runtime.MutableState
import android.content.Context
import app.monetization2.ConditionData
import app.monetization2.FlowScreen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import app.model.Screen

class SelectionDispatcher(
    private val fragment: MonetizationFragment,
    private val screenData: Screen,
    private val context: Context,
    private val isValidDelegate: MutableState<Boolean>
) : (ConditionData?, Boolean, String?, FlowScreen?, String?) -> Unit {
    override
    fun invoke(
        condition: ConditionData?,
        value: Boolean,
        userSelectionContent: String?,
        analyticScreen: FlowScreen?,
        analyticsLabelValue: String?
    ) {
        fragment.actionHandler.handle(
            MonetizationSubmitAction(
                fragment,
                screenData,
                condition,
                value,
                context,
                userSelectionContent,
                analyticScreen,
                analyticsLabelValue,
                isValidDelegate
            )
        )
    }
}
