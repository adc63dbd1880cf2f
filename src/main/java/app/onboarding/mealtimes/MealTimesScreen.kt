/*
 * Renders the meal-times step: a scrolling list of meal rows whose times can be tapped, a link
 * that asks to change the number of meals per day, and a confirm bar pinned at the bottom.
 * MealTimesScreen keeps only one piece of state, the open or closed flag of the eating-group
 * bottom sheet. Everything else arrives as parameters and leaves through callbacks, so the caller
 * owns the times, the current group and the saving and error state. The caller opens the sheet by
 * setting isEditable to true and closes it by setting it to false. The sheet keeps its own pending
 * choice until confirm hands the id back through onChangeEatingGroup. Both the list and the sheet
 * measure their confirm bar and pad their content by its height, so the last rows stay reachable
 * above it.
 */
package app.onboarding.mealtimes

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.R
import app.base.UiText
import app.error.ErrorMessageWithAction
import app.meal.schedule.UIMealTiming
import app.model2.EatingGroup
import app.compose.components.FillerBox
import app.clickable.spacerWidth
import app.compose.components.ActionButtons.PrimaryButton
import app.ui.components.SnackbarWithAction
import androidx.compose.material3.Text
import app.compose.components.ToggleRow
import app.clickable.spacerHeight
import app.clickable.clickableSingleNoIndication
import app.ui.extensions.pxToDp
import app.ui.extensions.resolve
import app.ui.shadow.coloredShadow
import app.ui.sheet.UMBottomSheet
import theme.LocalAppColors
import theme.LocalAppTypography
import java.time.LocalTime

/**
 * Five sample meal timings in day order, each pairing a LocalTime with a ready-made display string
 * and its own clock icon; the rows in this file show that string as given rather than formatting
 * the LocalTime.
 */
val defaultMealTimes = listOf(
    UIMealTiming("1", "Breakfast", true, LocalTime.of(9, 0), "9:00 AM", R.drawable.ic_clock, "breakfast"),
    UIMealTiming("2", "1st snack", true, LocalTime.of(10, 0), "10:00", R.drawable.ic_clock_1, "firstSnack"),
    UIMealTiming("3", "Lunch", true, LocalTime.of(13, 0), "13:00", R.drawable.ic_clock_2, "lunch"),
    UIMealTiming("4", "2nd snack", true, LocalTime.of(16, 0), "4:00 PM", R.drawable.ic_clock_3, "secondSnack"),
    UIMealTiming("5", "Dinner", true, LocalTime.of(18, 0), "6:00 PM", R.drawable.ic_clock_4, "dinner")
)

/**
 * Sample eating groups with string ids; MealTimesContent matches a group's id against the current
 * id to check a row, so ids need to be unique within a list.
 */
val eatingGroups = listOf(
    EatingGroup("1", "Two times", true, "Breakfast, dinner and 2 snacks", emptyList()),
    EatingGroup("2", "Three times", true, "Breakfast, lunch and dinner", emptyList()),
    EatingGroup("3", "Four times", true, "Breakfast, snack, lunch, and dinner", emptyList()),
    EatingGroup("4", "Five times", true, "Breakfast, lunch, dinner, and 2 snacks", emptyList())
)

/**
 * Apart from the sheet flag, this is stateless. The time, meals-per-day and confirm callbacks pass
 * straight to the section, and isEditable, not a click here, opens and closes the sheet.
 * Dismissing the sheet only calls onDismissEatingGroupDialog, so the sheet stays up until the
 * caller turns isEditable false. isReadOnly disables both confirm buttons. The opt-in covers the
 * Material 3 bottom sheet state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MealTimesScreen(
    mealTimes: List<UIMealTiming>,
    eatingGroups: List<EatingGroup>,
    currentEatingGroupId: String,
    isEditable: Boolean,
    isReadOnly: Boolean,
    isSaving: Boolean,
    errorMessage: ErrorMessageWithAction?,
    onChangeTimeClick: (UIMealTiming) -> Unit,
    onChangeMealsPerDayClick: () -> Unit,
    onChangeEatingGroup: (String) -> Unit,
    onDismissEatingGroupDialog: () -> Unit,
    onConfirmClick: () -> Unit
) {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalAppColors.current.base.background)
    ) {
        MealTimesSection(
            mealTimes = mealTimes,
            isSaving = isSaving,
            isReadOnly = isReadOnly,
            onChangeTimeClick = onChangeTimeClick,
            onChangeMealsPerDayClick = onChangeMealsPerDayClick,
            onConfirmClick = onConfirmClick
        )

        // Kept separate from isEditable so the sheet can stay composed while its hide animation
        // runs after isEditable turns false.
        var isEatingGroupDialogVisible by remember { mutableStateOf(false) }
        // skipPartiallyExpanded makes the sheet open straight to full height, with no half-open
        // stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        if (isEatingGroupDialogVisible) {
            UMBottomSheet(
                modifier = Modifier.statusBarsPadding(),
                onDismiss = onDismissEatingGroupDialog,
                sheetState = sheetState
            ) {
                // isEnabled receives isReadOnly and MealTimesContent negates it, so a read-only
                // screen still lists the groups but cannot confirm a new one; the current group id
                // travels as reminderTitle.
                MealTimesContent(
                    mealTimes = eatingGroups,
                    reminderTitle = currentEatingGroupId,
                    isEnabled = isReadOnly,
                    errorMessage = errorMessage,
                    onEatingGroupSelected = onChangeEatingGroup
                )
            }
        }

        // Shows the sheet, or hides it before taking it out of the composition
        LaunchedEffect(isEditable) {
            if (isEditable) {
                isEatingGroupDialogVisible = true
            } else {
                // hide() suspends until the slide-down finishes; if isEditable turns true
                // meanwhile, LaunchedEffect cancels this coroutine and restarts with the new key,
                // so the flag is not cleared.
                sheetState.hide()
                isEatingGroupDialogVisible = false
            }
        }

        // The same errorMessage is also handed to the sheet, which draws its own snackbar, so
        // while the sheet is open the error is composed in both places.
        if (errorMessage != null) {
            SnackbarWithAction(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                message = UiText.Simple(errorMessage.errorType.resolve(context)),
                color = LocalAppColors.current.status.error,
                action = errorMessage.action
            )
        }
    }
}

/**
 * Stacks the title, description and meal list in a column and overlays the confirm bar at the
 * bottom of the same Box; the bar's measured height feeds back into the column's bottom padding.
 * While isSaving, the list is swapped for a FillerBox, but the confirm bar stays, enabled unless
 * isReadOnly.
 */
