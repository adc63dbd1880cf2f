/*
 * Renders quiz answer options with Compose: image grids for single and multiple choice, vertical
 * lists, a weighted horizontal row, two clickable image cards, and a helper that checks whether
 * any answer is selected. Every question renderer follows the same pattern. It reports validity
 * through isValidCallback, where valid means at least one answer is selected. It marks an option
 * selected when selectedAnswers contains that option's systemValue. It forwards each tap to the
 * handler together with the question and the option. The renderers only read selectedAnswers, so
 * the handler and the caller must supply a new collection for the UI to change.
 */
package quiz.choice

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.clickable
import app.clickable.localize
import app.content.ImageChoice
import app.content.ImageMultipleChoice
import app.content.ImageSingleChoice
import app.content.MultipleChoice
import app.content.QuizQuestion
import app.content.SingleChoice
import app.content.SingleHorizontalChoice
import app.monetization.MultipleSelectionHandler
import app.monetization.SelectionHandler
import app.monetization.SingleSelectionHandler
import quiz.choice.MultipleChoiceToggle
import selection.AnswerOption
import selection.Selection
import theme.AppTheme

/**
 * Wraps options in a FlowRow that starts a new row after columns items, so seven options with the
 * default of 3 give rows of 3, 3 and 1. Only the horizontal gap is set here. The column count is
 * also passed to ImageMultipleChoiceRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun imageMultipleChoice(
    imageMultipleChoice: ImageMultipleChoice,
    selectedAnswers: Collection<*>,
    spacing: Dp,
    columns: Int = 3,
    onAnswerSelect: SingleSelectionHandler,
    isValidCallback: (Boolean) -> Unit
) {

    // The effect is keyed on selectedAnswers, so it runs on first composition and again whenever
    // the collection compares unequal to the previous one. An empty collection reports false.
    LaunchedEffect(selectedAnswers) {
        isValidCallback(selectedAnswers.isNotEmpty())
    }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(spacing), maxItemsInEachRow = columns) {

        ImageMultipleChoiceRow(imageMultipleChoice, spacing, selectedAnswers, columns, onAnswerSelect)
    }
}

@Composable
fun imageOption(
    modifier: Modifier,
    title: String,
    image: Any,
    variant: ImageChoice.Variant?,
    enabled: Boolean,
    onClick: (() -> Unit)?,
) {
    // Every option card has at least the theme's minimum image card height. The caller's modifier
    // is chained after this constraint and the click handler.
    val baseModifier = Modifier.heightIn(min = AppTheme.spacing.imageCardMinHeight)
    // Remembered per onClick, so the wrapper is rebuilt only when onClick changes. A null onClick
    // still leaves the card clickable, but a tap then does nothing.
    val clickAction = remember<() -> Unit>(onClick) { { onClick?.invoke() } }
    // Only a selected option gets a highlighted border
    val border = if (enabled) {
        BorderStroke(AppTheme.spacing.selectedBorderWidth, AppTheme.colors.accent)
    } else {
        null
    }
    Card(
        modifier = baseModifier
            .clickable(onClick = clickAction)
            .then(modifier),
        elevation = CardDefaults.cardElevation(),
        border = border,
    ) {
        ImageOptionContent(enabled, image, variant, title)
    }
}

/**
 * Works the same way as the multiple variant but defaults to 2 columns and the theme's medium
 * spacing. The column count reaches only the FlowRow and not ImageSingleChoiceRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun imageSingleChoice(
    imageSingleChoice: ImageSingleChoice,
    selectedAnswers: Collection<*>,
    spacing: Dp = AppTheme.spacing.medium,
    columns: Int = 2,
    onAnswerSelect: SelectionHandler,
    isValidCallback: (Boolean) -> Unit
) {

    LaunchedEffect(selectedAnswers) {
        isValidCallback(selectedAnswers.isNotEmpty())
    }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(spacing), maxItemsInEachRow = columns) {
        ImageSingleChoiceRow(imageSingleChoice, spacing, selectedAnswers, onAnswerSelect)
    }
}

/**
 * Stacks options vertically and picks the widget by the option's Selection subtype.
 */
@Composable
fun multipleChoice(
    multipleChoice: MultipleChoice,
    selectedAnswers: Collection<*>,
    onAnswerSelect: MultipleSelectionHandler,
    isValidCallback: (Boolean) -> Unit
) {

    LaunchedEffect(selectedAnswers) {
        isValidCallback(selectedAnswers.isNotEmpty())
    }
    // The three Multiple*Selection branches render the same MultipleChoiceOption, passing
    // withCheckbox as enabled. An eight-digit divider colour such as FF2196F3 parses to an opaque
    // ARGB value. All toggling logic belongs to onAnswerSelect.
    multipleChoice.options.forEachIndexed { index, option ->
        when (option) {
            // The divider color is stored as a hexadecimal string
            is Selection.Divider -> HorizontalDivider(color = Color(option.color.toLong(16)))
            is Selection.MultipleSelection -> MultipleChoiceToggle(
                title = option.title.localize(),
                subtitle = option.subtitle?.localize(),
                checked = selectedAnswers.contains(option.systemValue),
                icon = option.icon,
                onClick = { onAnswerSelect(multipleChoice, option) },
            )

            is Selection.MultipleVariantSelection -> MultipleChoiceOption(
                modifier = null,
                title = option.title.localize(),
                selected = selectedAnswers.contains(option.systemValue),
                image = option.image,
                enabled = option.withCheckbox,
                onClick = { onAnswerSelect(multipleChoice, option) },
            )

            is Selection.MultipleAllSelection -> MultipleChoiceOption(
                modifier = null,
                title = option.title.localize(),
                selected = selectedAnswers.contains(option.systemValue),
                image = option.image,
                enabled = option.withCheckbox,
                onClick = { onAnswerSelect(multipleChoice, option) },
            )

            is Selection.MultipleOptionSelection -> MultipleChoiceOption(
                modifier = null,
                title = option.title.localize(),
                selected = selectedAnswers.contains(option.systemValue),
                image = option.image,
                enabled = option.withCheckbox,
                onClick = { onAnswerSelect(multipleChoice, option) },
            )
        }
        // A spacer goes only between items, so four options, dividers included, get three spacers.
        if (index < multipleChoice.options.size - 1) {
            Spacer(Modifier.height(AppTheme.spacing.medium))
        }
    }
}

