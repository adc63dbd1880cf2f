package app.compose.wrappers

import androidx.compose.foundation.lazy.LazyListScope
import callbacks.ImageMultipleChoiceClickCallback
import callbacks.MultipleChoiceClickCallback
import callbacks.SingleChoiceClickCallback
import com.veltelio.uniwell.presentation.monetization.ConditionsProvider
import app.content.ContentBlock
import events.ImageChoiceToggleCallback
import events.LinkClickCallback
import state.UserInputs

public class QuizLazyListBuilder(
    private val content: List<ContentBlock>,
    private val afterActionContent: List<ContentBlock>,
    private val getConditions: ConditionsProvider,
    private val isValidCallback: (Boolean) -> Unit,
    private val onSingleChoiceClick: SingleChoiceClickCallback,
    private val onMultipleChoiceClick: MultipleChoiceClickCallback,
    private val onImageMultipleChoiceToggleClick: ImageChoiceToggleCallback,
    private val onImageMultipleChoiceClick: ImageMultipleChoiceClickCallback,
    private val userInputs: UserInputs,
    private val itemSpacing: Float,
    private val onLinkButtonClick: LinkClickCallback,
) : (LazyListScope) -> Unit {
    public override fun invoke(scope: LazyListScope) {
        // Main content first, followed by the blocks shown after the action.
        val items = content + afterActionContent
        scope.items(
            count = items.size,
            key = null,
            contentType = SwitchLambda(NullLambda.DEFAULT, items, 0),
        ) { index ->
            QuizContentItem(
                items[index],
                getConditions,
                isValidCallback,
                onSingleChoiceClick,
                onMultipleChoiceClick,
                onImageMultipleChoiceToggleClick,
                onImageMultipleChoiceClick,
                userInputs,
                itemSpacing,
                onLinkButtonClick,
            )
        }
    }
}
