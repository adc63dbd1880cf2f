/*
 * Shows the account settings list and routes taps on its rows. The view model's `items` LiveData
 * feeds a `SettingsController`, whose adapter backs the list. Row clicks come back as ids to
 * `onItemClicked`. Most ids navigate to another destination, while cache clearing first asks for
 * confirmation in a dialog. An analytics view event is logged on every resume.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.dialogs.SecondaryConfirmDialogFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.SettingsController
import com.veltelio.uniwell.databinding.FSettingsBinding
import profile.viewmodel.AccountViewModel

class AccountFragment(
    private val analytics: Analytics
) : BaseFragment(R.layout.f_settings) {

    private val viewModel: AccountViewModel by viewModels()
    private val binding by viewBinding(FSettingsBinding::bind)
    /**
     * Created with the fragment rather than with its view, so the same controller survives view
     * recreation and `onViewCreated` reattaches its adapter each time.
     */
    private val settingsController = SettingsController()

    /**
     * Only the top system inset is applied, as padding on the root.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from a child screen logs the view again.
        analytics.logEvent(Event.AccountView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.title = getString(R.string.profile_account)
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

            list.adapter = settingsController.adapter
        }
        // Clicks arrive as row ids and are matched against the companion constants.
        settingsController.onItemClickListener = ::onItemClicked

        // Observing with `viewLifecycleOwner` stops updates once the view is destroyed. Each new
        // list replaces the controller's data.
        viewModel.items.observe(viewLifecycleOwner) {
            settingsController.setData(it)
        }
    }

    /**
     * Ids that match no branch do nothing. Each navigation uses action-only directions, so no
     * arguments are passed to the destination.
     */
    private fun onItemClicked(id: Int) {
        when (id) {
            ID_LANGUAGE -> findNavController().navigate(ActionOnlyNavDirections(R.id.selectLanguageFragment), null)
            ID_UNITS -> findNavController().navigate(ActionOnlyNavDirections(R.id.selectUnitSystemFragment), null)
            ID_DELETE_ACCOUNT -> findNavController().navigate(ActionOnlyNavDirections(R.id.deleteAccountFragment), null)
            ID_CLEAR_CACHE -> {
                // The dialog only holds the callback, so the cache is cleared only if the dialog
                // invokes `pendingCallback`.
                val dialog = SecondaryConfirmDialogFragment().apply {
                    pendingCallback = viewModel::onClearCache
                }
                dialog.show(childFragmentManager, null)
            }
            ID_PLANS -> findNavController().navigate(ActionOnlyNavDirections(R.id.personalPlansFragment), null)
        }
    }

    private companion object {
        const val ID_LANGUAGE = R.id.account_language
        const val ID_UNITS = R.id.account_units
        const val ID_DELETE_ACCOUNT = R.id.account_delete_account
        const val ID_CLEAR_CACHE = R.id.account_clear_cache
        /**
         * The row carrying the `account_app_version` id is the one that opens
         * `personalPlansFragment`.
         */
        const val ID_PLANS = R.id.account_app_version
    }
}
