/*
 * Shows a non-cancelable alert whose title, body and button labels come from the
 * FastingMessageDialogType in the navigation arguments. It logs an analytics event for four of the
 * types when it builds the dialog. The buttons get listeners that are given this fragment and the
 * type. On destruction, if resultRequested is true, it sends the type back under the closed key,
 * through the Fragment Result API when targetRequestCode is -1 and through FragmentResultUtils
 * with that request code otherwise.
 */
package com.veltelio.uniwell.presentation.fasting.info

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.dialog.BaseDialogFragment
import com.veltelio.uniwell.presentation.fasting.info.models.FastingMessageDialogType
import fx.FastingMessageDialogArgs
import fx.PrimaryButtonClickListener
import fx.SecondaryButtonClickListener
import analytics.Analytics
import ra.FastingLaterFinishEvent
import ra.FastingLaterStartEvent
import ra.FinishFastingEarlyEvent
import ra.StartFastingRightNowEvent
import zw.FragmentResultUtils

class FastingMessageDialog(
    val analytics: Analytics
) : BaseDialogFragment() {

    private val args: FastingMessageDialogArgs by navArgs()
    /**
     * Gates the close result in onDestroy; it starts false, so nothing is reported unless it is
     * set to true before destruction.
     */
    var resultRequested: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment and the built dialog are non-cancelable, so back presses and outside
        // touches cannot dismiss it; only the buttons close it.
        setCancelable(false)
        val type = args.type
        val title = getString(type.titleRes)
        val body = getString(type.bodyRes)
        // A null secondary label means the type has no secondary action, and the negative button
        // is then left out below.
        val secondaryButton = type.secondaryButtonRes?.let { getString(it) }
        val primaryButton = getString(type.primaryButtonRes)

        // Types not matched here log no event.
        when (type) {
            is FastingMessageDialogType.StartFastingRightNow -> {
                analytics(
                    StartFastingRightNowEvent
                )
            }
            is FastingMessageDialogType.FastingLaterStart -> {
                analytics(
                    FastingLaterStartEvent
                )
            }
            is FastingMessageDialogType.FinishFastingEarly -> {
                analytics(
                    FinishFastingEarlyEvent
                )
            }
            // This branch matches by equality rather than `is`, so this type is a single object.
            FastingMessageDialogType.FastingLaterFinish -> {
                analytics(
                    FastingLaterFinishEvent
                )
            }
            else -> {}
        }

        return AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(primaryButton, PrimaryButtonClickListener(this, type))
            .apply {
                if (secondaryButton != null) {
                    setNegativeButton(secondaryButton, SecondaryButtonClickListener(this@FastingMessageDialog, type))
                }
            }
            .create()
    }

    override fun onDestroy() {
        if (resultRequested) {
            // -1 means no target request code, so the result goes out under the request key alone
            // and any listener registered for that key receives it.
            if (args.targetRequestCode == -1) {
                setFragmentResult(
                    requestKey = RequestKeys.FASTING_MESSAGE_DIALOG_CLOSED_KEY,
                    result = bundleOf(RequestKeys.FASTING_MESSAGE_DIALOG_TYPE_KEY to args.type)
                )
            } else {
                FragmentResultUtils.setFragmentResult(
                    fragment = this,
                    requestCode = args.targetRequestCode,
                    resultKey = RequestKeys.FASTING_MESSAGE_DIALOG_CLOSED_KEY,
                    result = bundleOf(RequestKeys.FASTING_MESSAGE_DIALOG_TYPE_KEY to args.type)
                )
            }
        }
        // The result is posted before super.onDestroy() runs.
        super.onDestroy()
    }

    /**
     * Listeners must read the result with these same keys.
     */
    object RequestKeys {
        const val FASTING_MESSAGE_DIALOG_TYPE_KEY =
            "com.veltelio.uniwell.presentation.fasting.info.message.dialog.type"
        const val FASTING_MESSAGE_DIALOG_CLOSED_KEY =
            "com.veltelio.uniwell.presentation.fasting.info.message.dialog.closed"
    }

    companion object {
        const val NO_VALUE = 0
    }
}
