/*
 * Shows the change-plan screen as a Compose view backed by ChangePlanViewModel, with the
 * navigation argument source as its input. The composition collects the view model's state and
 * time flows, passes them to ChangePlanScreen and sends UI events back through onEvent. Once the
 * view exists, the fragment stores the source in openingSourceFlow. It then subscribes to flows
 * that navigate up, run ObservePlanTimeCoroutine or show an error snackbar.
 */
package com.veltelio.uniwell.presentation.fasting.changePlan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import lifecycle.viewLifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import fasting.changeplan.ChangePlanEvent
import app.fasting.changeplan.EvmeViaFragmentArgs
import app.fasting.changeplan.ObservePlanTimeCoroutine
import ki.ChangePlanScreen
import theme.UniwellThemeContainer
import changeplan.ChangePlanViewModel
import com.veltelio.uniwell.R

class EvmeViaFragment : BaseFragment()  {

    internal val args by navArgs<EvmeViaFragmentArgs>()

    internal val viewModel: ChangePlanViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UniwellThemeContainer.WrapWithTheme {
                    val viewModel = viewModel
                    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
                    // Starts as null until the time flow emits, so the screen first gets no update
                    // message.
                    val timeMessage by viewModel.timeFlow.collectAsStateWithLifecycle(null)

                    ChangePlanScreen(
                        screenState = state,
                        changePlanUpdateMessage = timeMessage,
                        onEvent = OnEventReference(viewModel)
                    )

                    // Keyed on Unit, so it runs once each time this content enters composition,
                    // not on every recomposition.
                    LaunchedEffect(Unit) {
                        viewModel.onEvent(ChangePlanEvent.OnScreenShown(args.source))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            openingSourceFlow.value = args.source

            // The flows are collected for as long as the view lifecycle is alive
            updateFlow.onEach { findNavController().navigateUp() }.launchIn(viewLifecycleScope)
            // Builds a new ObservePlanTimeCoroutine for this fragment on each emitted event and
            // invokes it with that event.
            eventFlow.onEach { ObservePlanTimeCoroutine(this@EvmeViaFragment)(it) }.launchIn(viewLifecycleScope)
            // Each error emission shows the same general message, and the emitted value is
            // ignored.
            errorFlow.onEach { showSnackbar(R.string.error_message_general) }.launchIn(viewLifecycleScope)
        }
    }
}
