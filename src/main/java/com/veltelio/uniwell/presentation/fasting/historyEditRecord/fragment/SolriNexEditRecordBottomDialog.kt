/*
 * Shows a bottom sheet for editing one fasting record, with its UI drawn in Compose from the view
 * model's state. On first creation it builds a record from the navigation input, logs an analytics
 * event and fills the view model's state with date-range and duration labels. User actions go to
 * `viewModel.onEvent`. Once the view exists, one-shot event flows from the view model open the
 * time picker, publish a fragment result or close the sheet. The view model must hold content
 * before the screen can draw anything.
 */
package com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment

import app.analytics.events2.FastEditShown
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import com.veltelio.uniwell.R
import app.fasting.snackbar.FastingQuestionDialog
import app.fasting.snackbar.showFastingDateAndTimeDialogPicker
import app.fasting.edit.SolriNexEditRecordState
import app.fasting.edit.SolriNexEditAction
import app.lambdas.SolriNexEditRecordBottomDialogArgs
import app.fasting.historyedit2.EditRecordScreen
import fragment.lifecycle.viewLifecycle
import app.model.fasting.SolriNexRecordModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.time5.dateRangeLabels
import app.time5.durationLabels
import app.time4.fromEpochMillis
import viewmodel.SolriNexEditRecordViewModel

class SolriNexEditRecordBottomDialog : BaseBottomSheetFragment() {

    private val navArgs by navArgs<SolriNexEditRecordBottomDialogArgs>()

    internal val viewModel by viewModels<SolriNexEditRecordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewModel) {
            // The view model outlives a recreated fragment, so on recreation this skips the
            // rebuild. That keeps any edits already in state and logs the analytics event once per
            // view model.
            if (state.value.content != null) return@with
            val fastingRecord = SolriNexRecordModel(
                id = navArgs.input.id,
                type = navArgs.input.type,
                startDateTime = fromEpochMillis(navArgs.input.startDateTimeMillis),
                endDateTime = fromEpochMillis(navArgs.input.endDateTimeMillis),
                goalDateTime = fromEpochMillis(navArgs.input.goalDateTimeMillis),
                reactionRating = navArgs.input.reactionRating
            )
            // The record is stored on the view model before the state update, so it is there for
            // any later action that reads it.
            this.fastingRecord = fastingRecord
            analytics.logEvent(
                event = FastEditShown.instance,
                params = mapOf("fastId" to fastingRecord.id)
            )
            // The labels use the device's 24-hour setting and the current time as the reference
            // point. The duration is measured from the record's start to its end.
            state.update {
                it.copy(
                    content = SolriNexEditRecordState(
                        windowState = dateRangeLabels(
                            use24Hour = DateFormat.is24HourFormat(context),
                            currentDateTime = LocalDateTime.now(),
                            startDateTime = fastingRecord.startDateTime,
                            endDateTime = fastingRecord.endDateTime
                        ),
                        duration = durationLabels(
                            start = fastingRecord.startDateTime,
                            end = fastingRecord.endDateTime
                        )
                    )
                )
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
                // The stream starts as null, and the delete confirmation shows only while its
                // latest value is non-null. Confirming or dismissing sends the matching action
                // back to the view model.
                val timeChanged = viewModel.deleteDialogEvents
                    .collectAsState(initial = null).value

                val state = viewModel.state.collectAsState().value

                val errorEvents = viewModel.errorEvents.collectAsState(initial = null).value

                // The screen is not drawn while content is null. onCreate normally sets it before
                // this view is built.
                state.content?.let {
                    EditRecordScreen(
                        editRecordState = it,
                        errorMessage = errorEvents,
                        onEvent = SolriNexEditRecordEventAdapter(viewModel::onEvent)
                    )
                }

                if (timeChanged != null) {
                    FastingQuestionDialog(
                        titleId = R.string.are_you_sure,
                        contentId = R.string.this_action_cannot_be_undone,
                        confirmationButtonLabelId = R.string.fasting_delete_dialog_button_confirmation_button,
                        onConfirmationButtonClick = {
                            viewModel.onEvent(SolriNexEditAction.OnDeleteDialogConfirmed)
                        },
                        onDismissRequest = {
                            viewModel.onEvent(SolriNexEditAction.OnDeleteDialogDismiss)
                        }
                    )
                }
            }
        }
    }

    /**
     * Each flow below is launched in `viewLifecycle`, so these collectors are started each time a
     * view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            deleteEvents.onEach {
                // Listeners register under REQUEST_KEY and read OPERATION_KEY to tell a deletion
                // from a time change. The result is set before dismissing, so it is sent even
                // though the sheet then closes.
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(OPERATION_KEY to OPERATION_RECORD_DELETED)
                )
                dismiss()
            }.launchIn(viewLifecycle)

            updateEvents.onEach {
                setFragmentResult(
                    REQUEST_KEY,
                    bundleOf(OPERATION_KEY to OPERATION_NEW_TIME)
                )
                dismiss()
            }.launchIn(viewLifecycle)

            // The picker opens with the initial state from the emission. Dismissing it does
            // nothing, and a chosen time and date go back to the view model with that emission's
            // payload.
            timePickerEvents.onEach {
                showFastingDateAndTimeDialogPicker(
                    state = it.initialState,
                    context = requireContext(),
                    onDismiss = {},
                    onReceived = { time, date ->
                        viewModel.onEvent(SolriNexEditAction.OnEditTimeDialogInput(time, date, it.payload))
                    }
                )
            }.launchIn(viewLifecycle)

            // Closing dismisses the sheet without setting any fragment result, so listeners see
            // neither operation.
            closeEvents.onEach {
                dismiss()
            }.launchIn(viewLifecycle)
        }
    }

    /**
     * These keys connect this sheet to whoever receives its result. Changing a value breaks any
     * listener that matches on the old string.
     */
    companion object {
        const val REQUEST_KEY = "SolriNexEditRecordBottomDialogRequestKey"
        const val OPERATION_KEY = "SolriNexEditRecordBottomDialogOperationKey"
        const val OPERATION_RECORD_DELETED = "SolriNexEditRecordBottomDialogRecordDeleted"
        const val OPERATION_NEW_TIME = "SolriNexEditRecordBottomDialogNewTimeSaved"
    }
}
