/*
 * Holds every argument of one QuizScreen call, plus its two flag masks, so the call can be
 * replayed when Compose restarts that scope. Invoking it with a composer calls QuizScreen again
 * with the stored values, adjusting only the flags.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.monetization.SingleSelectionHandler as ImageMultipleChoiceClickCallback
import app.monetization.SelectionHandler2 as MultipleChoiceClickCallback
import app.monetization.SelectionHandler as SingleChoiceClickCallback
import com.veltelio.uniwell.presentation.monetization.ConditionLookup as ConditionsProvider
import app.content.ContentBlock
import app.monetization.ItemSelectionHandler as ImageChoiceToggleCallback
import app.database.dao.DaoCallback as LinkClickCallback
import kotlinx.coroutines.flow.StateFlow
import onboarding.model.UserInputs

/**
 * Restarts [QuizScreen] with the arguments of its previous composition.
 */
public class QuizScreenComposable(
    private val modifier: Modifier,
    private val paddingValues: PaddingValues,
    private val content: List<ContentBlock>,
    private val afterActionContent: List<ContentBlock>,
    private val userInputs: StateFlow<UserInputs>,
    private val spacing: Float,
    private val onSingleChoiceClick: SingleChoiceClickCallback,
    private val onMultipleChoiceClick: MultipleChoiceClickCallback,
    private val onImageMultipleChoiceClick: ImageMultipleChoiceClickCallback,
    private val onLinkButtonClick: LinkClickCallback,
    private val getConditions: ConditionsProvider,
    private val isValidCallback: (Boolean) -> Unit,
    private val onImageMultipleChoiceToggleClick: ImageChoiceToggleCallback,
    private val changed: Int,
    private val defaultsChanged: Int,
) : (Composer, Int) -> Unit {
    /**
     * All stored values are read-only and captured at construction, so a replay always uses the
     * arguments of the composition that created this instance.
     */
    public override fun invoke(composer: Composer, force: Int) {
        // ORing 1 into the changed mask sets its lowest bit, which asks that the restarted call
        // run rather than be skipped. The defaults mask goes through updateChangedFlags without
        // that bit.
        QuizScreen(
            modifier,
            paddingValues,
            content,
            afterActionContent,
            userInputs,
            spacing,
            onSingleChoiceClick,
            onMultipleChoiceClick,
            onImageMultipleChoiceClick,
            onLinkButtonClick,
            getConditions,
            isValidCallback,
            onImageMultipleChoiceToggleClick,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(defaultsChanged),
        )
    }
}
