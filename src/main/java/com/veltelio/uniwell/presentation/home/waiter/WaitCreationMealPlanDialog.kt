/*
 * Shows a full-screen dialog that follows the meal plan creation task held by
 * WaitCreationMealPlanViewModel. onCreateView hosts Compose content that collects the view model's
 * state, and StateContent turns each state into one of three screens. While the task runs, a
 * spinner shows; on completion, an animation plays and the dialog then closes itself; on failure,
 * an error screen offers a retry through RetryClickReference. When the fragment detaches outside a
 * configuration change, it tells the UserFlowCoordinator that the current destination is finished.
 */
package com.veltelio.uniwell.presentation.home.waiter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.components.ActionButtons
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.veltelio.uniwell.R
import popup.UserFlowCoordinator
import app.dialog.BaseDialogFragment
import app.ui.extensions.applyDarkEdgeToEdge
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import app.mealplan.waiter.RetryClickReference
import app.mealplan.waiter.WaitCreationMealPlanViewModel
import app.mealplan.waiter.WaitDialogComposables
import app.clickable.spacerHeight
import app.task.state.TaskState
import theme.UniwellThemeAccessors
import theme.UniwellThemeContainer

/**
 * The coordinator is passed in through the constructor and is used only in onDetach.
 */
class WaitCreationMealPlanDialog(
    private val userFlowCoordinator: UserFlowCoordinator
) : BaseDialogFragment(preventCancelingDialog = false) {

    override fun getTheme(): Int = R.style.FullscreenRoundDialogStyle

    /**
     * The view model is scoped to this fragment, so every composable below reads the same instance
     * and state.
     */
    private val viewModel by viewModels<WaitCreationMealPlanViewModel>()

    @Composable
    fun BoxScope.AnimatedLoadingContent(event: () -> Unit) {

        // Work launched in this scope is bound to the composition that remembered it.
        val coroutineScope = rememberCoroutineScope()
        // Hidden at first, so only the Lottie animation shows until the first delay ends.
        val isVisible = remember { mutableStateOf(false) }
        // Starts at zero, so the offset is zero until the animation reports its measured size.
        val size = remember { mutableStateOf(IntSize.Zero) }
        // Shifts the animated content down by a quarter of the animation's height
        val offset = remember(size.value) {
            // Because the state is keyed on size, it is rebuilt with each new size. For example, a
            // 400 px tall animation gives IntOffset(0, 100).
            mutableStateOf(IntOffset(0, (size.value.height * 0.25).toInt()))
        }

        // Keyed on Unit, this runs once each time the Complete state enters composition. The
        // overlay appears after 2 s, and event and dismiss run 5 s later, about 7 s in total. If
        // the state changes first, the effect is cancelled and the dialog stays open.
        LaunchedEffect(Unit) {
            delay(2.seconds)
            isVisible.value = true
            delay(5.seconds)
            coroutineScope.launch {
                event()
                dismiss()
            }
        }

        // The composition value may be null while the raw resource loads, and the animation draws
        // nothing until it is ready.
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.complete))
        // The measured size is fed back into size, which drives the overlay offset above.
        LottieAnimation(
            composition.value,
            modifier = Modifier
                .align(Alignment.Center)
                .onSizeChanged { size.value = it }
        )
        // Centred on the same point as the animation, then pushed down by the offset so it sits
        // below the animation's middle.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.Center)
                .offset { offset.value },
            visible = isVisible.value,
            content = WaitDialogComposables.waitDialogContent
        )
    }

    @Composable
    fun BoxScope.ErrorContent() {
        // This column fills the box and paints the palette background, covering the box's own
        // textSecondary background.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .background(
                    color = UniwellThemeAccessors.currentColors.palette.background,
                    shape = RectangleShape
                )
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.img_plan_failure),
                contentDescription = null
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.create_plan_failure_title),
                style = UniwellThemeAccessors.currentTypography.h1,
                color = UniwellThemeAccessors.currentColors.palette.textSecondary,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.create_plan_failure_body),
                style = UniwellThemeAccessors.currentTypography.body2Text,
                color = UniwellThemeAccessors.currentColors.palette.textSecondary,
                textAlign = TextAlign.Center
            )
        }
        // The second column is placed later in the Box, so it draws above the message at the
        // bottom edge.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // Retry handling goes to RetryClickReference, built around the same view model whose
            // state drives this screen.
            ActionButtons.PrimaryButton(
                text = stringResource(id = R.string.button_retry),
                modifier = Modifier.padding(horizontal = 16.dp),
                onClick = RetryClickReference(viewModel)
            )
            spacerHeight(height = 54.dp)
        }
    }

    @Composable
    fun BoxScope.LoadingContent() {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A platform ProgressBar is embedded through AndroidView. Its factory creates the view
            // once, and the view is kept across recompositions.
            AndroidView(
                factory = { context -> ProgressBar(context) },
                modifier = Modifier.size(96.dp)
            )
            spacerHeight(height = 16.dp)
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(id = R.string.wait_dialog_title),
                style = UniwellThemeAccessors.currentTypography.caption.copy(
                    color = UniwellThemeAccessors.currentColors.palette.textPrimary
                ),
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun StateContent(state: TaskState) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = UniwellThemeAccessors.currentColors.palette.textSecondary,
                    shape = RectangleShape
                )
        ) {
            // Each task state maps to exactly one screen. Complete passes an empty event, so
            // finishing only plays the animation and dismisses the dialog.
            when (state) {
                TaskState.InProgress -> LoadingContent()
                TaskState.Complete -> AnimatedLoadingContent(event = {})
                TaskState.Failed -> ErrorContent()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UniwellThemeContainer.WrapWithTheme {
                    // Collection runs only while the lifecycle is at least STARTED. Each new state
                    // value recomposes StateContent with the matching screen.
                    StateContent(state = viewModel.state.collectAsStateWithLifecycle().value)
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // With a null activity, null != true holds and the destination is completed. During a
        // rotation, the check is false, so the flow is not advanced twice.
        if (activity?.isChangingConfigurations != true) userFlowCoordinator.completeCurrentDestination()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edge-to-edge styling is applied once the view exists, after the base class's own setup.
        applyDarkEdgeToEdge()
    }
}
