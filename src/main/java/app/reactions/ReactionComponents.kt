/*
 * Renders a titled row of reaction cells with single selection. The row keeps the selected
 * reaction's title in remembered state and derives each cell's active flag from it. Each cell's
 * click goes through ReactionToggleAction, which updates that state and reports either the
 * reaction's value or an unselection. A new list instance resets the selection.
 */
package app.reactions

import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import fasting.result2.FastingResultReactionState
import app.clickable.clickableItem
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Shows the heading above ReactionRow and passes the list and both callbacks to it unchanged.
 */
@Composable
fun ReactionPicker(
    initialState: List<FastingResultReactionState>,
    onReactionSelected: (id: Int) -> Unit,
    onReactionUnselected: () -> Unit,
) {
    Column {
        val title = stringResource(R.string.fasting_reaction_title)
        Text(
            text = title,
            color = LocalAppColors.current.palette.text,
            style = LocalAppTypography.current.heading,
        )
        Spacer(modifier = Modifier.height(16.dp))
        ReactionRow(
            initialState,
            onReactionSelected,
            onReactionUnselected,
        )
    }
}

/**
 * Selection is tracked by title, so reactions sharing a title are highlighted together.
 */
@Composable
fun ReactionRow(
    listOfState: List<FastingResultReactionState>,
    onReactionSelected: (id: Int) -> Unit,
    onReactionUnselected: () -> Unit,
) {
    // drawBehind comes before background, so the blurred shadow is painted under the rounded
    // background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind(BlurShadowDrawer(LocalAppColors.current.palette.shadow))
            .background(LocalAppColors.current.palette.background, RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keyed on the list, so passing a new list instance clears the selection back to none.
        val selectedReactionId = remember(listOfState) { mutableStateOf<String?>(null) }
        val selectedId = selectedReactionId.value
        // Each reaction paired with whether it is shown as active; rebuilt when the list or selection changes
        val listOfBooleans = remember(listOfState, selectedId) {
            mutableStateOf(
                listOfState.map { state ->
                    state to (selectedId == null || state.title == selectedId)
                }
            )
        }
        // With no selection every cell is active. With titles A, B and C and B selected, the flags
        // are false, true, false.
        for ((state: FastingResultReactionState, selected: Boolean) in listOfBooleans.value) {
            ReactionItem(
                state = state,
                modifier = Modifier.weight(1f, true),
                selected = selected,
                onClicked = remember(state, selectedReactionId, onReactionSelected, onReactionUnselected) {
                    // Rebuilt only when the reaction, the shared state or a callback changes, so
                    // stable input keeps the same click object.
                    ReactionToggleAction(
                        state,
                        selectedReactionId,
                        onReactionSelected,
                        onReactionUnselected,
                    )
                },
            )
            // The spacer follows every cell, including the last, leaving a trailing 4dp gap.
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}

/**
 * Wraps the click in a ReactionClickAction of kind 0, remembered for as long as onClicked stays
 * the same, and dims both texts when the cell is not selected.
 */
@Composable
fun ReactionItem(
    state: FastingResultReactionState,
    modifier: Modifier,
    selected: Boolean,
    onClicked: () -> Unit,
) {
    val onClicked = remember(onClicked) {
        ReactionClickAction(
            0,
            onClicked,
        )
    }

    Column(
        modifier = modifier.clickableItem(onClicked),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Inactive cells share one half-opacity modifier, so the title and subtitle fade together.
        val cellModifier = if (selected) {
            Modifier
        } else {
            Modifier.alpha(0.5f)
        }

        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = state.title,
            modifier = cellModifier,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // subtitle holds a string resource id, resolved for the current configuration.
        Text(
            text = stringResource(state.subtitle),
            modifier = cellModifier,
            color = LocalAppColors.current.palette.text,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.label,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