@Composable
fun MealTimesSection(
    mealTimes: List<UIMealTiming>,
    isSaving: Boolean,
    isReadOnly: Boolean,
    onChangeTimeClick: (UIMealTiming) -> Unit,
    onChangeMealsPerDayClick: () -> Unit,
    onConfirmClick: () -> Unit
) {
    // Confirm bar height in pixels, written by onSizeChanged after layout; it is 0 on the first
    // frame, and setting it recomposes the column with the real value.
    var buttonHeight by remember { mutableIntStateOf(0) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalAppColors.current.base.background)
            .padding(top = 16.dp)
            .statusBarsPadding()
    ) {
        // The 8.dp taken off matches the transparent top band inside ToggleSection, so the list
        // may run under that shadow strip; a bar that converts to 96.dp leaves 88.dp clear, and
        // max() turns the first frame's 0 - 8 into 0.dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                // Leaves room for the confirm button measured below
                .padding(bottom = max(buttonHeight.pxToDp() - 8.dp, 0.dp))
        ) {
            Text(
                stringResource(R.string.meal_times_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = LocalAppColors.current.base.textPrimary,
                style = LocalAppTypography.current.heading
            )

            spacerHeight(8.dp)

            Text(
                stringResource(R.string.meal_times_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = LocalAppColors.current.base.textPrimary,
                style = LocalAppTypography.current.body
            )

            spacerHeight(24.dp)

            // While saving, the list and its change-count link leave the composition, so no time
            // row can be tapped until saving ends.
            if (isSaving) {
                FillerBox(Modifier.fillMaxSize(), null)
            } else {
                // weight(1f) gives the scrolling column a bounded height, equal to what remains
                // below the texts, which verticalScroll needs.
                MealTimesList(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    mealTimes = mealTimes,
                    onChangeTimeClick = onChangeTimeClick,
                    onChangeMealsPerDayClick = onChangeMealsPerDayClick
                )
            }
        }

        // Drawn after the column so it overlays the bottom of the list instead of taking space
        // from it.
        ToggleSection(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .onSizeChanged { buttonHeight = it.height }
                .align(Alignment.BottomCenter),
            isEnabled = !isReadOnly,
            onClick = onConfirmClick
        )
    }
}

/**
 * Emits one MealTimeItem per timing in list order, then the centered link for
 * onChangeMealsPerDayClick; scrolling comes from the caller's modifier, and the 16.dp bottom
 * padding keeps the link off the bar.
 */
