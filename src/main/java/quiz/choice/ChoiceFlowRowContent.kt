/*
 * Emits one image option per entry of the choice into a FlowRow, each with equal weight and the
 * same bottom spacing. An option shows as selected when its conditionValue is in selectedAnswers,
 * and tapping it calls onAnswerSelect with the whole choice set and that option. The image model
 * is a resource id or a URL string depending on the option's image type.
 */
package quiz.choice

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.ImageSingleChoice
import app.content.ImageSource
import app.monetization.SelectionHandler
import app.clickable.imageResId
import app.clickable.localize
import app.clickable.emptyCell

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ChoiceFlowRowContent(
    choices: ImageSingleChoice,
    selectedAnswers: Collection<String>,
    onAnswerSelect: SelectionHandler,
    spacing: Float
) {
    val options = choices.choices;
    options.forEachIndexed { index, s ->
        val image = when (val image = s.image) {
            is ImageSource.ResourceImage -> image.imageResId()
            is ImageSource.UrlImage -> image.url
        }
        ChoiceAnswers.imageOption(
            modifier = Modifier.padding(bottom = spacing.dp).weight(1f, fill = true),
            answerText = s.title.localize(),
            image = image,
            icon = s.secondIconResource,
            isSelected = selectedAnswers.contains(s.conditionValue),
            onAnswerSelect = {
                onAnswerSelect(
                    choices,
                    s
                )
            }
        )
        // Fills the remaining slot of the last row when the item count is odd
        if (index == options.size - 1 && options.size % 2 != 0) {
            // Given the same padding and weight as an option, so the spacer claims an equal share
            // of the row; with five options it is added right after the fifth.
            Spacer(Modifier.padding(bottom = spacing.dp).weight(1f, fill = true).emptyCell())
        }
    }
}
