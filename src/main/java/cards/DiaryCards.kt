package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cardstate.ConsultationCardState
import com.veltelio.uniwell.R
import theme.AppTheme

// The diary's plain cards: a titled column on the card background; a tap runs the card's action.

@Composable
private fun DiaryCard(title: String, text: String?, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        Text(text = title, color = AppTheme.colors.text.primary, style = AppTheme.typography.h4)
        if (text != null) {
            Text(text = text, color = AppTheme.colors.text.primary, style = AppTheme.typography.body)
        }
    }
}

/** The active challenge: its next lesson; a tap opens the challenge by its id. */
@Composable
fun ActiveChallengeCard(id: String, title: String, imageUrl: String?, onClick: (String) -> Unit) {
    DiaryCard(stringResource(R.string.challenge), title) { onClick(id) }
}

/** No workout planned for the day: the card offers the workouts to explore. */
@Composable
fun EmptyWorkoutCard(onExploreClick: () -> Unit) {
    DiaryCard(stringResource(R.string.explore_workouts_title), null, onExploreClick)
}

/** The coach's card while the user has consultations: a tap opens the chat (or its onboarding). */
@Composable
fun ConsultationCard(state: ConsultationCardState.Upcoming, onClick: () -> Unit, onPlaceTapClick: () -> Unit) {
    ConsultationContent(state, onClick, onPlaceTapClick)
}

/** The consultations offer without access: a tap opens the offer. */
@Composable
fun ConsultationOfferCard(state: ConsultationCardState.Offer, onClick: () -> Unit, onPlaceTapClick: () -> Unit) {
    ConsultationContent(state, onClick, onPlaceTapClick)
}

@Composable
private fun ConsultationContent(state: ConsultationCardState, onClick: () -> Unit, onPlaceTapClick: () -> Unit) {
    val coach = state.coachState.coach
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = coach.name,
            modifier = Modifier.clickable(onClick = onPlaceTapClick),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.h4,
        )
        DiaryCard(stringResource(R.string.intercom_consultation_name), null, onClick)
    }
}
