/*
 * Shows the subscription settings screen. The view model is created in onCreate, then the view is
 * bound with a toolbar title, back and cancel handlers, and an observer on the view model's
 * uiState. Between onResume and onPause, the fragment subscribes to InnerNotificationManager and
 * shows each message as a snackbar. The returned Job is kept in messageJob so onPause can cancel
 * it.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import analytics.Analytics
import app.mobile.core.databinding.SubscriptionBinding
import app.mobile.core.extensions.inflate
import app.ui2.showSnackbar
import app.dialog.BaseFragment
import app.viewmodel.factory.ViewModelFactory
import app.mobile.core.presentation.home.screens.profile.fragments.BackClickListener
import app.mobile.core.presentation.home.screens.profile.fragments.CancelClickListener
import app.mobile.core.presentation.home.screens.profile.fragments.SubscriptionStateObserver
import app.mobile.core.presentation.home.screens.profile.viewmodels.SubscriptionViewModel
import app.notifications2.InnerNotificationManager

import com.veltelio.uniwell.analytics.event.Event
import com.unimeal.android.R

import kotlinx.coroutines.Job

class SubscriptionFragment(
    private val viewModelFactory: ViewModelFactory,
    private val innerNotificationManager: InnerNotificationManager,
    private val analytics: Analytics
) : BaseFragment() {
    override val destinationId = R.id.subscriptionFragment
    private lateinit var viewModel: SubscriptionViewModel
    private lateinit var binding: SubscriptionBinding
    /**
     * Holds the notification subscription from the latest onResume and stays null until the first
     * resume.
     */
    private var messageJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[SubscriptionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when there is no container, and Android then calls no onViewCreated.
        return container?.inflate(R.layout.f_subscription)
    }

    override fun onPause() {
        // Stop showing in-app notifications while the screen is not in front
        messageJob?.cancel()
        // The job is cancelled before super.onPause, so no snackbar is started once pausing
        // begins.
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackEvent(Event.SubscriptionSettingsShown)
        // A fresh subscription replaces messageJob on each resume. Because onPause always cancels
        // the previous one first, at most one subscription is active.
        messageJob = innerNotificationManager.subscribe {
            // The safe call skips the message if the view has already been destroyed.
            this.view?.showSnackbar(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SubscriptionBinding.bind(view)
        binding.toolbar.title = getString(R.string.settings_subscription_title)
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        binding.cancelButton.setOnClickListener(CancelClickListener(this))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // updates never reach a stale binding.
        viewModel.uiState.observe(viewLifecycleOwner, SubscriptionStateObserver(this))
    }

    companion object {
        const val INITIAL_ARG = 0
    }
}
