/*
 * Turns one content block into its composable by matching the block's runtime type. Headings and
 * paragraphs become Text with a resolved string and the matching theme style. Image, picture and
 * animation blocks fill the width. Choice blocks get their current selection and the click and
 * validity callbacks. The inputs blocks show the latest userInputs value. Flip cards receive
 * getConditions itself. Selections and inputs are read from state flows through collectAsState, so
 * the item recomposes whenever those flows emit. A type that matches no branch only writes a debug
 * log line and draws nothing.
 */
package app.compose.wrappers

import app.monetization.ItemSelectionHandler as ImageMultipleChoiceToggleHandler
import app.database.dao.DaoCallback as LinkButtonClickHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.presentation.monetization.ConditionLookup as ConditionsProvider
import common.UrlImageView
import common.resolveText
import components.ImageMultipleChoiceGrid
import components.ImageSingleChoiceGrid
import components.LinkButtonView
import components.MultipleChoiceList
import components.SingleChoiceCards
import components.SingleChoiceList
import Ok.renderLottieAnimation
import elements.ContentImageView
import elements.FlipCardView
import elements.ImageToggleChoiceView
import elements.InputsChartView
import elements.InputsOverviewView
import elements.InputsResultView
import elements.InputsSummaryView
import elements.PictureView
import elements.SpacingView
import app.monetization.SingleSelectionHandler as ImageMultipleChoiceClickHandler
import app.monetization.SelectionHandler2 as MultipleChoiceClickHandler
import app.monetization.SelectionHandler as SingleChoiceClickHandler
import onboarding.model.UserInputs
import kotlinx.coroutines.flow.StateFlow
import logging.AppLogger
import app.content.ContentAnimation
import app.content.ContentBlock
import quiz.FlipCardBlock
import quiz.Heading1Block
import quiz.Heading2Block
import quiz.Heading3Block
import quiz.Heading4Block
import quiz.ImageBlock
import quiz.ImageMultipleChoiceBlock
import quiz.ImageSingleChoiceBlock
import quiz.ImageToggleChoiceBlock
import quiz.InputsChartBlock
import quiz.InputsOverviewBlock
import quiz.InputsResultBlock
import quiz.InputsSummaryBlock
import quiz.LinkButtonBlock
import quiz.MultipleChoiceBlock
import quiz.ParagraphBlock
import quiz.PictureBlock
import quiz.SingleChoiceBlock
import quiz.SingleChoiceCardsBlock
import quiz.SpacingBlock
import quiz.UrlImageBlock
import theme.AppTheme

/**
 * Takes the whole list plus an index, as a lazy-list item lambda supplies them. isValidCallback
 * goes to each choice widget and the flip card, but not to ImageToggleChoiceView.
 * onSingleChoiceClick serves the single-choice list, the card variant, the image single-choice
 * grid and the flip card. spacing reaches only SpacingView, so every spacing block gets the same
 * gap. The two separate image handlers go to the toggle view and the image multiple-choice grid
 * respectively.
 */
@Composable
fun LazyItemScope.QuizElementContent(
    items: ArrayList<ContentBlock>,
    getConditions: ConditionsProvider,
    isValidCallback: (Boolean) -> Unit,
    onSingleChoiceClick: SingleChoiceClickHandler,
    onMultipleChoiceClick: MultipleChoiceClickHandler,
    onImageMultipleChoiceToggleClick: ImageMultipleChoiceToggleHandler,
    onImageMultipleChoiceClick: ImageMultipleChoiceClickHandler,
    userInputs: StateFlow<UserInputs>,
    spacing: Float,
    onLinkButtonClick: LinkButtonClickHandler,
    index: Int,
) {
    // items[index] throws for an index outside the list. Each choice branch subscribes to its own
    // condition flow inside the branch, so the subscription follows whichever block type sits at
    // this index. The image toggle block keys its conditions by item.question.id, while the other
    // choice blocks use item.id. Link buttons draw with transparent colours and zero padding, and
    // pass a LinkButtonClickAction built from onLinkButtonClick and this block.
    when (val item = items[index]) {
        is Heading1Block -> Text(
            text = resolveText(item.text),
            style = AppTheme.typography.heading1,
        )
        is Heading2Block -> Text(
            text = resolveText(item.text),
            style = AppTheme.typography.heading2,
        )
        is Heading3Block -> Text(
            text = resolveText(item.text),
            style = AppTheme.typography.heading3,
        )
        is Heading4Block -> Text(
            text = resolveText(item.text),
            style = AppTheme.typography.heading4,
        )
        is ParagraphBlock -> Text(
            text = resolveText(item.text),
            style = AppTheme.typography.paragraph,
        )

        is UrlImageBlock -> UrlImageView(item.url)
        is PictureBlock -> PictureView(
            Modifier.fillMaxWidth(),
            item,
        )

        // Choice blocks show the answers currently selected for their id
        is SingleChoiceBlock -> SingleChoiceList(
            item,
            getConditions(item.id).collectAsState().value,
            0.dp,
            isValidCallback,
            onSingleChoiceClick,
        )
        is SingleChoiceCardsBlock -> SingleChoiceCards(
            item,
            getConditions(item.id).collectAsState().value,
            AppTheme.dimensions.spacingMedium,
            isValidCallback,
            onSingleChoiceClick,
        )
        is MultipleChoiceBlock -> MultipleChoiceList(
            item,
            getConditions(item.id).collectAsState().value,
            onMultipleChoiceClick,
            isValidCallback,
        )
        is ImageToggleChoiceBlock -> ImageToggleChoiceView(
            null,
            item,
            getConditions(item.question.id).collectAsState().value,
            onImageMultipleChoiceToggleClick,
        )
        is ImageMultipleChoiceBlock -> ImageMultipleChoiceGrid(
            item,
            getConditions(item.id).collectAsState().value,
            AppTheme.dimensions.spacingSmall,
            0,
            onImageMultipleChoiceClick,
            isValidCallback,
        )
        is ImageSingleChoiceBlock -> ImageSingleChoiceGrid(
            item,
            getConditions(item.id).collectAsState().value,
            0.dp,
            0,
            onSingleChoiceClick,
            isValidCallback,
        )
        is ImageBlock -> ContentImageView(
            Modifier.fillMaxWidth(),
            item,
        )
        is ContentAnimation -> renderLottieAnimation(
            Modifier.fillMaxWidth(),
            item,
        )
        is LinkButtonBlock -> LinkButtonView(
            null,
            resolveText(item.text),
            Color.Transparent,
            Color.Transparent,
            AppTheme.typography.link,
            0.dp,
            LinkButtonClickAction(onLinkButtonClick, item),
        )

        is InputsSummaryBlock -> InputsSummaryView(
            userInputs.collectAsState().value,
        )
        is InputsOverviewBlock -> InputsOverviewView(
            userInputs.collectAsState().value,
        )
        is InputsChartBlock -> InputsChartView(
            userInputs.collectAsState().value,
        )
        is InputsResultBlock -> InputsResultView(
            userInputs.collectAsState().value,
        )

        is SpacingBlock -> SpacingView(spacing)

        is FlipCardBlock -> FlipCardView(
            Modifier.fillMaxWidth(),
            item.frontId,
            item.backId,
            getConditions,
            isValidCallback,
            onSingleChoiceClick,
        )
        else -> AppLogger.instance.d("QuizScreenContent - Unknown UI element")
    }
}
