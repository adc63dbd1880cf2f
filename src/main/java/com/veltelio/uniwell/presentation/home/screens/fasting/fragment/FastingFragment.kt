/*
 * Hosts the fasting tab. It obtains a fragment-scoped FastingViewModel, starts a data fetch in
 * onCreate, and renders the screen through Compose. After the view is created, it subscribes to
 * the view model's flows, each handled by a navigation, dialog, picker or snackbar handler, and
 * listens for the onboarding dialog's close result. renderScreen draws the header and then either
 * an error panel or the status content, whose events go straight to the view model's onEvent.
 * getSource reads the entry source from the arguments, and onDestroy rewrites it to TabBar.
 */
package com.veltelio.uniwell.presentation.home.screens.fasting.fragment

import app.database.dao.ConnectionActionFunction
import app.analytics.events2.ScreenSource
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.dialog.BaseFragment
import app.callbacks5.ActionFunction0
import app.ui.components3.ErrorComponents
import app.ui2.LoadResult
import com.veltelio.uniwell.R
import fasting.FastingScreenEvent
import fasting.RecipeStatus
import app.fasting.compose.FastingStateContent
import app.di.fasting.ChangePlanNavigator
import app.di.fasting.FastingClickAction
import app.di.fasting.FastingOnboardTabNavigator
import app.di.fasting.FastingResultNavigator
import app.di.fasting.FragmentResultHandler
import app.di.fasting.NavigateRateUsCoroutine
import app.di.fasting.NavigateFeatureStubCoroutine
import app.di.fasting.SubscribeDialogsCoroutine
import app.di.fasting.SubscribeSnackbarCoroutine
import app.di.fasting.TimePickerCoroutine
import fasting.payload.FastingStartEndTimePayload
import app.dashboard.ConfirmDialog
import app.dashboard.ClickAction
import fastingviewmodel.FastingViewModel
import app.fasting2.FetchDataCoroutine
import fragment.lifecycle.viewLifecycle
import header.HeaderComponents
import androidx.compose.foundation.layout.statusBarsPadding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import theme.UniwellThemeContainer
import theme.LocalAppColors
import app.ui.state.ScreenState

class FastingFragment() : BaseFragment() {

    /** Receives the fasting tab's screen events; the screen hands them to the view model's onEvent. */
    fun interface FastingEventHandler {
        operator fun invoke(event: FastingScreenEvent)
    }

