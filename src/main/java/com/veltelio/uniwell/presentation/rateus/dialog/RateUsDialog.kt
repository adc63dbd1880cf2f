/*
 * Shows a rate-us alert that can only be left through its buttons, each recording the answer
 * through a use case: the positive button marks the prompt as shown, and the negative one resets
 * the show-attempt counter.
 */
package com.veltelio.uniwell.presentation.rateus.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import analytics.Analytics
import app.client.core.domain.rateus.usecase.ResetRateUsShowAttemptCounterUseCase
import app.client.core.domain.rateus.usecase.SetRateUsShownUseCase
import app.dialog.BaseDialogFragment

import com.unimeal.android.R

class RateUsDialog(
    private val setRateUsShownUseCase: SetRateUsShownUseCase,
    private val resetRateUsShowAttemptCounterUseCase: ResetRateUsShowAttemptCounterUseCase,
    private val analytics: Analytics
) : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Cancelability is turned off on the fragment and again on the builder, so back presses
        // and outside taps do not close it.
        setCancelable(false)
        return AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(getString(R.string.rate_us_dialog_title))
            .setMessage(getString(R.string.rate_us_dialog_message))
            .setPositiveButton(
                getString(R.string.rate_us_dialog_button_positive)
            ) { _, _ -> setRateUsShownUseCase.invoke() }
            .setNegativeButton(getString(R.string.rate_us_dialog_button_negative)) { _, _ -> resetRateUsShowAttemptCounterUseCase.invoke() }
            .create()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