@Composable
fun MealTimesList(
    modifier: Modifier,
    mealTimes: List<UIMealTiming>,
    onChangeTimeClick: (UIMealTiming) -> Unit,
    onChangeMealsPerDayClick: () -> Unit
) {
    Column(
        modifier = modifier.padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (index in mealTimes.indices) {
            // The click lambda reads mealTimes[index] when tapped and hands that timing to
            // onChangeTimeClick.
            MealTimeItem(
                modifier = Modifier.fillMaxWidth(),
                mealTime = mealTimes[index],
                onTimeClick = { onChangeTimeClick(mealTimes[index]) }
            )
        }

        // clickableSingleNoIndication comes before padding, so the 16.dp by 10.dp padded area is
        // part of the tap target.
        Text(
            stringResource(R.string.change_meals_count),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickableSingleNoIndication(onClick = onChangeMealsPerDayClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = LocalAppColors.current.accent.link,
            style = LocalAppTypography.current.link
        )
    }
}

/**
 * Always enabled, even on a read-only screen: tapping only moves the sheet's pending choice, and
 * read-only takes effect at the confirm button. The row content is whatever
 * EatingGroupHeader(eatingGroup) returns, invoked inside the row.
 */
@Composable
fun EatingGroupItem(
    modifier: Modifier,
    eatingGroup: EatingGroup,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    ToggleRow(
        enabled = true,
        checked = isSelected,
        onClick = onClick,
        modifier = modifier,
        content = { EatingGroupHeader(eatingGroup)() }
    )
}

/**
 * Sheet body listing the eating groups as toggle rows, with a confirm bar pinned at the bottom.
 * The choice is held locally and reported through onEatingGroupSelected only when confirm is
 * pressed. When the sheet leaves the composition, the remembered choice is discarded.
 */
@Composable
fun MealTimesContent(
    mealTimes: List<EatingGroup>,
    reminderTitle: String,
    isEnabled: Boolean,
    errorMessage: ErrorMessageWithAction?,
    onEatingGroupSelected: (String) -> Unit
) {
    // Pending group id, seeded from the current id and reset to it whenever reminderTitle changes,
    // for example after the caller stores a confirmed group.
    var showDialog by remember(reminderTitle) { mutableStateOf(reminderTitle) }
    // Measured confirm bar height in pixels, starting at 0 like buttonHeight in MealTimesSection.
    var bottomPadding by remember { mutableIntStateOf(0) }
    val context = LocalContext.current

    Box {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LocalAppColors.current.base.background)
                // Leaves room for the confirm button measured below
                .padding(bottom = max(bottomPadding.pxToDp() - 8.dp, 0.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.eating_groups_break_desc),
                modifier = Modifier.padding(vertical = 8.dp),
                color = LocalAppColors.current.base.textPrimary,
                style = LocalAppTypography.current.subheading
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A row is checked when its id equals the pending id, so no row is checked if that
                // id matches no group.
                items(mealTimes) { eatingGroup ->
                    EatingGroupItem(
                        modifier = Modifier.fillMaxWidth(),
                        eatingGroup = eatingGroup,
                        isSelected = eatingGroup.id == showDialog,
                        onClick = { showDialog = eatingGroup.id }
                    )
                }
            }
        }

        // Confirm needs a writable screen (isEnabled carries isReadOnly) and a changed choice:
        // with current "2", tapping "3" enables it, and tapping "2" again disables it.
        val isActionEnabled = !isEnabled && reminderTitle != showDialog

        // Unlike the section's bar, this one has no navigationBarsPadding; its measured height
        // feeds the column's bottom padding.
        ToggleSection(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { bottomPadding = it.height }
                .align(Alignment.BottomCenter),
            isEnabled = isActionEnabled,
            onClick = { onEatingGroupSelected(showDialog) }
        )

        // Declared last, so the snackbar draws over the confirm bar, which shares the BottomCenter
        // alignment.
        errorMessage?.let {
            SnackbarWithAction(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding(),
                message = UiText.Simple(it.errorType.resolve(context)),
                color = LocalAppColors.current.status.error,
                action = it.action
            )
        }
    }
}

/**
 * A fixed 80.dp row of icon, title and time. The title's weight pushes the time cell to the end,
 * and only that cell, not the whole row, reacts to taps.
 */
@Composable
fun MealTimeItem(
    modifier: Modifier,
    mealTime: UIMealTiming,
    onTimeClick: () -> Unit
) {
    Row(
        modifier = modifier
            .height(80.dp)
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(mealTime.iconRes),
            contentDescription = null,
            modifier = Modifier.size(56.dp)
        )

        spacerWidth(12.dp)

        Text(
            text = mealTime.title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.base.textPrimary,
            style = LocalAppTypography.current.itemTitle
        )

        // With fillMaxHeight and clickable placed before padding, the whole 80.dp tall cell, side
        // padding included, is the tap area.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .clickable(onClick = onTimeClick)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                mealTime.formattedTime,
                color = LocalAppColors.current.base.textSecondary,
                style = LocalAppTypography.current.body
            )

            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward_ios),
                contentDescription = null,
                modifier = Modifier.wrapContentSize(),
                tint = LocalAppColors.current.base.textSecondary
            )
        }
    }
}

/**
 * Confirm bar shared by the list and the sheet: one full-width PrimaryButton on a background panel
 * with a shadow above it.
 */
@Composable
fun ToggleSection(
    modifier: Modifier,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // Order matters: coloredShadow and the 8.dp top padding sit outside background, which leaves a
    // transparent band where the shadow shows, and callers subtract that 8.dp when padding their
    // content. animateContentSize animates any change in the panel's size.
    Column(
        modifier = modifier
            .coloredShadow(Color.Black.copy(alpha = 0.1f), 8.dp, 16.dp)
            .padding(
                top = 8.dp,
            )
            .background(color = LocalAppColors.current.base.background)
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        PrimaryButton(
            text = stringResource(R.string.confirm_msg_2),
            enabled = isEnabled,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
