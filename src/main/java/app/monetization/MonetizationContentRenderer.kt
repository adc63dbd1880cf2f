/*
 * Holds every argument needed to draw a quiz screen in the monetization flow and, when invoked,
 * passes them unchanged to the fragment's renderQuizScreen. The stored callbacks carry choice
 * clicks, validation results and condition lookups back to the caller. userInputs is a StateFlow
 * that is forwarded here without being collected.
 */
package app.monetization

import android.content.Context
import androidx.compose.runtime.Composable
import app.content.ContentBlock
import onboarding.model.UserInputs
import com.veltelio.uniwell.presentation.monetization.ConditionLookup
import app.model.Screen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.flow.StateFlow

/**
 * Renders the current screen content again with the captured arguments.
 */
internal class MonetizationContentRenderer(
    private val fragment: MonetizationFragment,
    private val context: Context,
    private val screenData: Screen,
    private val paddingValues: PaddingValues,
    private val afterActionContent: List<ContentBlock>,
    private val userInputs: StateFlow<UserInputs>,
    private val spacing: Float,
    private val onValidationComplete: (Boolean) -> Unit,
    private val onSingleChoiceClick: SelectionHandler,
    private val onMultipleChoiceClick: SelectionHandler2,
    private val onImageMultipleChoiceClick: SingleSelectionHandler,
    private val onImageMultipleChoiceToggleClick: ItemSelectionHandler,
    private val getConditions: ConditionLookup
) {
    /**
     * Being composable, this can only be called from composable code, and each recomposition
     * repeats the call with the same stored arguments.
     */
    @Composable
    operator fun invoke() {
        fragment.renderQuizScreen(
            context,
            screenData,
            paddingValues,
            afterActionContent,
            userInputs,
            spacing,
            onValidationComplete,
            onSingleChoiceClick,
            onMultipleChoiceClick,
            onImageMultipleChoiceClick,
            onImageMultipleChoiceToggleClick,
            getConditions
        )
    }
}
