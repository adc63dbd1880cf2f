/*
 * Builds the change-plan screen: it hands the screen state to ScreenContent with a title, back
 * icon, an optional bottom confirm section and a body renderer. After that it composes a feature
 * stub screen when the content holds an active stub. User actions in every part are forwarded to
 * onEvent.
 */
package ki

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import calendar.ui.ConfirmSection
import app.fasting.ui2.FeatureStubScreen
import app.recipe.compose.ScreenContent
import app.ui.state.ScreenState
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.OnEventReference
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import fasting.changeplan.ChangePlanUpdateMessage
import fasting.changeplan.ChangePlanContentState

@Composable
fun ChangePlanScreen(
	screenState: ScreenState<ChangePlanContentState, Nothing>,
	changePlanUpdateMessage: ChangePlanUpdateMessage?,
	onEvent: OnEventReference,
) {
	// Remembered across recompositions, starting at 0, and passed to the body renderer, so the
	// plan list keeps its scroll position.
	val retainedScrollState = rememberScrollState(0)
	val initialState: ChangePlanContentState? = screenState.content
	// string and drawable resources of the screen
	ScreenContent(
		screenState,
		retainedScrollState,
		R.string.change_plan_title,
		R.drawable.ic_back_arrow,
		if (initialState != null) {
			{
				ConfirmSection(
					initialState.confirmBottomButton,
					initialState.isChangeTimeButtonVisible,
					{ onEvent.onConfirm() },
					{ onEvent.onChangeTime() }
				)
			}
		} else {
			// With no content yet, no bottom section is passed, so the confirm and change-time
			// buttons are not shown.
			null
		},
		{ content ->
			ChangePlanScreenContent.renderContent(content, retainedScrollState, changePlanUpdateMessage, onEvent)
		}
	)
	// Read from the current content on each recomposition, so the stub screen goes away once the
	// state no longer carries a stub.
	val activeFeatureStub: FeatureStub? = screenState.content?.activeFeatureStub
	if (activeFeatureStub != null) {
		// The stub's button reuses the screen title string.
		val buttonText: String = stringResource(R.string.change_plan_title)
		FeatureStubScreen(
			activeFeatureStub, buttonText, false, false,
			subtitle = null,
			onFeatureStubShown = { onEvent.onFeatureStubShown(it) },
			onBack = { onEvent.onFeatureStubClosed() }
		)
	}
}
