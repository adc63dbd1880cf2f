/*
 * Leaves the fasting onboarding dialog for the diary screen. It builds a deep link into
 * HomeActivity's home navigation graph, sends it as a PendingIntent, and then dismisses the
 * dialog.
 */
package fasting.onboard

import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import app.analytics.events2.ScreenSource
import app.ui.extensions.toPendingIntent
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog

class OpenDiaryLinkCoroutine(private val dialog: FastingOnboardDialog) {

    fun run() {
        val activity = dialog.requireActivity()
        NavDeepLinkBuilder(dialog.requireContext())
            .apply {
                setComponentName(HomeActivity::class.java)
                setGraph(R.navigation.nav_home)
                // The diary destination receives ScreenSource.Diary under the key "source".
                val bundle = bundleOf("source" to ScreenSource.Diary)
                setDestination(R.id.diaryFragment)
                setArguments(bundle)
            }
            .toPendingIntent(activity)
            .send()
        // The dialog is dismissed only after the intent is sent. The activity and context were
        // both read earlier, while the dialog was still attached.
        dialog.dismiss()
    }
}
