/*
 * Compose building blocks for quiz and onboarding screens, rendering content blocks, read-only
 * echoes of user inputs, animations, logos, toggles and a weight tip card. renderWeightedRow
 * splits a row by weights and hands each slot to renderContentItem, which dispatches on the block
 * type; single-choice blocks read their current answers from the conditions store and recompose
 * when that value changes. The input echoes pick a value from UserInputs, format it for the unit
 * system, and pass the string to renderTextInputRow. Images, both standalone and inside the logo
 * and label rows, all go through renderIconContent.
 */
package Ok

import app.monetization.SelectionHandler as SingleChoiceClickHandler
import quiz.choice.singleChoice
import onboarding.model.UserInputs
import math.roundValue
import app.content.ContentAnimation
import app.content.ContentBlock
import app.content.Image as ImageContent
import app.content.ImageSource
import app.content.IngredientsToggle
import app.content.MonetizationLabel
import app.content.SingleChoice
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.monetization.ConditionsProvider
import app.units2.UnitSystem
import theme.AppTheme
import app.clickable.spacerWidth
import app.clickable.spacerHeight
import app.clickable.localizedString
import app.clickable.resolveImageModel

@Composable
fun renderContentItem(
    modifier: Modifier,
    content: ContentBlock,
    getConditions: ConditionsProvider,
    isValidCallback: (String) -> Boolean, // callback to check validation
    onSingleChoiceClick: SingleChoiceClickHandler
){
    // Only ImageContent and SingleChoice blocks draw anything; every other block type falls into
    // the empty branch and renders nothing, taking no space beyond what the caller's modifier
    // forces.
    when (content) {
        is ImageContent -> {
            renderIconContent(modifier, content)
        }
        is SingleChoice -> {
            Column(
                modifier = modifier
            ) {
                // The block's conditionName is the key its answers are stored under, so two blocks
                // sharing a name show and change the same selection.
                val key = content.conditionName
                // collectAsState with no initial value works on a StateFlow, so the current stored
                // answers are read at once and later writes under this key trigger recomposition.
                val selectedAnswers by getConditions.store
                    .conditions()
                    .observe(key)
                    .collectAsState()

                singleChoice(
                    content,
                    selectedAnswers,
                    0f,
                    isValidCallback,
                    onSingleChoiceClick
                )
            }
        }
        else -> {}
    }
}

@Composable
fun renderWeightedRow(
    modifier: Modifier,
    content: ArrayList<ContentBlock>,
    widthes: List<Float>,
    getConditions: ConditionsProvider,
    isValidCallback: (String) -> Boolean, // callback to check validation
    onSingleChoiceClick: SingleChoiceClickHandler,
){
    Row(
        modifier = modifier
    ) {
        // Pairing is by index: with three blocks and weights [1f, 2f], the third block is skipped;
        // extra weights beyond the block count are ignored.
        content.forEachIndexed { index, contentItem ->
            val weight = widthes.getOrNull(index)
            // Compose's Modifier.weight requires a value greater than zero, so a zero or negative
            // entry in widthes throws here rather than being skipped.
            if(weight != null) {
                renderContentItem(
                    Modifier.weight(weight),
                    contentItem,
                    getConditions,
                    isValidCallback,
                    onSingleChoiceClick)
            }
        }
    }
}

@Composable
fun renderServingsInput(userInputs: UserInputs){
    // Shows the stored age; when age is null nothing is emitted at all, not even an empty row.
    userInputs.age?.let { age ->
        renderTextInputRow(
            modifier = Modifier.fillMaxWidth(),
            inputs = age.toString()
        )
    }

}

@Composable
fun renderWaistInput(userInputs: UserInputs){
    // Shows the current weight in kilograms or pounds depending on the unit system; any non-metric
    // system takes the pounds branch.
    userInputs.currentWeightWrapper?.let{ currentWeight ->
        renderTextInputRow(
            modifier = Modifier.fillMaxWidth(),
            inputs =  if(userInputs.unitSystem == UnitSystem.Metric){
                currentWeight.weightKg.toString()
            }else{
                currentWeight.weightLb.toString()
            })

    }

}

