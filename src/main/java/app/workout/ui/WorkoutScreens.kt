/*
 * Renders the explore-workouts screen as a scrolling list of workout cards in Compose.
 * WorkoutsScreen collects the view model's list state and fetch-error state and passes both to
 * WorkoutsContent. WorkoutsContent picks a loading, error or loaded layout from the subtype of the
 * list state. LoadedContent owns one LazyListState that WorkoutList scrolls and hands to a
 * load-more collector, while the overlaid toolbar reads it to change its look. Fetch errors during
 * loaded content appear as a bottom snackbar over the list, and card taps pass the workout id back
 * to the view model.
 */
package app.workout.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.UiText
import app.clickable.clickableSingle
import app.clickable.spacerHeight
import app.error.ErrorMessageWithAction
import app.compose.components.FillerBox
import app.compose.components.AppText
import app.compose.components.ActionButtons.PrimaryButton
import app.ui.components.SnackbarWithAction
import app.ui.extensions.resolve
import app.ui.shadow.toolbarBottomShadow
import coil.compose.AsyncImage
import com.veltelio.uniwell.R
import workoutmodels.ExploreWorkoutItem
import workoutmodels.ExploreWorkoutsState
import theme.LocalUMColorScheme
import theme.LocalUMTypography
import exploreworkouts.ExploreWorkoutsViewModel

/**
 * The default view model uses the current activity's default factory; if LocalActivity is null or
 * does not implement HasDefaultViewModelProviderFactory, the safe cast yields null and composition
 * throws IllegalStateException.
 */
@Composable
internal fun WorkoutsScreen(
    exploreViewModel: ExploreWorkoutsViewModel = viewModel(
        factory = (LocalActivity.current as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: throw IllegalStateException("LocalActivity does not implement HasDefaultViewModelProviderFactory")
    ),
    onOpenWorkoutClick: (String) -> Unit,
    onBackClick: () -> Unit
) {
    // Both flows are collected as Compose state, so each emission recomposes the screen with the
    // new list state or fetch error.
    val workoutsState by exploreViewModel.workoutsState.collectAsState()
    // A null fetchState means there is no fetch error to show.
    val fetchState by exploreViewModel.fetchState.collectAsState()

    WorkoutsContent(
        state = workoutsState,
        fetchState = fetchState,
        onWorkoutClicked = exploreViewModel::onWorkoutClicked,
        onRetryClicked = exploreViewModel::onRetryClicked,
        onBackClicked = onBackClick,
        onLoadMore = exploreViewModel::tryLoadMore
    )

    // Keyed on Unit, this effect starts once when the screen enters composition and is cancelled
    // when it leaves; the onOpenWorkoutClick captured at that first launch is the one handed to
    // the view model's collector, even if later recompositions pass a different lambda.
    LaunchedEffect(key1 = Unit) {
        exploreViewModel.collector(onOpenWorkoutClick)
    }
}

/**
 * These aliases are only alternative names and are fully interchangeable with the types they name.
 */
typealias ListState = LazyListState
typealias RetryClickFunction = () -> Unit
typealias LoadMoreFunction = () -> Unit

@Composable
internal fun WorkoutsContent(
    state: ExploreWorkoutsState,
    fetchState: ErrorMessageWithAction?,
    onWorkoutClicked: (String) -> Unit,
    onRetryClicked: RetryClickFunction,
    onBackClicked: () -> Unit,
    onLoadMore: LoadMoreFunction,
    modifier: Modifier = Modifier,
) {
    val colors = LocalUMColorScheme.current
    // The full-screen black5 background matches the unscrolled toolbar colour, so the toolbar
    // blends in until the list scrolls.
    Box(
        modifier
            .fillMaxSize()
            .background(colors.black.black5),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the Content branch receives fetchState, so a fetch error is never shown while the
        // state is Loading or Error.
        when (state) {
            is ExploreWorkoutsState.Loading ->
                LoadingIndicator(modifier = Modifier.fillMaxSize())

            is ExploreWorkoutsState.Error ->
                ErrorContent(
                    modifier = Modifier.fillMaxSize(),
                    onRetryClicked = onRetryClicked
                )

            is ExploreWorkoutsState.Content ->
                LoadedContent(
                    modifier = Modifier.fillMaxSize(),
                    workouts = state.workouts,
                    fetchState = fetchState,
                    onWorkoutClicked = onWorkoutClicked,
                    onBackClicked = onBackClicked,
                    onLoadMore = onLoadMore,
                )
        }
    }
}

/**
 * Draws the top bar, made up of a back arrow and the screen title, which LoadedContent overlays on
 * the list; its look depends on the scroll position of the shared listState.
 */
@Composable
internal fun EmptyStateContent(
    listState: ListState,
    onBackClicked: () -> Unit,
    modifier: Modifier,
) {
    val colors = LocalUMColorScheme.current
    val typography = LocalUMTypography.current

    // The toolbar changes its background and shows a shadow once the list is scrolled
    val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // firstVisibleItemIndex stays 0 while any part of the first card is on screen, so the colour
    // switches from black5 to black0 only after the first card has scrolled fully off;
    // derivedStateOf recomposes only when this boolean flips, not on every scroll pixel.
    val backgroundColor = if (isScrolled) colors.black.black0 else colors.black.black5

    // The background comes before statusBarsPadding, so the colour also fills the status-bar
    // inset, and height(56.dp) applies inside that padding, making the bar 56dp plus the inset
    // tall.
    Row(
        modifier
            .background(backgroundColor)
            .statusBarsPadding()
            .then(if (isScrolled) toolbarBottomShadow(backgroundColor, 5f) else Modifier)
            .height(56.dp)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click modifier comes before the inner padding, so the whole 40dp square is the touch
        // target while the icon draws in the 24dp left inside it.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clickableSingle(onClick = onBackClicked)
                .padding(8.dp)
        )

        AppText(
            text = stringResource(id = R.string.explore_workouts_title),
            color = colors.black.black80,
            style = typography.h3
        )
    }
}

