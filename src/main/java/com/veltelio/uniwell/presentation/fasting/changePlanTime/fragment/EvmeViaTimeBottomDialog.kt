/*
 * Shows a Compose bottom sheet for changing a fasting plan's time. Loading starts in onCreate with
 * the plan id from the navigation arguments, and the screen appears only once the UI state has
 * content. User events go to the view model, which answers through two flows: one reports a result
 * to the caller and closes the sheet, the other opens a time picker.
 */
package com.veltelio.uniwell.presentation.fasting.changePlanTime.fragment

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import fasting.changeplantime.ChangePlanTimeAction
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fasting.changeplan.args.EvmeViaTimeBottomDialogArgs
import plantimedialog.TimeSetListener
import app.fasting.changePlanTime.ChangePlanTimeScreen
import app.fasting.changeplantime.ChangePlanTimeViewModel

class EvmeViaTimeBottomDialog : BaseBottomSheetFragment() {

    private val args: EvmeViaTimeBottomDialogArgs by navArgs()
    /**
     * The factory is read on first access, here in onCreate; requireNotNull throws if it is null.
     */
    internal val viewModel: ChangePlanTimeViewModel by viewModels { requireNotNull(viewModelFactory).get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onCreateView, so recreating the view does not repeat the request.
        viewModel.showMainDialog(args.planId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val uiState by viewModel.uiStateFlow.collectAsState()
                val errorState by viewModel.errorEventsFlow.collectAsState(null)

                uiState.content?.let {
                    ChangePlanTimeScreen(
                        state = it,
                        errorMessage = errorState,
                        onEvent = OnEventReference(viewModel)
                    )
                    // Keyed on Unit, this fires once when content first appears; it fires again
                    // only if content turns null and returns.
                    LaunchedEffect(Unit) {
                        viewModel.onEvent(
                            ChangePlanTimeAction.OnMainDialogShown(
                                source = args.source,
                                action = args.action,
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.dismissEventsFlow.onEach {
            // The result is sent under a fixed request key before dismissing, so a listener on
            // that key gets the emitted value.
            setFragmentResult(
                "EvmeViaTimeBottomDialogRequestKey",
                bundleOf("wasLanneMexTimeUpdatedSuccessKey" to it)
            )
            dismiss()
        }.launchIn(viewLifecycle)

        // Each emission opens a picker preset to the given time; type goes to the listener, and
        // the clock format follows the device's 24-hour setting.
        viewModel.timeSelectionFlow.onEach { (time, type) ->
            TimePickerDialog(
                requireContext(),
                TimeSetListener(this, type),
                time.hour,
                time.minute,
                DateFormat.is24HourFormat(requireContext())
            ).show()

        }.launchIn(viewLifecycle)
    }
}