    /**
     * The view model is stored in this fragment's own ViewModelStore, so it is kept across
     * configuration changes and cleared with the fragment, not the activity. The factory and
     * creation extras come from the fragment's defaults when it implements
     * HasDefaultViewModelProviderFactory. Otherwise the default factory and empty extras are used.
     */
    val viewModel: FastingViewModel by ViewModelLazy(
        viewModelClass = FastingViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) {
                this as ViewModelStoreOwner
            }.value.let { owner ->
                owner as? HasDefaultViewModelProviderFactory
            }?.let { factoryOwner ->
                factoryOwner.defaultViewModelProviderFactory
            } ?: defaultViewModelProviderFactory
        },
        extrasProducer = {
            lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) {
                this as ViewModelStoreOwner
            }.value.let { owner ->
                owner as? HasDefaultViewModelProviderFactory
            }?.let { factoryOwner ->
                factoryOwner.defaultViewModelCreationExtras
            } ?: CreationExtras.Empty
        }
    )

    override fun onCreate(savedInstance: Bundle?) {
        // This runs on every onCreate, including after recreation, so a retained view model gets a
        // fresh fetch each time. Because it runs in viewModelScope, the fetch outlives this
        // fragment instance and is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(block = FetchDataCoroutine(viewModel))
        super.onCreate(savedInstance)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            setContent {
                UniwellThemeContainer.WrapWithTheme {
                    FastingScreenContent(this@FastingFragment)()
                }
            }
        }
    }

    /**
     * This resets the "source" argument to TabBar after destruction. Any later getSource call on
     * these arguments, such as after the fragment is restored, then reports TabBar instead of the
     * original entry point.
     */
    override fun onDestroy() {
        super.onDestroy()
        val args: Bundle? = getArguments()
        args?.putSerializable("source", ScreenSource.TabBar)
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        // Every collector is launched again in viewLifecycle on each onViewCreated, so the
        // subscriptions follow the view, not the fragment instance.
        viewModel.errorFlow.onEach(NavigateFeatureStubCoroutine(this)).launchIn(viewLifecycle)
        viewModel.rateUsFlow.onEach(NavigateRateUsCoroutine(this)).launchIn(viewLifecycle)
        // The emitted status value is ignored, and each emission navigates to the onboarding tab.
        viewModel.statusFlow.onEach { FastingOnboardTabNavigator(this).navigate() }.launchIn(viewLifecycle)
        viewModel.startFastingFlow.onEach { FastingResultNavigator(this).navigate(it) }.launchIn(viewLifecycle)
        viewModel.goalFlow.onEach { ChangePlanNavigator(this).navigate(it) }.launchIn(viewLifecycle)
        viewModel.timeEditFlow.onEach(SubscribeDialogsCoroutine(this)).launchIn(viewLifecycle)
        viewModel.timerTickFlow.onEach(TimePickerCoroutine(this)).launchIn(viewLifecycle)
        viewModel.startTimeFlow.onEach(SubscribeSnackbarCoroutine(this)).launchIn(viewLifecycle)

        // The key must match the one the onboarding dialog uses when it sets its result, or the
        // handler never fires.
        setFragmentResultListener(
            "FASTING_ONBOARD_DIALOG_CLOSED",
            FragmentResultHandler(this, 0)
        )
    }

    /**
     * The header is always drawn. Below it, an error takes precedence over content, and if both
     * are null only the header shows.
     */
    @Composable
    fun renderScreen(state: ScreenState<RecipeStatus, LoadResult>) {
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier.fillMaxSize()
                .background(LocalAppColors.current.backgrounds.primary)
                .verticalScroll(scrollState)
                .statusBarsPadding()
        ) {
            HeaderComponents.Header(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                R.string.fasting_header_title,
                R.drawable.ic_fasting_header,
                { ClickAction(this@FastingFragment, 1).invoke() }
            )

            val content: RecipeStatus? = state.content
            val error: LoadResult? = state.error

            if (error != null) {
                ErrorComponents.ErrorContent(
                    modifier = Modifier.weight(1.0f),
                    errorType = error,
                    onRefreshClick = { FastingClickAction(this@FastingFragment, 0).invoke() }
                )
            } else {
                content?.let {
                    // Events from the status content go straight to the view model's onEvent
                    // through a bound reference.
                    FastingStateContent(
                        status = content,
                        onEvent = viewModel::onEvent
                    )
                }
            }
        }
    }

    @Composable
    fun renderDialog(payload: FastingStartEndTimePayload?, receiver: FastingEventReference) {
        // Nothing is drawn while the payload is null. The answer callback carries both the event
        // receiver and the payload, so the answer is sent with the start and end times it
        // confirms.
        payload?.let { payload ->
            ConfirmDialog.showConfirmDialog(
                onDismiss = ActionFunction0(this, 1),
                onDialogAnswer = ConnectionActionFunction(2, receiver, payload)
            )
        }
    }

    /**
     * The TabBar fallback applies only when there is no arguments bundle. When arguments exist,
     * they must hold a ScreenSource under "source": on API 33 and above the !! throws if it is
     * missing, and below 33 the cast of null throws.
     */
    fun getSource(): ScreenSource {
        val source: ScreenSource
        val args: Bundle? = getArguments()
        if (args != null) {
            source = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("source", ScreenSource::class.java)!!
            } else {
                args.getSerializable("source") as ScreenSource
            }
        } else {
            source = ScreenSource.TabBar
        }

        return source
    }
}