@Composable
fun renderTextInputRow(
    modifier: Modifier,
    inputs: String
){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Max intrinsic width sizes the column to the text, so the fillMaxWidth underline below
        // spans exactly the text's width instead of the whole row.
        Column(
            modifier = Modifier.width(IntrinsicSize.Max).height(IntrinsicSize.Min),
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            Text(
                text = inputs,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleXXXLarge,
            )

            spacerHeight(AppTheme.dimens.spacingM)

            // A filled Spacer stands in for a divider line under the value.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimens.dividerHeight)
                    .background(AppTheme.colors.fillDisabled)
            )
        }
    }
}

@Composable
fun renderHeightInput(userInputs: UserInputs){
    // Metric heights pass through roundValue before display, while imperial heights are shown as
    // feet and inches, for example 5 and 9 giving 5'9''.
    userInputs.heightWrapper?.let{ height ->
        renderTextInputRow(
            modifier = Modifier.fillMaxWidth(),
            inputs =  if(userInputs.unitSystem == UnitSystem.Metric){
                height.heightCm.roundValue().toString()
            }else{
                "${height.heightFt}'${height.heightInch}''"
            })

    }
}

@Composable
fun renderHipInput(userInputs: UserInputs){
    // Same layout as the current weight echo, but reads the target weight wrapper and shows
    // nothing when it is null.
    userInputs.targetWeightWrapper?.let{ targetWeight ->
        renderTextInputRow(
            modifier = Modifier.fillMaxWidth(),
            inputs =  if(userInputs.unitSystem == UnitSystem.Metric){
                targetWeight.weightKg.toString()
            }else{
                targetWeight.weightLb.toString()
            }
        )
    }
}

@Composable
fun renderLottieAnimation(modifier: Modifier = Modifier, content: ContentAnimation) {
    // Only the four listed resource names map to raw animations; any other name throws
    // IllegalStateException during composition, which crashes the screen rather than showing a
    // blank area.
    val animationRes = when(content.resource){
        "quiz-sleep" -> R.raw.quiz_sleep
        "quiz-frozen" -> R.raw.quiz_frozen
        "quiz-preparing-time" -> R.raw.quiz_preparing_time
        "quiz_thank_you" -> R.raw.quiz_thank_you
        else -> error("Unsupported animation name: ${content.resource}")
    }

    // The composition loads asynchronously and is null until ready, during which LottieAnimation
    // draws nothing.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(animationRes))

    LottieAnimation(
        composition = composition,
        modifier = modifier
    )
}

@Composable
fun renderFastingLogo(modifier: Modifier) {
    // The caller's modifier goes to the inner row, not the outer column, so the spacer below
    // always sits outside any sizing or padding the caller applies.
    Column {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            renderIconContent(
                modifier = Modifier.size(AppTheme.dimens.iconSize),
                content = ImageContent(
                    image = ImageSource.ResourceImage(resName = "ic_logo_fasting")
                )
            )

            spacerWidth(AppTheme.dimens.spacingM)

            Text(
                text = localizedString("logo_fasting"),
                style = AppTheme.typography.titleXLarge,
            )
        }

        spacerHeight(AppTheme.dimens.spacingM)
    }
}

@Composable
fun renderIconContent(
    modifier: Modifier,
    content: ImageContent,
    contentScale: ContentScale = ContentScale.FillWidth
) {
    // Resource images are turned into a loadable model by resolveImageModel, while URL images hand
    // their URL string straight to Coil; contentDescription is null, so accessibility services
    // treat the image as decorative.
    AsyncImage(
        model = when(val contentImage = content.image){
            is ImageSource.ResourceImage -> resolveImageModel(contentImage)
            is ImageSource.UrlImage -> contentImage.url
        },
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}

@Composable
fun renderTitledIcon(modifier: Modifier, content: MonetizationLabel) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        renderIconContent(
            modifier = Modifier.size(AppTheme.dimens.iconSize),
            content = ImageContent(
                image = ImageSource.ResourceImage(resName = content.resource)
            )
        )

        spacerWidth(AppTheme.dimens.spacingM)

        Text(
            text = localizedString(content.text),
            style = AppTheme.typography.titleXLarge,
        )
    }
}

