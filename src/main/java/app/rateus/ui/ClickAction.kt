/*
 * Runs one of several fixed actions chosen by an integer id, treating the stored target as
 * whatever type that action expects. Ids 0 and 6 start feedback or consultation coroutines, 1 and
 * 5 fire optional help callbacks, and 7 and 8 write or read Compose Boolean state. Ids 3, 4 and 9
 * create or inspect database objects, and 10 collects the score image views. The type check
 * happens only inside invoke, so pairing an id with the wrong target compiles but fails when the
 * action runs.
 */
package app.rateus.ui

import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.room.InvalidationTracker
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.analytics.events2.ConsultationCardTap
import workout.IngredientQueries_Impl
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.common.dialog.DraveBexBottomSheet
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.LearnController
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileController
import com.veltelio.uniwell.presentation.one_to_one.onboarding.ConsultationRequestCoroutine
import com.veltelio.uniwell.presentation.one_to_one.onboarding.PersonalCoachOnboardingFragment
import com.veltelio.uniwell.presentation.rateus.fragment.RateUsFragment
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeSearchIngredientController
import fragment.lifecycle.viewLifecycle
import java.io.File
import kotlinx.coroutines.launch
import rateus.SendFeedbackCoroutine

// Runs the no-argument callback selected by [actionId] against [target].
class ClickAction(val target: Any?, val actionId: Int) : Function0<Any?> {
    /**
     * Each branch casts target itself, so a mismatch throws ClassCastException only when invoke is
     * called. Any id outside 0–10 falls through to the final branch, and branches run only for
     * their side effects return Unit.
     */
    override fun invoke(): Any? = when (actionId) {
        0 -> {
            val fragment = target as RateUsFragment
            val vm = fragment.viewModel
            val args = fragment.navArgs
            // The send runs in the view model's scope with the source taken from the fragment's
            // navigation arguments, so it is not tied to the fragment's view.
            vm.viewModelScope.launch(block = SendFeedbackCoroutine(vm, args.source, null))
            Unit
        }
        1 -> {
            (target as LearnController).onRiskLabelHelpClicked?.invoke()
            Unit
        }
        2 -> RecipeSearchIngredientController.handleClick(target as RecipeSearchIngredientController)
        3 -> IngredientQueries_Impl(target as AppDatabase_Impl)
        // Returns true when the database is not in compatibility mode; only in compatibility mode
        // is the open flag checked.
        4 -> !(target as InvalidationTracker).database.inCompatibilityMode() || (target as InvalidationTracker).database.isOpenInternal
        5 -> {
            (target as ProfileController).onRiskLabelHelpClicked?.invoke()
            Unit
        }
        6 -> {
            val fragment = target as PersonalCoachOnboardingFragment
            // Unlike id 0, this coroutine is launched from the fragment's viewLifecycle rather
            // than from a view model scope.
            fragment.viewLifecycle.launch(block = ConsultationRequestCoroutine(fragment, null))
            Unit
        }
        7 -> {
            val isTooltipPresented = target as MutableState<Boolean>
            // Writing false makes composables that read this state recompose with the tooltip flag
            // cleared.
            isTooltipPresented.value = false
            Unit
        }
        8 -> (target as State<Boolean>).value
        9 -> {
            val config = target as FrameworkSQLiteOpenHelper
            // The no-backup directory is used only when a name exists and the flag is set; a null
            // name goes to the else branch unchanged.
            val helper: SQLiteOpenHelper = if (config.name != null && config.useNoBackupDirectory) {
                // For a name such as "app.db", the absolute path of getNoBackupFilesDir()/app.db
                // becomes the database name.
                val file = File(config.context.getNoBackupFilesDir(), config.name!!)
                FrameworkSQLiteOpenHelper.OpenHelper(
                    config.context,
                    file.getAbsolutePath(),
                    FrameworkSQLiteOpenHelper.DBRefHolder(null),
                    config.callback,
                    config.allowDataLossOnRecovery
                )
            } else {
                FrameworkSQLiteOpenHelper.OpenHelper(
                    config.context,
                    config.name,
                    FrameworkSQLiteOpenHelper.DBRefHolder(null),
                    config.callback,
                    config.allowDataLossOnRecovery
                )
            }
            // The write-ahead logging setting is applied after construction, whichever branch
            // built the helper.
            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
            helper
        }
        10 -> {
            val target = target as DraveBexBottomSheet
            // Index i of the array holds scoreImage(i + 1), so index 0 is the first score image.
            arrayOf(
                target.binding.scoreImage1,
                target.binding.scoreImage2,
                target.binding.scoreImage3,
                target.binding.scoreImage4,
                target.binding.scoreImage5
            )
        }
        else -> (target as Function1<ConsultationCardTap.ConsultationProfileItem, Unit>)
            .invoke(ConsultationCardTap.ConsultationProfileItem.PHOTO)
    }
}
