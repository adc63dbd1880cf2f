/*
 * Draws the fasting progress screen as one padded column: a centered progress indicator, a primary
 * button, the state card, the fasting section, and a title section only when the level is Exceed.
 * Every callback passed down is built inside a remember keyed on the values it captures, so a new
 * runner object is made only when content or onEvent changes. The card's, window's and hint's
 * callbacks each end as a FastingScreenEvent sent to onEvent.
 */
package app.fasting.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import app.compose.components.ActionButtons.PrimaryButton
import app.dashboard.StateCard
import app.dashboard.ProgressIndicator
import app.dashboard.TitleSection
import fasting.RecipeStatus
import app.fasting.snackbar.FastingSection

@Composable
fun render(content: RecipeStatus.ProgressStatus, onEvent: FastingFragment.FastingEventHandler)
 {
     Column(
         modifier = Modifier.padding(horizontal = 16.dp),
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start
     ) {
         Box(modifier = Modifier.fillMaxWidth()) {
             ProgressIndicator(state = content.header, modifier = Modifier.align(Alignment.Center))
         }
         Spacer(modifier = Modifier.height(70.dp))
         PrimaryButton(
             modifier = Modifier.fillMaxWidth(),
             text = stringResource(R.string.fasting_primary_button),
             onClick = remember(content, onEvent) { ContentActionRunner(0, content, onEvent) }
         )
         Spacer(modifier = Modifier.height(32.dp))
         // Clicking the card runs ActionRunner kind 0, which sends ChangePlanClicked with the
         // card's fasting-started flag.
         StateCard(content.card, remember(content, onEvent) { ActionRunner(0, onEvent, content) })
         Spacer(modifier = Modifier.height(16.dp))
         // Selecting a window goes through ActionInvoker kind 0 and becomes
         // EditUpcomingFastingClicked with the payload's start. The hint goes through
         // ViewActionHandler kind 0 and sends ShowOnboarding.
         FastingSection(
             content.section,
             R.string.fasting_section_title,
             onFastingWindowSelected = remember(onEvent) { ActionInvoker(onEvent, 0) }::invoke,
             onHintClicked = remember(onEvent) { ViewActionHandler(onEvent, 0) }::invoke
         )
         Spacer(modifier = Modifier.height(16.dp))
         if (content.level == RecipeStatus.ProgressLevel.Exceed) {
             TitleSection()
         }

     }

}
