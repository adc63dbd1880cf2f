/*
 * Fills a lazy list with one row per content block, main blocks first and after-action blocks
 * next. Each row is drawn by QuizElementContent with the shared conditions, callbacks, user inputs
 * and spacing. An instance serves as the list's content lambda, so every invoke rebuilds the
 * combined list.
 */
package app.compose.wrappers

import androidx.compose.foundation.lazy.LazyListScope
import app.monetization.SingleSelectionHandler as ImageMultipleChoiceClickCallback
import app.monetization.SelectionHandler2 as MultipleChoiceClickCallback
import app.monetization.SelectionHandler as SingleChoiceClickCallback
import com.veltelio.uniwell.presentation.monetization.ConditionLookup as ConditionsProvider
import app.content.ContentBlock
import app.monetization.ItemSelectionHandler as ImageChoiceToggleCallback
import app.database.dao.DaoCallback as LinkClickCallback
import kotlinx.coroutines.flow.StateFlow
import onboarding.model.UserInputs

public class QuizLazyListBuilder(
    private val content: List<ContentBlock>,
    private val afterActionContent: List<ContentBlock>,
    private val getConditions: ConditionsProvider,
    private val isValidCallback: (Boolean) -> Unit,
    private val onSingleChoiceClick: SingleChoiceClickCallback,
    private val onMultipleChoiceClick: MultipleChoiceClickCallback,
    private val onImageMultipleChoiceToggleClick: ImageChoiceToggleCallback,
    private val onImageMultipleChoiceClick: ImageMultipleChoiceClickCallback,
    private val userInputs: StateFlow<UserInputs>,
    private val itemSpacing: Float,
    private val onLinkButtonClick: LinkClickCallback,
) : (LazyListScope) -> Unit {
    public override fun invoke(scope: LazyListScope) {
        // Main content first, followed by the blocks shown after the action.
        val items = ArrayList(content + afterActionContent)
        // With no keys, items are identified by position. The content-type lambda looks up the
        // item and returns null for it, so all rows share one type. That lookup casts its list to
        // ArrayList, which is why the combined list is copied into one.
        scope.items(
            count = items.size,
            key = null,
            contentType = SwitchLambda(NullLambda.DEFAULT, items, 0),
        ) { index ->
            QuizElementContent(
                items,
                getConditions,
                isValidCallback,
                onSingleChoiceClick,
                onMultipleChoiceClick,
                onImageMultipleChoiceToggleClick,
                onImageMultipleChoiceClick,
                userInputs,
                itemSpacing,
                onLinkButtonClick,
                index,
            )
        }
    }
}
