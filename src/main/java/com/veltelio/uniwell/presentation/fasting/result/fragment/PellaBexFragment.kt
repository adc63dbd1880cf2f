package com.veltelio.uniwell.presentation.fasting.result.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.di.fasting.FastingResultEventHandler
import app.dialog.BaseFragment
import com.veltelio.uniwell.R
import app.fasting.snackbar.showFastingDateAndTimeDialogPicker
import fasting.result2.FastingResultAction
import app.viewmodel.factory.ViewModelFactory
import fasting.result.ActionPellaBexToSolriNex
import fasting.result.PellaBexFragmentArgs
import fasting.result3.FastingResultInitLambda
import fasting.result3.FastingResultViewModel
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import fastingresult.FastingResultScreen
import popup.UserFlowCoordinator

/**
 * The finished fast's screen, which the fasting screen opens when a fast ends (PellaBexAction): the
 * fast's duration and window and the reactions. Once the result is saved, the fasting history of
 * today follows (ActionPellaBexToSolriNex). FastingResultFactory builds it; its view model takes the
 * finished fast from the navigation arguments.
 */
class PellaBexFragment(
    val viewModelFactory: ViewModelFactory,
    private val userFlowCoordinator: UserFlowCoordinator,
) : BaseFragment() {

    val viewModel: FastingResultViewModel by viewModels { viewModelFactory }
    private val args by navArgs<PellaBexFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The finished fast is set before the content is built from it, once for the view model.
        with(viewModel) {
            fastId = args.fastingRecordId
            initialStartTime = args.fastingStartMillis
            initialFinishTime = args.fastingEndMillis
            if (savedInstanceState == null) viewModelScope.launch { FastingResultInitLambda(this@with)(this) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            val state by viewModel.result.collectAsStateWithLifecycle()
            FastingResultScreen(state = state, onEvent = EventFunctionReference(viewModel::onEvent))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.planFlow.onEach { navigateTo(ActionPellaBexToSolriNex(), null) }.launchIn(viewLifecycle)
        viewModel.errorFlow.onEach { showSnackbar(R.string.error_message_general) }.launchIn(viewLifecycle)
        // The start's or the end's new date and time, picked on the window card.
        viewModel.fastingStateFlow.onEach { model ->
            if (model != null) showFastingDateAndTimeDialogPicker(
                state = model.initialState,
                context = requireContext(),
                onDismiss = { viewModel.onEvent(FastingResultAction.OnEditFastingDialogClosed) },
                onReceived = { time, date -> FastingResultEventHandler(this, model, 1).invoke(time, date) },
            )
        }.launchIn(viewLifecycle)
    }
}
