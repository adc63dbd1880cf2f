/*
 * Draws the empty-state content, passing the list state, back callback and modifier through
 * unchanged.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ExploreBackLambda(
    listState: LazyListState,
    onBackClicked: () -> Unit,
    modifier: Modifier
) = EmptyStateContent(listState, onBackClicked, modifier = modifier)