/**
 * Always draws a border of the same width and switches only its colour between accent and outline,
 * so selecting a card does not change its size.
 */
@Composable
fun imageCard(
    modifier: Modifier,
    title: String,
    image: Any,
    enabled: Boolean,
    onClick: (() -> Unit)?
) {
    // Applies the background and the minimum width and height before the click handler and the
    // caller's modifier.
    val baseModifier = Modifier
        .background(AppTheme.colors.cardBackground)
        .widthIn(min = AppTheme.spacing.optionMinWidth)
        .heightIn(min = AppTheme.spacing.optionMinHeight)
    // Uses the same remembered wrapper as imageOption, and a null onClick again gives a no-op tap.
    val clickAction = remember<() -> Unit>(onClick) { { onClick?.invoke() } }
    val borderWidth = AppTheme.spacing.borderWidth
    val borderColor = if (enabled) AppTheme.colors.accent else AppTheme.colors.outline
    val border = BorderStroke(borderWidth, borderColor)
    Card(
        modifier = baseModifier
            .clickable(onClick = clickAction)
            .then(modifier),
        shape = RoundedCornerShape(AppTheme.spacing.cornerRadius),
        border = border,
    ) {
        ImageCardContent(image, title, enabled)
    }
}

/**
 * Builds one QuizChoiceImage per option. The leading content receives the whole selection and the
 * handler, so it can render its own control, and the trailing slot shows the option's image.
 */
@Composable
fun singleChoice(
    singleChoice: SingleChoice,
    selectedAnswers: Collection<*>,
    spacing: Dp = AppTheme.spacing.small,
    isValidCallback: (Boolean) -> Unit,
    onAnswerSelect: SelectionHandler,
) {
    LaunchedEffect(selectedAnswers) {
        isValidCallback(selectedAnswers.isNotEmpty())
    }
    singleChoice.options.forEachIndexed { index, option ->

        QuizChoiceImage(
            title = option.title.localize(),
            subtitle = option.subtitle?.localize(),
            selected = selectedAnswers.contains(option.systemValue),
            leadingContent = {
                SingleChoiceItemContent(
                    option, selectedAnswers, onAnswerSelect, singleChoice
                )
            },
            trailingContent = { OptionImage(option) },
            onClick = { onAnswerSelect(singleChoice, option) },
        )

        // Adds a gap of spacing between options only, with none after the last one, so three
        // options get two gaps.
        if (index < singleChoice.options.size - 1) {
            Spacer(Modifier.height(spacing))
        }
    }
}

/**
 * Puts every option in one row with weight 1f, so they share the width equally. The spacers are
 * unweighted and are measured first, so three options with spacing s each get (rowWidth − 2s) / 3.
 */
@Composable
fun singleHorizontalChoice(
    singleHorizontalChoice: SingleHorizontalChoice,
    selectedAnswers: Collection<*>,
    spacing: Dp,
    isValidCallback: (Boolean) -> Unit,
    onAnswerSelect: SelectionHandler,
) {
    LaunchedEffect(selectedAnswers) {
        isValidCallback(selectedAnswers.isNotEmpty())
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        singleHorizontalChoice.options.forEachIndexed { index, option ->
            QuizChoiceImage(
                modifier = Modifier.weight(1f),
                title = option.title.localize(),
                selected = selectedAnswers.contains(option.systemValue),
                leadingContent = {},
                trailingContent = { OptionImage(option) },
                onClick = { onAnswerSelect(singleHorizontalChoice, option) },
            )
            // Spacers go only between options, which keeps the weighted items flush with both
            // edges of the row.
            if (index < singleHorizontalChoice.options.size - 1) {
                Spacer(Modifier.width(spacing))
            }
        }
    }
}

/**
 * Scans data in order and returns true at the first item whose systemValue is in selectedAnswers.
 * An empty data list, or no match, returns false.
 */
fun QuizQuestion.containsSelectedAnswer(
    data: ArrayList<AnswerOption>,
    selectedAnswers: Collection<*>
): Boolean {
    for (item in data) {
        if (selectedAnswers.contains(item.systemValue)) {
            return true
        }
    }
    return false
}
