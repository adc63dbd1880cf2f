/*
 * Lays out a quiz screen as one lazy column. Its items come from QuizLazyListBuilder, which
 * receives both the main and the after-action blocks together with every handler. The screen keeps
 * its own list state so it can scroll by itself. When after-action blocks appear, an effect
 * animates the list to index content.size.
 */
package app.compose.wrappers

import app.monetization.ItemSelectionHandler as ImageMultipleChoiceToggleHandler
import app.database.dao.DaoCallback as LinkButtonClickHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.veltelio.uniwell.presentation.monetization.ConditionLookup as ConditionsProvider
import app.monetization.SingleSelectionHandler as ImageMultipleChoiceClickHandler
import app.monetization.SelectionHandler2 as MultipleChoiceClickHandler
import app.monetization.SelectionHandler as SingleChoiceClickHandler
import onboarding.model.UserInputs
import kotlinx.coroutines.flow.StateFlow
import app.content.ContentBlock
import theme.AppTheme

@Composable
fun QuizScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    content: List<ContentBlock>,
    afterActionContent: List<ContentBlock>,
    userInputs: StateFlow<UserInputs>,
    spacing: Float,
    onSingleChoiceClick: SingleChoiceClickHandler,
    onMultipleChoiceClick: MultipleChoiceClickHandler,
    onImageMultipleChoiceClick: ImageMultipleChoiceClickHandler,
    onLinkButtonClick: LinkButtonClickHandler,
    getConditions: ConditionsProvider,
    isValidCallback: (Boolean) -> Unit,
    onImageMultipleChoiceToggleClick: ImageMultipleChoiceToggleHandler,
) {
    // Remembered across recompositions, so the scroll position survives and the effect below can
    // drive the same list.
    val listState = rememberLazyListState()

    // The top padding comes before background, so the scaffold's top inset plus spacingSmall stays
    // outside the coloured area. The caller's modifier is appended last. The bottom content
    // padding adds spacingBottom to spacingMedium, so the last item can scroll clear of the bottom
    // edge.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                top = paddingValues.calculateTopPadding() + AppTheme.dimensions.spacingSmall
            )
            .background(AppTheme.colors.background, RectangleShape)
            .then(modifier),
        state = listState,
        contentPadding = PaddingValues(
            start = AppTheme.dimensions.spacingMedium,
            end = AppTheme.dimensions.spacingMedium,
            bottom = AppTheme.dimensions.spacingBottom + AppTheme.dimensions.spacingMedium,
        ),
        content = QuizLazyListBuilder(
            content,
            afterActionContent,
            getConditions,
            isValidCallback,
            onSingleChoiceClick,
            onMultipleChoiceClick,
            onImageMultipleChoiceToggleClick,
            onImageMultipleChoiceClick,
            userInputs,
            spacing,
            onLinkButtonClick,
        ),
    )

    // Brings the content shown after the action into view once it appears
    val hasAfterActionContent = afterActionContent.isNotEmpty()
    // Keyed on the Boolean, so the effect restarts only when the list flips between empty and
    // non-empty, not when its blocks change.
    LaunchedEffect(hasAfterActionContent) {
        // Becoming empty again restarts the effect but does not scroll.
        if (hasAfterActionContent) {
            // The target is the index just after the main blocks' count. For example, with 5 main
            // blocks it scrolls to item 5.
            listState.animateScrollToItem(content.size)
        }
    }
}
