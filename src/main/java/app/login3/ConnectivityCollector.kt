/*
 * Hands the callback the network availability and the notification-rationale flag; requireContext
 * and requireActivity throw if the fragment is detached.
 */
package app.login3

import androidx.fragment.app.Fragment
import app.ui.extensions.shouldShowNotificationRationale
import app.ui2.isNetworkAvailable

suspend fun connectivityCollector(
    value: (Boolean, Boolean) -> Unit,
    fragment: Fragment,
) {
    value(
        fragment.requireContext().isNetworkAvailable(),
        fragment.requireActivity().shouldShowNotificationRationale()
    )
}
