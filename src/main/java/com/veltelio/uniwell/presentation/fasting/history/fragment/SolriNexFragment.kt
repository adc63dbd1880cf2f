/*
 * Shows a fasting history screen built with Compose inside a fragment. It connects the view
 * model's state flows to the UI and its one-shot flows to navigation. When the view is created, it
 * sends the days-from-today argument to the view model. While the view is started, it collects two
 * flows: one pops the back stack, and the other opens an edit dialog for each record and registers
 * a result listener for it. A delete confirmation dialog appears whenever the error flow holds a
 * record. On detach it tracks a close event and may launch a review routine.
 */
package com.veltelio.uniwell.presentation.fasting.history.fragment

import app.solrinex.SolriNexAction
import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.model.SolriNexEditRecordInput
import app.fasting.snackbar.FastingQuestionDialog
import app.analytics.events2.FastHistoryClosed
import app.viewmodel.factory.ViewModelFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.fasting.SolriNexRecordModel
import solrinex.ActionSolriNexToEditRecordDialog
import solrinex.SolriNexEditResultListener
import solrinex.SolriNexFragmentArgs
import fragment.lifecycle.viewLifecycle
import screen.renderHistoryRoot
import app.time4.toEpochMillis
import app.fasting.history.SolriNexViewModel
import app.fasting.history.reviewDialogCoroutine

/**
 * The factory comes in through the constructor. This means a fragment factory that supplies it
 * must create the fragment, because default no-argument instantiation cannot build this class.
 */
class SolriNexFragment(
    private val viewModelFactory: ViewModelFactory,
) : BaseFragment() {

    /**
     * Scoped to this fragment and created through the injected factory, so it outlives view
     * recreation.
     */
    private val viewModel: SolriNexViewModel by viewModels { viewModelFactory }
    private val args by navArgs<SolriNexFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsStateWithLifecycle()
                // Starts as null, so no dialog shows until the flow emits a record. The last
                // record emitted drives the delete dialog below.
                val errorNote by viewModel.errorState.collectAsStateWithLifecycle(initialValue = null)

                renderHistoryRoot(
                    state = state,
                    getEvent = UiEventForwarder(viewModel)
                )

                // Composed after the history root, so the dialog draws over the list whenever a
                // record is present.
                renderEditRecordSheet(
                    record = errorNote,
                    onEvent = viewModel::onEvent
                )
            }
        }
    }

    @Composable
    fun renderEditRecordSheet(
        record: SolriNexRecordModel?,
        onEvent: (SolriNexAction) -> Unit
    ) {
        // A null record hides the dialog. Dismissing sends the dismissed action, and only a true
        // answer sends the confirmed action carrying the record shown.
        if (record != null) {
            FastingQuestionDialog(
                R.string.fasting_history_revert_title,
                R.string.fasting_history_revert_positive,
                R.string.fasting_history_revert_negative,
                onDismiss = { onEvent(SolriNexAction.OnDeleteRecordDialogDismissed) },
                onDialogAnswer = { confirmed: Boolean ->
                    if (confirmed) onEvent(SolriNexAction.OnDeleteRecordDialogConfirmed(record))
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val daysFromToday = args.daysFromToday
        // Launched in viewModelScope rather than the view lifecycle, so leaving the view does not
        // cancel the emission. It repeats every time the view is created again.
        viewModel.viewModelScope.launch { viewModel.trackScreenRequests.emit(daysFromToday) }

        // Leaves the screen on every emission of the view model
        viewLifecycle.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored, and any emission pops the back stack.
                viewModel.loadingState.collect {
                    findNavController().popBackStack()
                }
            }
        }

        // Opens the edit dialog for each emitted record and listens for its result
        viewLifecycle.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // With collectLatest, a new record cancels handling of the previous one if that
                // handling is still running. The dialog input turns each date-time into epoch
                // milliseconds.
                viewModel.eventState.collectLatest { record ->
                    navigateTo(
                        destination = ActionSolriNexToEditRecordDialog(
                            input = SolriNexEditRecordInput(
                                id = record.id,
                                type = record.type,
                                startDateTimeMillis = record.startDateTime.toEpochMillis(),
                                endDateTimeMillis = record.endDateTime.toEpochMillis(),
                                goalDateTimeMillis = record.goalDateTime.toEpochMillis(),
                                reactionRating = record.reactionRating
                            )
                        ),
                        options = null
                    )

                    // Setting a listener for the same request key replaces the earlier one. This
                    // routes the dialog's result together with the record most recently opened.
                    setFragmentResultListener(
                        requestKey = "SolriNexEditRecordBottomDialogRequestKey",
                        listener = SolriNexEditResultListener(
                            viewModel::onEvent,
                            record
                        )
                    )
                }
            }
        }

    }

    override fun onDetach() {
        val args = args
        viewModel.analytics.track(FastHistoryClosed.instance)
        if (args.fromFastEnd) {
            // Runs in the view model's own scope, since the fragment is leaving. The review
            // routine can therefore continue after the fragment is detached.
            viewModel.coroutinesScope.launch { viewModel.reviewDialogCoroutine() }
        }
        // Called last, so tracking and the launch happen while the fragment is still attached.
        super.onDetach()
    }
}
