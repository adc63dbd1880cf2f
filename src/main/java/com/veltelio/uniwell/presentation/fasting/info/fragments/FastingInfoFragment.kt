/*
 * Hosts a Compose fasting screen: it draws the view model's UI state and any dialog state, and
 * passes user actions back through viewModel.onEvent. In onViewCreated it collects one-shot event
 * flows from the same view model, either to navigate or to open platform date and time pickers,
 * whose results return as further events. The flag isRecordPending records whether the user has
 * gone on to a fasting record. It survives recreation through the saved state bundle and decides
 * whether onDetach ends the current flow step.
 */
package com.veltelio.uniwell.presentation.fasting.info.fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.info.models.FastingUiEvent
import components.FastingDialog
import components.showDatePicker
import popup.UserFlowCoordinator
import dialogstate.FastingDialogState
import app.viewmodel.factory.ViewModelFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.FastingInfoFragmentArgs
import navigation.OpenChangePlanAction
import navigation.OpenFastingRecordAction
import androidx.lifecycle.lifecycleScope
import screen.FastingInfoScreen
import viewmodel.FastingViewModel

class FastingInfoFragment(
    private val viewModelFactory: ViewModelFactory,
    private val userFlowCoordinator: UserFlowCoordinator,
) :
    BaseFragment() {

    private val args: FastingInfoFragmentArgs by navArgs()

    /**
     * The view model is built by the injected factory and scoped to this fragment, so every
     * collector and callback below shares one instance.
     */
    val viewModel by viewModels<FastingViewModel> { viewModelFactory }

    /**
     * Starts true and is cleared only when a record-created event leads to navigation.
     */
    private var isRecordPending = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses below STARTED. Dialog state starts as null, so no dialog shows
                // before its first emission.
                val state by viewModel.uiState.collectAsStateWithLifecycle()
                val fastingDialogState by viewModel.dialogState.collectAsStateWithLifecycle(null)
                FastingInfoScreen(
                    state,
                    viewModel::onEvent
                )
                // Composed after the screen so the dialog sits over it. A null state composes
                // nothing.
                showFastingDialog(fastingDialogState, viewModel::onEvent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle or a missing key keeps the current value, which is true on a fresh
        // instance.
        isRecordPending = savedInstanceState?.getBoolean("isRecordPending", isRecordPending) ?: isRecordPending
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate, or a recreated fragment would fall back to
        // true.
        outState.putBoolean("isRecordPending", isRecordPending)
    }

    override fun onDetach() {
        // The flow only ends here when the user did not move on to a fasting record and the
        // activity is not being recreated for a configuration change.
        if (isRecordPending && activity?.isChangingConfigurations != true) {
            userFlowCoordinator.completeCurrentDestination()
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFastingEvent({ it.recordCreatedFlow }) {
            // Cleared before navigating, so the detach that follows does not complete the current
            // destination.
            isRecordPending = false
            navigate(OpenFastingRecordAction(it.fastingRecordId, it.startTime, it.endTime), null)
        }
        collectFastingEvent({ it.changePlanFlow }) {
            // A true flag opens the change-plan screen from the fasting window, and false opens it
            // from the eating window.
            val source = if (it.isFastingWindow) {
                EvmeViaOpeningSource.FastingWindow
            } else {
                EvmeViaOpeningSource.EatingWindow
            }
            navigate(OpenChangePlanAction(source), null)
        }
        // A null request opens nothing. The request is captured, so the chosen date is reported
        // together with the request that asked for it.
        collectFastingEvent({ it.datePickerFlow }) { desiredDate ->
            desiredDate?.let {
                showDatePicker(
                    it.date,
                    requireContext(),
                    { viewModel.onEvent(FastingUiEvent.DatePickerDismissed) },
                    { date -> viewModel.onEvent(FastingUiEvent.DateSelected(it, date)) }
                )
            }
        }
        collectFastingEvent({ it.timePickerFlow }) { desiredDate ->
            desiredDate?.let {
                val onTimeSetListener =
                    TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                        viewModel.onEvent(FastingUiEvent.TimeSelected(it, hourOfDay, minute))
                    }
                // The dialog opens at the requested hour and minute and follows the device's
                // 24-hour setting.
                val dialog = TimePickerDialog(
                    context,
                    onTimeSetListener,
                    it.hour,
                    it.minute,
                    DateFormat.is24HourFormat(context)
                )
                // The dismiss listener runs however the dialog closes, so TimePickerDismissed also
                // arrives after a TimeSelected.
                dialog.setOnDismissListener { viewModel.onEvent(FastingUiEvent.TimePickerDismissed) }
                dialog.show()
            }
        }
        // Works like the start-date picker, but a chosen date is sent as EndDateSelected.
        collectFastingEvent({ it.endDatePickerFlow }) { desiredDate ->
            desiredDate?.let {
                showDatePicker(
                    it.date,
                    requireContext(),
                    { viewModel.onEvent(FastingUiEvent.DatePickerDismissed) },
                    { date -> viewModel.onEvent(FastingUiEvent.EndDateSelected(it, date)) }
                )
            }
        }
    }

    @Composable
    fun showFastingDialog(
        state: FastingDialogState?,
        onEvent: (FastingUiEvent) -> Unit,
    ) {
        // Dismissal goes straight to the view model. Confirmation passes the current dialog state
        // through the given onEvent.
        state?.let {
            FastingDialog(
                { viewModel.onEvent(FastingUiEvent.DialogDismissed) },
                { onEvent(FastingUiEvent.DialogConfirmed(it)) })
        }
    }

    /**
     * Launches in the fragment's scope but repeats on the view lifecycle, so collection restarts
     * on each STARTED and stops below it. It needs a created view, because viewLifecycleOwner is
     * read inside the coroutine. collectLatest cancels an unfinished action when a new value
     * arrives.
     */
    fun <T> collectFastingEvent(
        flowSelector: (FastingViewModel) -> Flow<T>,
        action: suspend (T) -> Unit,
    ) {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flowSelector(viewModel).collectLatest { action(it) }
            }
        }
    }
}