@Composable
fun renderImageMultipleChoiceToggle(
    modifier: Modifier = Modifier,
    toggle: IngredientsToggle,
    selectedAnswers: Collection<String>,
    onImageMultipleChoiceToggleClick: (IngredientsToggle, Boolean) -> Unit,
) {
    // Keyed on selectedAnswers, so the checked state is recomputed whenever the answers collection
    // changes; it is on only if every item title in the toggle's container is selected, and an
    // empty container counts as checked because containsAll of an empty list is true.
    val isChecked by remember(selectedAnswers) {
        val allIngredientNames = toggle.selectableContainer.data.map { it.title }
        mutableStateOf(selectedAnswers.containsAll(allIngredientNames))
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The click callback receives the toggle together with the requested new state, leaving
        // the caller to update the stored answers that feed isChecked.
        Switch(
            checked = isChecked,
            onCheckedChange = { checked -> onImageMultipleChoiceToggleClick(toggle, checked) },
            modifier = Modifier.zIndex(3f),
            enabled = false,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppTheme.colors.onFillPrimary,
                checkedTrackColor = AppTheme.colors.fillPrimary,
                uncheckedThumbColor = AppTheme.colors.onFillPrimary,
                uncheckedTrackColor = AppTheme.colors.fillDisabled,
                uncheckedBorderColor = AppTheme.colors.borderPrimary,
            ),
        )

        spacerWidth(AppTheme.dimens.spacingM)

        Text(
            modifier = Modifier.padding(bottom = AppTheme.dimens.spacingXs),
            text = localizedString(toggle.titleKey),
            style = AppTheme.typography.bodyL.copy(
                color = AppTheme.colors.label,
            )
        )
    }
}

@Composable
fun renderWeightTip(modifier: Modifier = Modifier, weight: Float) {
    // Branches are tested in order: 17.9 gives underweight, 20.0 healthy, 23.8 slightly (it fails
    // the strict less-than of the healthy branch and lands in the closed range), and 24.95 or NaN
    // falls through to overweight because every comparison fails.
    val (title, description) = when {
        weight < 18f -> localizedString(
            "quiz_current_weight_tip_title_underweight"
        ) to localizedString(
            "quiz_current_weight_tip_subtitle_underweight"
        )
        weight >= 18.0f && weight < 23.8f -> localizedString(
            "quiz_current_weight_tip_title_healthy"
        ) to localizedString(
            "quiz_current_weight_tip_subtitle_normal"
        )
        weight in 23.8f..24.9f -> localizedString(
            "quiz_current_weight_tip_title_slightly"
        ) to localizedString(
            "quiz_current_weight_tip_subtitle_slightly"
        )
        else -> localizedString(
            "quiz_current_weight_tip_title_overweight"
        ) to localizedString(
            "quiz_current_weight_tip_subtitle_overweight"
        )
    }

    // The card fills the available width and never shrinks below the theme's minimum height, so
    // short tip texts still produce a card of that height.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.dimens.cardMinHeight),
        shape = RoundedCornerShape(AppTheme.dimens.cardCornerRadius),
    ) {
        // The caller's modifier applies only to the card; the inner column adds just its own
        // padding.
        Column(modifier = Modifier.padding(AppTheme.dimens.spacingM)) {
            Text(
                text = title,
                style = AppTheme.typography.titleXLarge
            )
            // The top padding separates the description from the title, since the column has no
            // spacing between its children.
            Text(
                modifier = Modifier.padding(top = AppTheme.dimens.spacingXs),
                text = description,
                style = AppTheme.typography.bodyL
            )
        }
    }
}
