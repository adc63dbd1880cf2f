/*
 * Runs the splash screen: when the view is created it checks whether notifications are enabled,
 * starts the view model's splash sequence with that flag and the launch source, and then
 * subscribes to the view model's flows. Each emission runs a one-shot coroutine object that
 * receives this fragment, and some of them also receive the emitted value. Four of those flows are
 * collected in viewLifecycle, while the lifecycle observer runs in the fragment's lifecycleScope.
 */
package com.veltelio.uniwell.presentation.splash.fragments

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dialog.BaseFragment
import com.veltelio.uniwell.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.splash.coroutines.NavigateOnFirstEventCoroutine
import app.splash.coroutines.NavigateOnSecondEventCoroutine
import app.splash.coroutines.NavigateToLoginCoroutine
import app.splash.coroutines.UpdateCheckCoroutine
import app.splash.coroutines.UserStateCoroutine
import app.splash2.SplashViewModel
import app.splash2.startSplash
import fragment.lifecycle.viewLifecycle
import app.splash.coroutines.ObserveLifecycleCoroutine

class SplashFragment : BaseFragment(R.layout.fragment_splash) {
    internal val viewModel: SplashViewModel by viewModels()

    /**
     * Read once, on first use, from the fragment's arguments.
     */
    private val launchSource: String by lazy { arguments.launchSource }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity is null when the fragment is detached, and then the notification check
        // falls back to false.
        val safeContext = activity?.applicationContext

        val showArticles = if (safeContext != null) {
            NotificationManagerCompat.from(safeContext).areNotificationsEnabled()
        } else {
            false
        }

        // Runs in viewModelScope, so the splash sequence is not tied to this view. Each call to
        // onViewCreated launches it again.
        viewModel.viewModelScope.launch { viewModel.startSplash(showArticles, launchSource) }

        // Stamped right after the launch and before any flow is subscribed.
        viewModel.lastUpdateTime = System.currentTimeMillis()

        with(viewModel) {

            syncFlow.onEach { NavigateOnFirstEventCoroutine(this@SplashFragment)() }
                .launchIn(viewLifecycle)

            purchaseFlow.onEach { NavigateOnSecondEventCoroutine(this@SplashFragment)() }
                .launchIn(viewLifecycle)

            // Uses the fragment's lifecycleScope rather than viewLifecycle, so this observer is
            // not cancelled together with the other collectors.
            lifecycleScope.launch { ObserveLifecycleCoroutine(this@SplashFragment)() }

            loginFlow.onEach { NavigateToLoginCoroutine(this@SplashFragment)() }
                .launchIn(viewLifecycle)

            // The onboarding and profile values are handed to their coroutines, whereas the
            // earlier flows ignore their value.
            onboardingFlow.onEach { UserStateCoroutine(it, this@SplashFragment)() }
                .launchIn(viewLifecycle)

            profileFlow.onEach { UpdateCheckCoroutine(it, this@SplashFragment)() }
                .launchIn(viewLifecycle)
        }
    }
}