/**
 * The incoming modifier is forced to fill the available space before it reaches FillerBox.
 */
@Composable
private fun LoadingIndicator(
    modifier: Modifier = Modifier,
) {
    FillerBox(modifier.fillMaxSize())
}

/**
 * Centres a title, a subtitle and a retry button, with 56dp vertical padding that keeps them clear
 * of the top-bar area; the button only forwards the tap to onRetryClicked.
 */
@Composable
internal fun ErrorContent(
    modifier: Modifier = Modifier,
    onRetryClicked: () -> Unit,
) {
    val colors = LocalUMColorScheme.current
    val typography = LocalUMTypography.current

    Box(
        modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp, vertical = 56.dp),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppText(
                text = stringResource(id = R.string.error_loading_title),
                color = colors.black.black80,
                textAlign = TextAlign.Center,
                style = typography.h2
            )

            spacerHeight(8.dp)

            AppText(
                text = stringResource(id = R.string.explore_error_loading_subtitle),
                color = colors.black.black80,
                textAlign = TextAlign.Center,
                style = typography.body1Text
            )

            spacerHeight(40.dp)

            PrimaryButton(
                modifier = Modifier,
                text = stringResource(id = R.string.error_loading_cta),
                onClick = onRetryClicked,
            )
        }
    }
}

/**
 * The shadow is applied before clip so it draws outside the rounded 12dp shape, and clickable
 * comes after clip so the touch ripple stays inside the rounded corners.
 */
