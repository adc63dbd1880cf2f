package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import analytics.Analytics
import app.mobile.core.databinding.ProgressHistoryBinding
import app.mobile.core.extensions.inflate
import extensions.setStatusBarColor
import app.mobile.core.extensions.trackEvent
import app.mobile.core.presentation.base.fragment.BaseFragment
import app.mobile.core.presentation.base.viewmodel.factory.AppViewModelFactory
import app.mobile.core.presentation.home.screens.profile.dialogs.DeleteRecordDialog
import app.mobile.core.presentation.home.screens.profile.fragments.DeleteRecordListener
import app.mobile.core.presentation.home.screens.profile.fragments.EventsObserver
import app.mobile.core.presentation.home.screens.profile.fragments.NavigationClickListener
import app.mobile.core.presentation.home.screens.profile.fragments.RecordsObserver
import app.mobile.core.presentation.home.screens.profile.viewmodels.ProgressHistoryViewModel

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProgressHistoryController
import com.unimeal.android.R

/**
 * Screen listing saved progress records, where each record can be deleted after the user confirms
 * in a dialog.
 */
class ProgressHistoryFragment(
    private val viewModelFactory: AppViewModelFactory,
    private val controller: ProgressHistoryController,
    private val analytics: Analytics
) : BaseFragment() {
    override val destinationId = R.id.progressHistoryFragment
    private lateinit var viewModel: ProgressHistoryViewModel
    private lateinit var binding: ProgressHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the view model to this fragment keeps the records across view recreation, since
        // it lives until the fragment itself is destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProgressHistoryViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null container no view is returned, and onViewCreated does not run, so binding is
        // never set.
        return container?.inflate(R.layout.f_progress_history)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from the background or from another screen counts
        // as a new showing.
        analytics.trackEvent(Event.ProgressHistoryShown)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProgressHistoryBinding.bind(view)
        requireActivity().setStatusBarColor(
            requireContext().getColor(R.color.profileBgColor)
        )

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        // The adapter comes from an injected controller, so its listener is set again each time
        // the view is recreated.
        binding.recyclerView.adapter = controller.adapter
        // Ask for confirmation before a progress record is deleted
        controller.setDeleteListener {
            val dialog = DeleteRecordDialog()
            dialog.listener = DeleteRecordListener(this, it)
            // The dialog goes into the child fragment manager so it belongs to this fragment, not
            // to the activity.
            dialog.show(childFragmentManager, null)
        }

        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed and do
        // not touch a stale binding.
        viewModel.records.observe(viewLifecycleOwner, RecordsObserver(this))
        viewModel.events.observe(viewLifecycleOwner, EventsObserver(this, viewModel))
    }

    companion object {
        const val INITIAL_ARG = 0
    }
}
