/*
 * Shows a bottom sheet built from the diary notifications layout, capped at 90% of the activity
 * height, and reports a dismissal event to analytics tagged with the water source. Each of the
 * three buttons closes the sheet. The skip button leaves the tracking flag set, so its dismissal
 * is reported. The turn-on and close buttons clear the flag first, so onDismiss skips the event.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.ui2.setMaxHeightPercent
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.DDiaryNotificationsBinding
import app.dialog.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.unimeal.android.R
import analytics.Analytics
import app.dialog.viewBinding

class DiaryNotificationsBottomSheetFragment(private val analytics: Analytics) :

    BaseBottomSheetFragment(R.layout.d_diary_notifications) {
    private val binding by viewBinding(DDiaryNotificationsBinding::bind)

    // Whether dismissing the sheet reports the analytics event
    private var trackDismiss = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme).apply {
        setMaxHeightPercent(activity = requireActivity(), heightPercent = 0.90f)
    }

    /**
     * Runs on every way the sheet closes, including the button handlers below, so it reads the
     * flag after they have set it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (trackDismiss) {
            analytics.track(
                event = Event.DiaryNotificationsDismissed,
                params = mapOf("source" to Event.SourceValue.Water)
            )
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            skipButton.setOnClickListener {
                dismiss()
            }

            turnOnButton.setOnClickListener {
                // The flag is cleared before dismiss(), because dismissing leads into onDismiss,
                // which reads it.
                trackDismiss = false
                dismiss()
            }

            closeButtonView.setOnClickListener {
                trackDismiss = false
                dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
