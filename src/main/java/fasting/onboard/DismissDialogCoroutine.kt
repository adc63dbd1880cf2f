/*
 * Wraps one action: dismissing the given fasting onboarding dialog when run is called.
 */
package fasting.onboard

import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog

class DismissDialogCoroutine(private val dialog: FastingOnboardDialog) {

    fun run() {
        dialog.dismiss()
    }
}
