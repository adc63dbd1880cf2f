/*
 * Builds a restartable composable body that renders one content item, using a condition lookup, a
 * validity callback and a single-choice handler that are all captured when the lambda is created.
 */
package Ok

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.veltelio.uniwell.presentation.monetization.ConditionLookup
import app.content.ContentBlock
import app.monetization.SelectionHandler

@Suppress("FunctionName")
fun ChoiceInputLambda(
    modifier: LayoutWeightElement,
    content: ContentBlock,
    getConditions: ConditionLookup,
    isValidCallback: Function1<*, *>,
    onSingleChoiceClick: SelectionHandler,
    changedFlags: Int
): Function2<Composer, Int, kotlin.Unit> = { composer: Composer, unused: Int ->
    QuizComposablesKt.renderContentItem(modifier, content, getConditions, isValidCallback, onSingleChoiceClick, composer, updateChangedFlags(changedFlags or 1))
    kotlin.Unit
}