@Composable
fun WorkoutCard(
    workout: ExploreWorkoutItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val typography = LocalUMTypography.current
    val colors = LocalUMColorScheme.current
    val context = LocalContext.current

    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .shadow(elevation = 1.dp, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .background(colors.black.black0)
            .clickable { onClick() }
    ) {
        // The image box has no fixed height, so when imageUrl is null it shrinks to the height of
        // the badge row and only the black5 background shows.
        Box(
            Modifier
                .fillMaxWidth()
                .background(colors.black.black5),
            contentAlignment = Alignment.TopStart
        ) {
            // Coil loads the image from the URL and crops it to fill a fixed aspect ratio, so the
            // card height does not depend on the image's own size.
            workout.imageUrl?.let { imageUrl ->
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.21875f),
                    contentScale = ContentScale.Crop
                )
            }

            // The duration and level badges are aligned to the bottom-start of the image box, so
            // they overlay the image's lower edge.
            Row(
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The duration value is inserted into a format string read through the Context;
                // the level badge below follows the same pattern.
                AppText(
                    text = context.getString(R.string.workout_duration_format, workout.duration),
                    modifier = Modifier
                        .background(colors.black.black80, RoundedCornerShape(24.dp))
                        .padding(start = 8.dp, end = 8.dp, bottom = 2.dp),
                    color = colors.black.black0,
                    style = typography.caption
                )

                AppText(
                    text = context.getString(R.string.workout_level_format, workout.level),
                    modifier = Modifier
                        .background(colors.black.black80, RoundedCornerShape(24.dp))
                        .padding(start = 8.dp, end = 8.dp, bottom = 2.dp),
                    color = colors.black.black0,
                    style = typography.caption
                )
            }
        }

        // The name is limited to two lines with an ellipsis, so a long name cannot push the
        // exercise count out of the card.
        Column(Modifier.padding(16.dp)) {
            AppText(
                text = workout.name,
                color = colors.black.black80,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.h3
            )

            Spacer(Modifier.height(4.dp))

            // The count is passed twice: once to choose the plural form (for example 1 selects the
            // singular form, while 5 selects the other form) and once as the number formatted into
            // that text.
            AppText(
                text = pluralStringResource(
                    R.plurals.workout_exercises_count,
                    workout.exercisesCount,
                    workout.exercisesCount
                ),
                color = colors.black.black60,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.caption
            )
        }
    }
}

/**
 * The effect is keyed on listState, so it restarts only if a different LazyListState object is
 * passed in, and it hands onLoadMore to the list state's collector.
 */
@Composable
internal fun WorkoutList(
    workouts: List<ExploreWorkoutItem>,
    onWorkoutClicked: (String) -> Unit,
    onLoadMore: LoadMoreFunction,
    listState: ListState,
    modifier: Modifier,
) {
    LaunchedEffect(key1 = listState) {
        listState.collector(onLoadMore)
    }

    // The 80dp top content padding pushes the first card below the overlaid 56dp toolbar, leaving
    // a 24dp gap; both the list and the toolbar are offset by the same status-bar inset.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            top = 80.dp,
            bottom = 8.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        state = listState
    ) {
        // Items have no explicit keys, so Compose identifies them by position, and each card
        // reports only its own workout id when tapped.
        itemsIndexed(workouts) { index, it ->
            WorkoutCard(
                workout = it,
                onClick = { onWorkoutClicked(it.id) }
            )
        }
    }
}

@Composable
internal fun LoadedContent(
    modifier: Modifier,
    workouts: List<ExploreWorkoutItem>,
    fetchState: ErrorMessageWithAction?,
    onWorkoutClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
    onLoadMore: LoadMoreFunction
) {

    // The list state is remembered here and not inside WorkoutList, so the same state object
    // drives both the list and the toolbar's scrolled look.
    val listState: ListState = rememberLazyListState()
    val context = LocalContext.current

    // Children draw in order: the list first, then the toolbar over its top, then the snackbar on
    // top of both.
    Box(
        modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The status-bar padding starts the list content below the inset, matching the toolbar's
        // own statusBarsPadding.
        WorkoutList(
            modifier = modifier.statusBarsPadding(),
            workouts = workouts,
            onWorkoutClicked = onWorkoutClicked,
            listState = listState,
            onLoadMore = onLoadMore
        )

        EmptyStateContent(
            listState = listState,
            onBackClicked = onBackClicked,
            modifier = Modifier.fillMaxWidth()
        )

        // The snackbar appears only while a fetch error is present; its text comes from resolving
        // the error type against the Context, and its action is passed through unchanged.
        if (fetchState != null)
            SnackbarWithAction(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                message = UiText.Simple(fetchState.errorType.resolve(context)),
                color = LocalUMColorScheme.current.red.red50,
                action = fetchState.action
            )

    }
}
