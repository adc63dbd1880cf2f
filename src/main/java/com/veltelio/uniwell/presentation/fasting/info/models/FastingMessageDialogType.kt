/*
 * Describes each fasting alert dialog as a sealed set of cases, and each case fixes the string
 * resources for its title, body and buttons. The type is Parcelable through @Parcelize, so a case
 * can be put into a Bundle and restored later, along with the Long time that some cases carry.
 * Cases that carry no data are singletons (objects), and cases tied to a moment are classes that
 * hold that time.
 */
package com.veltelio.uniwell.presentation.fasting.info.models

import android.os.Parcelable
import com.unimeal.android.R
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class FastingMessageDialogType(
    val titleRes: Int,
    val bodyRes: Int,
    val primaryButtonRes: Int,
    val secondaryButtonRes: Int?
) : Parcelable {

    /**
     * Only this case and FastingLaterFinish pass a null secondaryButtonRes, so they are the only
     * cases with just a primary button resource; startTime holds the time that the alert refers
     * to.
     */
    class FastingLaterStart(val startTime: Long) : FastingMessageDialogType(
        titleRes = R.string.fasting_alert_later_start_title,
        bodyRes = R.string.fasting_alert_later_start_body,
        primaryButtonRes = R.string.fasting_alert_later_start_button,
        secondaryButtonRes = null
    )

    object FastingLaterFinish : FastingMessageDialogType(
        titleRes = R.string.fasting_alert_later_finish_title,
        bodyRes = R.string.fasting_alert_later_finish_body,
        primaryButtonRes = R.string.fasting_alert_later_finish_button,
        secondaryButtonRes = null
    )

    /**
     * All four Error cases share the edit-time primary button and the same negative secondary
     * button, and differ only in title and body.
     */
    object ErrorTimeInPast : FastingMessageDialogType(
        titleRes = R.string.fasting_alert_past_start_title,
        bodyRes = R.string.fasting_alert_past_start_body,
        primaryButtonRes = R.string.fasting_alert_edit_time_button,
        secondaryButtonRes = R.string.swap_dialog_negative_button
    )

    object ErrorEndFastingBeforeStarted : FastingMessageDialogType(
        titleRes = R.string.fasting_alert_past_finish_title,
        bodyRes = R.string.fasting_alert_past_finish_body,
        primaryButtonRes = R.string.fasting_alert_edit_time_button,
        secondaryButtonRes = R.string.swap_dialog_negative_button
    )

    object ErrorStartTimeInFuture : FastingMessageDialogType(
        titleRes = R.string.fasting_alert_beforehand_start_title,
        bodyRes = R.string.fasting_alert_beforehand_start_body,
        primaryButtonRes = R.string.fasting_alert_edit_time_button,
        secondaryButtonRes = R.string.swap_dialog_negative_button
    )

    object ErrorEndTimeInFuture : FastingMessageDialogType(
        titleRes = R.string.fasting_alert_beforehand_finish_title,
        bodyRes = R.string.fasting_alert_beforehand_finish_body,
        primaryButtonRes = R.string.fasting_alert_edit_time_button,
        secondaryButtonRes = R.string.swap_dialog_negative_button
    )

    object StopFollowFasting : FastingMessageDialogType(
        titleRes = R.string.fasting_alert_none_title,
        bodyRes = R.string.fasting_alert_none_body,
        primaryButtonRes = R.string.fasting_alert_confirm_button,
        secondaryButtonRes = R.string.fasting_alert_cancel_button,
    )

    /**
     * StartFastingRightNow and StartFastingWithoutPause share the same primary button resource but
     * differ in title, body and secondary button, and both carry the start time.
     */
    class StartFastingRightNow(val startTime: Long) : FastingMessageDialogType(
        titleRes = R.string.fasting_alert_early_start_title,
        bodyRes = R.string.fasting_alert_early_start_body,
        primaryButtonRes = R.string.fasting_alert_early_start_primary_button,
        secondaryButtonRes = R.string.fasting_alert_cancel_button
    )

    class StartFastingWithoutPause(val startTime: Long) : FastingMessageDialogType(
        titleRes = R.string.fasting_alert_start_again_title,
        bodyRes = R.string.fasting_alert_start_again_body,
        primaryButtonRes = R.string.fasting_alert_early_start_primary_button,
        secondaryButtonRes = R.string.swap_dialog_negative_button
    )

    /**
     * Unlike the start cases, this case holds endTime and has its own secondary button resource.
     */
    class FinishFastingEarly(val endTime: Long) : FastingMessageDialogType(
        titleRes = R.string.fasting_alert_early_finish_title,
        bodyRes = R.string.fasting_alert_early_finish_body,
        primaryButtonRes = R.string.fasting_alert_early_finish_primary_button,
        secondaryButtonRes = R.string.fasting_alert_early_finish_secondary_button
    )
}
