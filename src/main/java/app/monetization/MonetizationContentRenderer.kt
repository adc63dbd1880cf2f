package app.monetization

import android.content.Context
import androidx.compose.runtime.Composable
import app.database.dao.UpdateLambda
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
    private val afterActionContent: List<SetupStepItem>,
    private val userInputs: StateFlow<InputValues>,
    private val spacing: Float,
    private val onValidationComplete: (InputValues) -> Unit,
    private val onSingleChoiceClick: SingleChoiceClickListener,
    private val onMultipleChoiceClick: MultipleChoiceClickListener,
    private val onImageMultipleChoiceClick: ImageMultipleChoiceClickListener,
    private val onImageMultipleChoiceToggleClick: UpdateLambda,
    private val getConditions: com.veltelio.uniwell.presentation.monetization.ConditionsProvider
) {
    /**
     * Calls the fragment's renderer with exactly the arguments captured at construction. To render
     * with new inputs, padding, spacing or callbacks, build a new instance, because this one keeps
     * the values it was given.
     */
    @Composable
    operator fun invoke() {
        fragment.renderContent(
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
