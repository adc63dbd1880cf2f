/*
 * Builds the Compose screen where a user picks a fasting plan: a heading, a row of feature tiles,
 * then one titled section per category, each listing its plans. Selection is hoisted, so these
 * composables hold no state of their own. Each option is checked by comparing its id with
 * selectedPlanId, and taps only report the id or FeatureStub upward through callbacks. The caller
 * must recompose with a new selectedPlanId before the highlighted row changes.
 */
package app.fasting.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.clickable.clickableSingle
import app.fasting4.CategoryState
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import theme.AppTheme

/**
 * Lays the title at the start of the row and pushes the optional badge to the far end with
 * SpaceBetween. A null label draws the title alone.
 */
@Composable
private fun PlanTitle(
    title: String,
    label: CategoryState.Item.Label?,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(end = 20.dp),
            style = AppTheme.typography.body,
        )
        label?.let {
            // Padding before the background leaves a 16dp gap outside the pill. Padding after it
            // insets the text inside the rounded shape. One line with ellipsis keeps a long label
            // from wrapping.
            Text(
                text = it.title,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .background(Color(it.color), RoundedCornerShape(23.dp))
                    .padding(horizontal = 6.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label.copy(color = AppTheme.palette.onBadge),
            )
        }
    }
}

@Composable
private fun PlanOption(
    selected: Boolean,
    item: CategoryState.Item,
    onChecked: () -> Unit,
) {
    // onChecked fires on every tap, including a tap on the row that is already selected. Nothing
    // here toggles a selection off.
    CheckableRow(
        checked = selected,
        onChecked = onChecked,
    ) {
        PlanTitle(
            title = item.title,
            label = item.label,
        )
    }
}

@Composable
internal fun CheckableRow(
    checked: Boolean,
    onChecked: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The check state supplies the row's modifier and its background color.
    val state = if (checked) CheckState.Checked else CheckState.NotChecked
    val rowModifier = state.applyBorderChanges(Modifier.fillMaxWidth())
    // The tap handler and the rounded background are chained onto the modifier returned for the
    // current check state. The checked and unchecked looks therefore share one click target.
    Row(
        rowModifier
            .clickableSingle(true) { onChecked() }
            .background(state.backgroundColor(), RoundedCornerShape(12.dp)),
    ) {
        content()
    }
}

/**
 * If no item id equals selectedPlanId, no row is checked. If two items share an id, both show as
 * checked and both report the same id.
 */
@Composable
fun PlanList(
    modifier: Modifier = Modifier,
    items: ArrayList<CategoryState.Item>,
    selectedPlanId: String,
    onSelected: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Plan identity here is the item's id (the fasting type id), which is what gets reported back.
        items.forEachIndexed { i, item ->
            PlanOption(item.id == selectedPlanId, item) { onSelected(item.id) }
            // Spacers go only between rows. With three items, spacers follow indexes 0 and 1 but
            // not 2. An empty list draws nothing.
            if (i != items.lastIndex) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun FeatureStubRow(
    featureStub: FeatureStub,
    onClick: (FeatureStub) -> Unit,
) {
    // Each tile is fixed at 128dp wide, and the whole tile is clickable. A tap passes the stub
    // value itself, not an id.
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .width(128.dp)
            .clickableSingle(true) { onClick(featureStub) },
    ) {
        // Neither when has an else branch, so every FeatureStub value must map to both an icon and
        // a string. Adding a value stops compiling until both are extended. The image is
        // decorative, and the caption carries its meaning.
        Image(
            painter = painterResource(
                id = when (featureStub) {
                    FeatureStub.WATER_FASTING -> R.drawable.ic_info_circled
                    FeatureStub.AGE_FASTING -> R.drawable.ic_category_fida_fasting
                },
            ),
            contentDescription = null,
        )
        Text(
            text = stringResource(
                when (featureStub) {
                    FeatureStub.WATER_FASTING -> R.string.fasting_onboard_off_duration
                    FeatureStub.AGE_FASTING -> R.string.fasting_onboard_fida_lifestyle
                },
            ), color = AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption,
        )
    }
}

@Composable
fun PlanSelectionContent(
    featureStubs: List<FeatureStub>,
    plans: List<CategoryState>,
    selectedPlanId: String,
    onFeatureStubClick: (FeatureStub) -> Unit,
    onPlanSelected: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 24.dp),
    ) {
        Text(
            text = stringResource(R.string.your_fasting_plan),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.title,
        )
        // This row does not scroll. Two tiles take 128 + 12 + 128 = 268dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.fillMaxWidth(),
        ) {
            featureStubs.forEach { FeatureStubRow(featureStub = it, onClick = onFeatureStubClick) }
        }
        // One selectedPlanId is shared by every category, so at most one plan id is marked across
        // all the lists together.
        plans.forEach { category ->
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = category.title, color = AppTheme.colors.text.primary, style = AppTheme.typography.title)
                PlanList(
                    Modifier,
                    items = category.items,
                    selectedPlanId = selectedPlanId,
                    onSelected = onPlanSelected,
                )
            }
        }
    }
}
