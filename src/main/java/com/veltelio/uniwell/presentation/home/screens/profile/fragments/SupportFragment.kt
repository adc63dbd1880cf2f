/*
 * Builds a support screen from two rows that share one item layout. The first row opens an
 * external link. The second shows a support email string and, when tapped, splits it into a name
 * and an address for an email app. The screen is reported to analytics on every resume.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import base.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import databinding.FSupportBinding
import analytics.Analytics
import extensions.setStatusBarColor
import browser.openEmail

class SupportFragment(private val analytics: Analytics) : BaseFragment(R.layout.f_support) {

    private val binding by viewBinding(FSupportBinding::bind)

    override fun onResume() {
        super.onResume()
        // Placed in onResume rather than onViewCreated, so coming back to this screen from another
        // screen or app logs it again.
        analytics.track(Event.SupportScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every view creation, because the status bar belongs to the activity and not to
        // this fragment.
        requireActivity().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.gray_50))
        with(binding) {
            toolbar.setNavigationOnClickListener { navigateUp() }
            with(supportPageItem) {
                subtitleView.visibility = View.GONE
                iconView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_medal))
                navigationIcon.visibility = View.VISIBLE
                titleView.text = getString(R.string.support_page_title)
                root.setOnClickListener {
                    requireContext().openUrl(Link.COMMUNITY)
                }
            }

            with(emailItem) {
                // Read once here and shared by the label and the click handler.
                val supportEmail = getString(R.string.email)
                subtitleView.visibility = View.GONE
                iconView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_email))
                navigationIcon.visibility = View.GONE
                titleView.apply {
                    text = supportEmail
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.uni_blue))
                }

                root.setOnClickListener {
                    // The string has the form "Name <address>"
                    val recipient = supportEmail.substring(startIndex = supportEmail.indexOf("<") + 1, endIndex = supportEmail.indexOf(">"))
                    // Relies on a single space before "<". If "<" is at index 5 and ">" is at
                    // index 12, the address is indices 6 to 11 and the name is indices 0 to 3.
                    val name = supportEmail.substring(startIndex = 0, endIndex = supportEmail.indexOf("<") - 1)
                    requireContext().openEmail(recipientEmail = recipient, recipientName = name)
                }
            }
        }
    }
}
