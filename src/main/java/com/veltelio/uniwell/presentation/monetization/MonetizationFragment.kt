/*
 * Hosts a Compose-built monetization and quiz flow whose state lives in MonetizationViewModel.
 * onCreateView composes the themed content first, then an availability-driven bottom bar and a
 * fading overlay on top of it. onViewCreated collects three view-model event streams while the
 * view is at least STARTED and turns each one into navigation or a dialog. Back presses first
 * dismiss an available offer, then pop the view model's screen stack, and finish only when that
 * stack is empty. Forward moves go through navigateNext and one shared debouncer, and
 * renderQuizScreen animates between screens with a transition built from the same stack.
 */
package com.veltelio.uniwell.presentation.monetization

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import availability.Availability
import app.dialog.BaseFragment
import app.content.ContentBlock
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.monetization.ItemSelectionHandler
import app.model.Screen
import app.monetization.NavPaywallAction
import app.monetization.FocusAndSubmitAction
import app.monetization.MonetizationSecondClickListener
import app.monetization.MonetizationFirstClickListener
import app.monetization.AnimatedVisibilityHolder
import com.veltelio.uniwell.presentation.monetization.MonetizationViewModel
import app.monetization.SelectionHandler2
import app.monetization.MonetizationContentAnimation
import app.monetization.ToLoginAction
import app.monetization.SelectionHandler
import app.monetization.SingleSelectionHandler
import app.compose.wrappers.QuizBottomBar
import kotlinx.coroutines.flow.StateFlow
import onboarding.model.UserInputs
import fragment.lifecycle.viewLifecycle
import theme.AppTheme
import transitions.ScreenTransitionSpec
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.base.ClickDebouncer

/**
 * Analytics arrives through the constructor, so the system can recreate this fragment only through
 * a FragmentFactory that supplies it.
 */
class MonetizationFragment(
    val analytics: Analytics
) : BaseFragment(interceptBackPressedEvent = true) {

    /**
     * As a lateinit property, reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiController: SoftwareKeyboardController

    /** The composition's focus manager, set by MonetizationContent on each pass. */
    lateinit var focusManager: FocusManager

    /**
     * The view model is scoped to this fragment and survives configuration changes, so the screen
     * stack and screen state outlive a recreated view.
     */
    val viewModel by viewModels<MonetizationViewModel>()

    /**
     * One debouncer shared by every navigateNext call, so all screen launches from this
     * fragment go through the same 500 ms window.
     */
    private val clickDebouncer = ClickDebouncer(500L)

    /**
     * Property initializers run in declaration order, so clickDebouncer is already built when it
     * is passed here; moving it below this line would hand over null.
     */
    val actionHandler = MonetizationActionHandler(this, clickDebouncer)

    override fun onBackRequested() {
        // Returning straight after dismissing means one back press only closes the offer and
        // leaves the screen stack untouched.
        if (viewModel.availability.value is Availability.Available) {
            viewModel.availabilityState.value = Availability.NotAvailable
            return
        }
        // Popping writes the previous screen back into screen state; for example, with a stack of
        // [A, B] while C is shown, back shows B and leaves [A].
        if (viewModel.stack.isEmpty()) navigateUpOrFinish(this) else {
            viewModel.screen.value = viewModel.stack.pop()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    MonetizationContent(this@MonetizationFragment)()
                }
                // PromoScreen and the overlay are composed after the themed content, so they draw
                // over it, and they are not wrapped in AppTheme.
                val availability by viewModel.availability.collectAsStateWithLifecycle()
                // collectAsStateWithLifecycle stops collecting below STARTED, so both the bar and
                // the overlay follow these flows only while the view is visible.
                val overlayVisible by viewModel.overlayVisible.collectAsStateWithLifecycle()
                // The safe cast turns any state other than Available into null, which hides the
                // bar; durationDays is read only from an Available value.
                val available = availability as? Availability.Available
                if (available != null) {
                    // The promo's back action goes through onBackRequested, which dismisses the
                    // promo.
                    QuizBottomBar(
                        this@MonetizationFragment::onBackRequested,
                        viewModel::onPromoGotClick,
                        available.durationDays
                    )
                }
                // The overlay fades in and out on the overlayVisible flag, and the content it
                // draws comes from AnimatedVisibilityHolder.
                AnimatedVisibility(
                    visible = overlayVisible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = AnimatedVisibilityHolder.animatedVisibilityContent
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each collector runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed; flowWithLifecycle pauses it below STARTED and restarts it when the view is
        // started again.
        viewModel
            .clearEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                navigateTo(NavPaywallAction(), null)
            }
            .launchIn(viewLifecycle)
        viewModel
            .resetEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                navigateTo(ToLoginAction(false, false), null)
            }
            .launchIn(viewLifecycle)
        viewModel.freeAccessDialogEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                // The dialog cannot be cancelled, so it closes only through one of its two
                // buttons, which hand the choice to the two listener classes.
                AlertDialog.Builder(requireContext())
                    .setTitle("Development flow only")
                    .setMessage("Do you want to have free access?\n(Only for Ukrainian sandbox accounts)")
                    .setPositiveButton("Yes", MonetizationSecondClickListener(this@MonetizationFragment))
                    .setNegativeButton("No", MonetizationFirstClickListener(this@MonetizationFragment))
                    .setCancelable(false)
                    .show()
            }.launchIn(viewLifecycle)
    }

    /**
     * AnimatedContent keeps both the outgoing and the incoming screen composed during a
     * transition. Each slot gets its own screen as the lambda argument, while currentScreen is
     * always the new target, so the outgoing slot receives both the old and the new screen.
     */
    @Composable
    fun renderQuizScreen(
        context: Context,
        currentScreen: Screen,
        paddingValues: PaddingValues,
        afterActionContent: List<ContentBlock>,
        userInputs: StateFlow<UserInputs>,
        progress: Float,
        onValidationComplete: (Boolean) -> Unit,
        onSingleChoiceClick: SelectionHandler,
        onMultipleChoiceClick: SelectionHandler2,
        onImageMultipleChoiceClick: SingleSelectionHandler,
        onImageMultipleChoiceToggleClick: ItemSelectionHandler,
        getConditions: ConditionLookup
    ) {
        AnimatedContent(
            targetState = currentScreen,
            modifier = Modifier.background(AppTheme.colors.background),
            transitionSpec = ScreenTransitionSpec(viewModel.stack),
            label = "quizScreen"
        ) { screen ->
            MonetizationContentAnimation(
                paddingValues,
                afterActionContent,
                userInputs,
                progress,
                onSingleChoiceClick,
                onMultipleChoiceClick,
                onImageMultipleChoiceClick,
                getConditions,
                onValidationComplete,
                onImageMultipleChoiceToggleClick,
                this@MonetizationFragment,
                context,
                currentScreen
            )(this, screen)
        }
    }

    /**
     * navigateNext sits in the companion object so it can reach the private clickDebouncer of any
     * fragment instance it is given.
     */
    companion object {
        /** Moves [fragment] on from [screen] through its shared 500 ms debouncer. */
        fun navigateNext(
            fragment: MonetizationFragment,
            context: Context,
            enabled: Boolean,
            screen: Screen
        ) {
            // The submit action is handed to the debouncer rather than run here, so whether and
            // when it runs is decided by that shared debouncer.
            fragment.clickDebouncer.debounce(FocusAndSubmitAction(enabled, fragment, context, screen, null))
        }
    }
}
