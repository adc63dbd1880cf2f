/*
 * Shows the progress history list and lets the user delete entries after confirming.
 * WeightHistoryViewModel is created in onCreate from the injected factory. Once the view exists,
 * the fragment binds it, sets the status bar colour, attaches the controller's adapter to the
 * recycler view and routes the controller's delete requests through an InfoDialogFragment. It then
 * collects two view model flows: uiState feeds the controller's data, and history goes to
 * WeightHistoryStateObserver. An analytics event is sent on every resume.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import analytics.Analytics
import com.veltelio.uniwell.databinding.FProgressHistoryBinding
import app.ui2.inflateView
import extensions.setStatusBarColor
import app.dialog.BaseFragment
import app.viewmodel.factory.ViewModelFactory
import app.dialogs.InfoDialogFragment
import app.ui.actions.ViewActionThunk
import app.profile.nav.WeightHistoryStateObserver
import app.login3.NavigationClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.viewLifecycleScope
import profile.viewmodel.WeightHistoryViewModel

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProgressHistoryController
import com.unimeal.android.R

/**
 * Dependencies come in through the constructor, so Android can only re-create this fragment if a
 * FragmentFactory that supplies them is installed.
 */
class ProgressHistoryFragment(
    private val viewModelFactory: ViewModelFactory,
    private val controller: ProgressHistoryController,
    private val analytics: Analytics
) : BaseFragment() {
    override val destinationId = R.id.progressHistoryFragment
    /**
     * This is internal rather than private, so other code in the module can reach it. It is set in
     * onCreate, and reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: WeightHistoryViewModel
    private lateinit var binding: FProgressHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model survives configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[WeightHistoryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null container no view is made, and Android then skips onViewCreated.
        return container?.inflateView(R.layout.f_progress_history, false)
    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume, so coming back from another screen logs it again.
        analytics.trackEvent(Event.ProgressHistoryShown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FProgressHistoryBinding.bind(view)
        requireActivity().setStatusBarColor(
            requireContext().getColor(R.color.profileBgColor)
        )

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))

        binding.recyclerView.adapter = controller.adapter
        // Ask for confirmation before a progress record is deleted
        controller.deleteListener = {
            val dialog = InfoDialogFragment()
            dialog.onConfirm = ViewActionThunk(4, this, it)
            dialog.show(childFragmentManager, null)
        }

        // Both collectors start on each onViewCreated, so each new view gets its own pair.
        viewModel.uiState.onEach { controller.setData(it) }.launchIn(viewLifecycleScope)
        viewModel.history.onEach(WeightHistoryStateObserver(this, viewModel)).launchIn(viewLifecycleScope)
    }

    companion object {
        const val INITIAL_ARG = 0
    }
}
