/*
 * Packs nine unrelated single-argument callbacks into one Function1 and picks one by caseIndex,
 * casting owner, extra and the argument to the types that case expects. Cases 0, 2, 3, 5 and 7 do
 * database work against a SQLiteConnection, which arrives either as the argument or as extra. The
 * other cases drive UI: an achievement reveal, an image click, a Compose dispose hook and a
 * meal-log coroutine. Pairing a caseIndex with the wrong objects fails with ClassCastException at
 * the first cast. Most cases return Unit, but case 2 returns the insert result and case 6 returns
 * the dispose result.
 */
package app.database.dao

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.database.CustomRecipeDaoImpl
import app.ingredients.model.CustomRecipeEntity
import learn.dao.LearnDaoImpl
import app.logmeal.LogMealViewModel
import app.logmeal.OnUntrackedItemClickedCoroutine
import app.mealplan.epoxy.SwapGroupItemModel
import app.model.entity.LessonExtendedEntity
import app.reminder2.ReminderNotification
import app.splits.SplitDaoImpl
import app.splits.model.SplitsEntity
import app.tracker.dao.DiaryDao
import workout.WorkoutDate
import app.ui.binding.CookingTimeBinding
import app.ui.binding.LottieCircleProgressBinding
import com.airbnb.lottie.LottieAnimationView
import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import com.veltelio.uniwell.presentation.achievements.fragments.dialog.AchievementDescriptionBottomSheetFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import kotlinx.coroutines.launch
import androidx.compose.runtime.DisposableEffectScope

// Several callbacks in one class; caseIndex selects the one that runs.
class DaoActionCallback(
    val caseIndex: Int,
    val owner: Any,
    val extra: Any,
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        // Any caseIndex outside 0 to 7, including negative values, falls to the else branch and
        // runs the meal-log click instead of being rejected.
        when (this.caseIndex) {
            0 -> {
                val map = p1 as ArrayMap<String, MutableList<ReminderNotification>>
                (this.owner as ReminderDaoImpl).__fillRelationMapForContent(extra as SQLiteConnection, map)
                return Unit
            }
            1 -> {
                // The && short-circuits, so the fragment's args are only read when the argument is
                // true; otherwise the call does nothing and returns Unit.
                if (p1 as Boolean && (owner as AchievementDescriptionBottomSheetFragment).args.newAchievement) {
                    val binding = extra as LottieCircleProgressBinding
                    val image: View = binding.image
                    // Scales the image from 1% to full size on both axes, pivoting on its own
                    // centre (0.5 of its width and height), over 500 ms.
                    val scaleAnimation = ScaleAnimation(
                        0.01f,
                        1f,
                        0.01f,
                        1f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        duration = 500
                    }
                    image.startAnimation(scaleAnimation)
                    val confettiAnimation: LottieAnimationView = binding.confettiAnimation
                    // The confetti view is made visible before playAnimation so that the animation
                    // is shown while it runs.
                    confettiAnimation.visibility = View.VISIBLE
                    confettiAnimation.playAnimation()
                }
                return Unit
            }
            2 -> {
                val connection = p1 as SQLiteConnection
                // The adapter's insert result is passed back to the caller as is, so this case is
                // not limited to returning Unit.
                return (this.owner as LearnDaoImpl).__insertionAdapterOfLessonExtendedEntity.insert(
                    connection,
                    this.extra as LessonExtendedEntity
                )
            }
            3 -> {
                val connection = p1 as SQLiteConnection
                (this.owner as CustomRecipeDaoImpl).customRecipeUpsertAdapter.upsert(connection, this.extra as CustomRecipeEntity)
                return Unit
            }
            4 -> {
                // The clicked view is only type-checked: the binding's image is what reaches
                // onImageClick, and a null onImageClick makes the click do nothing.
                p1 as View
                val model = this.owner as SwapGroupItemModel
                val binding = this.extra as CookingTimeBinding
                model.onImageClick?.invoke(binding.image)
                return Unit
            }
            5 -> {
                val connection = p1 as SQLiteConnection
                (this.owner as SplitDaoImpl).__insertionAdapterOfSplitsEntity.insert(connection, this.extra as ArrayList<SplitsEntity>)
                return Unit
            }
            6 -> {
                // The chat SDK's inbox effect: nothing to release on dispose.
                return (p1 as DisposableEffectScope).onDispose { }
            }
            7 -> {
                // As in case 0, the map to fill is the argument and the connection comes from
                // extra, the reverse of cases 2, 3 and 5.
                val map = p1 as ArrayMap<String, MutableList<WorkoutDate>>
                (this.owner as DiaryDao).loadWorkoutCompletes(
                    this.extra as SQLiteConnection,
                    map
                )
                return Unit
            }
            else -> {
                val trackerFood = p1 as TrackerFood
                val viewModel = owner as LogMealViewModel
                // The fragment's mealPlanDay navigation argument is passed as the meal index.
                val mealIndex = (extra as LogMealFragment).args.mealPlanDay
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared, and invoke returns right after launching without waiting for it.
                viewModel.viewModelScope.launch(
                    block = OnUntrackedItemClickedCoroutine(trackerFood, viewModel, mealIndex)
                )
                return Unit
            }
        }
    }
}
