/*
 * Builds the delete-account screen. It lists reasons from a string-array resource and adds a
 * bottom action button. The button opens a confirmation dialog whose callback runs the view
 * model's delete. Two view model flows are collected while the view exists: messages become
 * snackbars, and a deleting flag drives progress on the button container. On creation it tracks an
 * analytics event carrying the email of the current profile, if there is one.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.doOnPreDraw
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.dialogs.SecondaryConfirmDialogFragment
import app.ui.util2.setThrottledClickListener
import app.ui2.inflateView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.google.android.material.snackbar.Snackbar
import databinding.FDeleteAccountBinding
import databinding.ItemDeleteAccountBinding
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.profile.ProfileManager
import profile.viewmodel.DeleteAccountViewModel

class DeleteAccountFragment(
    internal val analytics: Analytics,
    internal val profileManager: ProfileManager
) : BaseFragment(R.layout.f_delete_account) {

    internal val viewModel: DeleteAccountViewModel by viewModels()
    private val binding by viewBinding(FDeleteAccountBinding::bind)
    /**
     * Lazy, so one dialog instance is created on the first press and reused for later presses
     * within this fragment.
     */
    private val confirmDialog by lazy { SecondaryConfirmDialogFragment() }

    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top)
        // The bottom inset goes to the button container, keeping the button clear of the
        // navigation bar, while the top inset pads the root.
        binding.bottomButtonContainer.setBottomInset(insets.bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `onCreate` runs once per fragment instance, not on view recreation. No event is sent
        // when the profile is null.
        profileManager.profile?.let {
            analytics.track(Event.DeleteAccountScreen, mapOf("email" to it.email))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.title = getString(R.string.my_account_delete_account)
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        }

        // One row per reason string, added in array order. Each row is inflated unattached and
        // then added to the container explicitly.
        resources.getStringArray(R.array.delete_account_reasons).forEach { value ->
            val itemView = binding.containerView.inflateView(R.layout.item_delete_account, false)
            ItemDeleteAccountBinding.bind(itemView).textItem.text = value
            binding.containerView.addView(itemView)
        }

        // Keep the scrolled content clear of the bottom button container
        binding.bottomButtonContainer.doOnPreDraw {
            // Runs once, just before the next draw, when the container's height is known. For
            // example, a 120 px container gives the scroll view 120 px of bottom padding. Later
            // height changes are not applied.
            binding.scrollView.updatePadding(bottom = it.height)
        }

        binding.actionButton.setThrottledClickListener {
            // The callback is reassigned just before each `show`, so the dialog always triggers
            // `onDeleteAccount` when confirmed.
            confirmDialog.pendingCallback = viewModel::onDeleteAccount
            confirmDialog.show(childFragmentManager, null)
        }

        // Each emitted message is shown as a long snackbar. Collection is tied to `viewLifecycle`,
        // so it ends with the view.
        viewModel.viewState.onEach { message ->
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }.launchIn(viewLifecycle)

        // True shows progress on the button container; false clears it.
        viewModel.isDeleting.onEach { onProgress(it) }.launchIn(viewLifecycle)
    }

    private fun onProgress(state: Boolean) {
        binding.bottomButtonContainer.isInProgress = state
    }
}
