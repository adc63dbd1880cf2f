/*
 * Bundles small one-argument callbacks behind one function type. The kind chosen at construction
 * picks a branch, which casts both the stored target and the incoming value to the types it
 * expects. Branches forward a tapped feature stub, turn a picked epoch-millis value into a date
 * and open a confirm dialog, log profile-setting taps, hand off to two library helpers, or, by
 * default, read one achievement row over a SQLite connection. A wrong target or value type fails
 * with ClassCastException only when invoke runs.
 */
package app.fasting.compose

import achievementmodel.Achievement
import achievementmodel.AchievementType
import app.achievements6.AchievementDaoImpl
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileDetailsFragment
import app.dialogs.ConfirmDialogFragment
import app.analytics.events2.SettingsAgePressed
import app.analytics.events2.SettingsEmailPressed
import app.analytics.events2.SettingsHeightPressed
import app.analytics.events2.SettingsRestrictionsPressed
import app.analytics.events2.SettingsStartWeightPressed
import app.analytics.events2.SettingsTargetWeightPressed
import fasting.FastingScreenEvent
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import recipe.listeners.MealPlanLambda
import profile.ProfileDetail
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit

// Several small one-argument actions in one class; [kind] selects the one that runs.
class ResultHandler(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Sends the same event the intro's feature cards send, here with the stub passed in as the
        // argument.
        0 -> Unit.also { (target as FastingFragment.FastingEventHandler).invoke(FastingScreenEvent.ShowFeatureStub(value as FeatureStub)) }

        1 -> Unit.also {
            val date = (target as MealPlanFragment).run {
                // value is epoch milliseconds and toSeconds drops the sub-second part. The seconds
                // are read as a UTC date-time, and atZone attaches the device zone without
                // shifting that time, so the result is the UTC calendar day. For example
                // 86,399,999 ms gives 86,399 s, the last second of epoch day 0, which stays day 0
                // in any device zone.
                LocalDateTime.ofEpochSecond(TimeUnit.MILLISECONDS.toSeconds(value as Long), 0, ZoneOffset.ofHours(0)).atZone(ZoneId.systemDefault()).toLocalDate()
            }
            ConfirmDialogFragment().apply {
                // Confirming runs MealPlanLambda kind 1 with this fragment and the derived date.
                // The dialog is shown through the fragment's child fragment manager with no tag.
                onConfirm = MealPlanLambda(1, target, date)
            }.show(target.childFragmentManager, null)
        }

        2 -> Unit.also {
            // Each profile detail logs its own settings-pressed event. The fragment cast is
            // repeated in every branch, so a target of another type fails only once a detail
            // arrives.
            when (value as ProfileDetail) {
                ProfileDetail.Age -> (target as ProfileDetailsFragment).analytics.log(SettingsAgePressed)
                ProfileDetail.StartWeight -> (target as ProfileDetailsFragment).analytics.log(SettingsStartWeightPressed)
                ProfileDetail.TargetWeight -> (target as ProfileDetailsFragment).analytics.log(SettingsTargetWeightPressed)
                ProfileDetail.Height -> (target as ProfileDetailsFragment).analytics.log(SettingsHeightPressed)
                ProfileDetail.Restrictions -> (target as ProfileDetailsFragment).analytics.log(SettingsRestrictionsPressed)
                ProfileDetail.Email -> (target as ProfileDetailsFragment).analytics.log(SettingsEmailPressed)
            }
        }

        // At runtime the cast checks only that target is a one-argument function. A callback with
        // another parameter type therefore fails when it is called, not here.
        3 -> (target as (String) -> Unit).let { onAnswer ->
            SingleChoiceQuestionKt.b(value as String, onAnswer)
        }

        4 -> CreateTicketViewModel.g(target as CreateTicketViewModel, value as CreateTicketViewModel.CreateTicketFormUiState.Content)

        else -> (target as AchievementDaoImpl).run {
            // Only the first row of user_achievements whose type is 'New' is read. Further rows
            // are ignored, and no row gives null.
            val _stmt: SQLiteStatement = (value as SQLiteConnection).prepare("SELECT * FROM user_achievements WHERE type = 'New'")
            try {
                // Each column index is looked up by name, so the lookup throws if the result lacks
                // that column. The statement is still closed by the finally block.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAchievementId: Int = getColumnIndexOrThrow(_stmt, "achievement_id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
                val _columnIndexOfAnimation: Int = getColumnIndexOrThrow(_stmt, "animation")
                val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfEntityId: Int = getColumnIndexOrThrow(_stmt, "entityId")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfProgressTotalSteps: Int = getColumnIndexOrThrow(_stmt, "progress_total_steps")
                val _columnIndexOfProgressCompletedSteps: Int = getColumnIndexOrThrow(_stmt, "progress_completed_steps")
                val _columnIndexOfButtonTitle: Int = getColumnIndexOrThrow(_stmt, "button_title")
                val _columnIndexOfButtonUrl: Int = getColumnIndexOrThrow(_stmt, "button_url")
                val _result: Achievement?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpAchievementId: Int
                    // Integer columns are read as Long and narrowed with toInt, which keeps only
                    // the low 32 bits, so 4,294,967,297 would become 1.
                    _tmpAchievementId = _stmt.getLong(_columnIndexOfAchievementId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpImage: String
                    _tmpImage = _stmt.getText(_columnIndexOfImage)
                    val _tmpAnimation: String?
                    if (_stmt.isNull(_columnIndexOfAnimation)) {
                        _tmpAnimation = null
                    } else {
                        _tmpAnimation = _stmt.getText(_columnIndexOfAnimation)
                    }
                    val _tmpStatus: Achievement.AchievementStatus
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfStatus)
                    // Status and type are stored as text and mapped back through the DAO's own
                    // converter methods, reached via the run receiver.
                    _tmpStatus = toAchievementStatus(_tmp)
                    val _tmpEntityId: Int?
                    if (_stmt.isNull(_columnIndexOfEntityId)) {
                        _tmpEntityId = null
                    } else {
                        _tmpEntityId = _stmt.getLong(_columnIndexOfEntityId).toInt()
                    }
                    val _tmpType: AchievementType
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfType)
                    _tmpType = toAchievementType(_tmp_1)
                    val _tmpProgress: Achievement.AchievementProgress?
                    if (_stmt.isNull(_columnIndexOfProgressTotalSteps) && _stmt.isNull(_columnIndexOfProgressCompletedSteps)) {
                        _tmpProgress = null
                    } else {
                        val _tmpProgressTotalSteps: Int
                        _tmpProgressTotalSteps = _stmt.getLong(_columnIndexOfProgressTotalSteps).toInt()
                        val _tmpProgressCompletedSteps: Int
                        _tmpProgressCompletedSteps = _stmt.getLong(_columnIndexOfProgressCompletedSteps).toInt()
                        _tmpProgress = Achievement.AchievementProgress(_tmpProgressTotalSteps, _tmpProgressCompletedSteps)
                    }
                    val _tmpButton: Achievement.AchievementButton?
                    if (_stmt.isNull(_columnIndexOfButtonTitle) && _stmt.isNull(_columnIndexOfButtonUrl)) {
                        _tmpButton = null
                    } else {
                        val _tmpButtonTitle: String
                        _tmpButtonTitle = _stmt.getText(_columnIndexOfButtonTitle)
                        val _tmpButtonUrl: String
                        _tmpButtonUrl = _stmt.getText(_columnIndexOfButtonUrl)
                        _tmpButton = Achievement.AchievementButton(_tmpButtonTitle, _tmpButtonUrl)
                    }
                    // Constructor order differs from column order: type is read earlier but passed
                    // last.
                    _result = Achievement(_tmpId, _tmpAchievementId, _tmpName, _tmpDescription, _tmpImage, _tmpAnimation, _tmpStatus, _tmpEntityId, _tmpProgress, _tmpButton, _tmpType)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
