/*
 * Packs several unrelated callbacks into one function object. caseIndex picks the branch, receiver
 * and argument carry values fixed at construction, and p0 is the value the caller passes at call
 * time. Database branches run one insert, upsert, relation load or keyed query on an
 * SQLiteConnection. The other branches configure a guidance builder, forward a click, update a
 * date button, or build a gradient draw. Each branch casts its inputs to fixed types, so a
 * caseIndex paired with the wrong payload fails with ClassCastException, and branches that produce
 * nothing fall through to the final Unit.
 */
package app.database.dao

import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.compound.ExerciseCompound
import app.compound.WorkoutDetailCompound
import app.database.IngredientDaoImpl
import app.ingredients.model.Ingredient
import app.ingredients.model.Meal
import mealplan.MealPlanDao2_Impl
import app.fasting5.FastingOnboardDao_Impl
import app.guidance.Guidance
import kj.ButtonStyleBuilder
import app.lesson.SlideGuidance
import app.mealplan.epoxy.MealPlanDensityModel
import app.ui.binding.ButtonToolbarBinding
import com.veltelio.uniwell.databinding.VAdapterMealPlanDensityBinding
import app.ui.draw.BrushDrawFunction
import app.ui.util2.getLocationInWindow
import app.ui.util2.toBitmap
import app.ui2.formatDate
import app.workout.entities.ContentItem
import nutrition.AmountType
import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment
import com.google.android.material.button.MaterialButton
import fragment.lifecycle.viewLifecycle
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import onboarding.state.OnboardStepState
import workout.WorkoutCategory
import workout.WorkoutEntity
import workout.WorkoutGroup

/**
 * The expected types of receiver and argument differ per branch. For example, PlayingItemDaoImpl
 * builds DaoCallbackFunction(0, this, item), so receiver is that DAO and argument is the
 * ContentItem.
 */
class DaoCallbackFunction(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?,
) : (Any?) -> Any? {
    /**
     * Runs the branch for caseIndex with p0 as the call-time input; any caseIndex outside 0..8,
     * negative ones included, lands in the gradient branch.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (receiver as PlayingItemDaoImpl)
                (argument as ContentItem)
                (p0 as SQLiteConnection)
                // Inserts through the DAO's INSERT OR IGNORE adapter and returns what
                // insertAndReturnId gives back, which insertItem casts to Long.
                return receiver.__insertAdapterOfContentItem.insertAndReturnId(p0, argument)
            }
            // Loads one workout by id together with its three related lists, using two passes over
            // the same statement. The first pass only collects ids, then the related rows are
            // loaded for those ids, then the statement is reset and stepped again to build the
            // result.
            1 -> {
                val arg = p0 as SQLiteConnection
                val itemId = receiver as String
                val dao = argument as WorkoutDao
                val _sql: String = "SELECT * FROM workouts WHERE id=?"
                val _stmt: SQLiteStatement = arg.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, itemId)
                    // Column indices are resolved by name once, before any step, so a missing
                    // column throws here instead of while a row is being read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfShortRestDuration: Int = getColumnIndexOrThrow(_stmt, "short_rest_duration")
                    val _columnIndexOfExerciseCount: Int = getColumnIndexOrThrow(_stmt, "exercise_count")
                    val _columnIndexOfCaloriesAmount: Int = getColumnIndexOrThrow(_stmt, "calories_amount")
                    val _columnIndexOfCaloriesAmountType: Int = getColumnIndexOrThrow(_stmt, "calories_amount_type")
                    val _columnIndexOfPerfectMatch: Int = getColumnIndexOrThrow(_stmt, "perfect_match")
                    // One map per relation, keyed by workout id. Each id gets an empty list up
                    // front so the load calls below have a slot to fill and the getValue calls
                    // later find an entry.
                    val _collectionWorkoutSets: ArrayMap<String, MutableList<ExerciseCompound>> = ArrayMap<String, MutableList<ExerciseCompound>>()
                    val _collectionWorkoutProperties: ArrayMap<String, MutableList<WorkoutCategory>> = ArrayMap<String, MutableList<WorkoutCategory>>()
                    val _collectionWorkoutEquipment: ArrayMap<String, MutableList<WorkoutGroup>> = ArrayMap<String, MutableList<WorkoutGroup>>()
                    // First pass registers every returned id; the containsKey checks keep a single
                    // entry per id if the same id comes back twice.
                    while (_stmt.step()) {
                        val _key: String
                        _key = _stmt.getText(_columnIndexOfId)
                        var _tmpWorkoutSetsCollection: MutableList<ExerciseCompound>?
                        if (!_collectionWorkoutSets.containsKey(_key)) {
                            _tmpWorkoutSetsCollection = mutableListOf<ExerciseCompound>()
                            _collectionWorkoutSets.put(_key, _tmpWorkoutSetsCollection)
                        }
                        val _key_1: String
                        _key_1 = _stmt.getText(_columnIndexOfId)
                        var _tmpWorkoutPropertiesCollection: MutableList<WorkoutCategory>?
                        if (!_collectionWorkoutProperties.containsKey(_key_1)) {
                            _tmpWorkoutPropertiesCollection = mutableListOf<WorkoutCategory>()
                            _collectionWorkoutProperties.put(_key_1, _tmpWorkoutPropertiesCollection)
                        }
                        val _key_2: String
                        _key_2 = _stmt.getText(_columnIndexOfId)
                        var _tmpWorkoutEquipmentCollection: MutableList<WorkoutGroup>?
                        if (!_collectionWorkoutEquipment.containsKey(_key_2)) {
                            _tmpWorkoutEquipmentCollection = mutableListOf<WorkoutGroup>()
                            _collectionWorkoutEquipment.put(_key_2, _tmpWorkoutEquipmentCollection)
                        }
                    }
                    // Rewinds the statement so the second pass starts again at the first row; the
                    // bound id stays in place.
                    _stmt.reset()
                    // The related lists are filled in place in the three maps, on the same
                    // connection, before any row is turned into an object.
                    dao.loadWorkoutSetsInto(arg, _collectionWorkoutSets)
                    dao.loadPropertiesInto(arg, _collectionWorkoutProperties)
                    dao.loadEquipmentInto(arg, _collectionWorkoutEquipment)
                    val _result: WorkoutDetailCompound?
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpDuration: Int
                        // Integer columns are read as Long and narrowed with toInt, so a stored
                        // value beyond Int range wraps rather than failing.
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                        val _tmpShortRestDuration: Int
                        _tmpShortRestDuration = _stmt.getLong(_columnIndexOfShortRestDuration).toInt()
                        val _tmpExerciseCount: Int
                        _tmpExerciseCount = _stmt.getLong(_columnIndexOfExerciseCount).toInt()
                        val _tmpCaloriesAmount: Float
                        _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
                        val _tmpCaloriesAmountType: AmountType
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfCaloriesAmountType)
                        // The stored text goes through WorkoutDao's converter to become an
                        // AmountType.
                        _tmpCaloriesAmountType = WorkoutDao.toCaloriesAmountType(_tmp)
                        val _tmpPerfectMatch: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfPerfectMatch).toInt()
                        // The flag is stored as an integer, and any nonzero value reads as true;
                        // for example, 2 gives true and 0 gives false.
                        _tmpPerfectMatch = _tmp_1 != 0
                        val _tmpEntity: WorkoutEntity
                        _tmpEntity = WorkoutEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpDuration,_tmpShortRestDuration,_tmpExerciseCount,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpPerfectMatch)
                        val _tmpWorkoutSetsCollection_1: MutableList<ExerciseCompound>
                        val _key_3: String
                        _key_3 = _stmt.getText(_columnIndexOfId)
                        // getValue finds an entry here because the first pass registered every id
                        // the statement returns.
                        _tmpWorkoutSetsCollection_1 = _collectionWorkoutSets.getValue(_key_3)
                        val _tmpWorkoutPropertiesCollection_1: MutableList<WorkoutCategory>
                        val _key_4: String
                        _key_4 = _stmt.getText(_columnIndexOfId)
                        _tmpWorkoutPropertiesCollection_1 = _collectionWorkoutProperties.getValue(_key_4)
                        val _tmpWorkoutEquipmentCollection_1: MutableList<WorkoutGroup>
                        val _key_5: String
                        _key_5 = _stmt.getText(_columnIndexOfId)
                        _tmpWorkoutEquipmentCollection_1 = _collectionWorkoutEquipment.getValue(_key_5)
                        val _tmpCompound = WorkoutDetailCompound()
                        _tmpCompound.workout = _tmpEntity
                        _tmpCompound.exercises = _tmpWorkoutSetsCollection_1
                        _tmpCompound.sets = _tmpWorkoutPropertiesCollection_1
                        _tmpCompound.notes = _tmpWorkoutEquipmentCollection_1
                        _result = _tmpCompound
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The statement is closed on every exit, including when a column lookup or a
                    // converter throws.
                    _stmt.close()
                }
            }
            2 -> {
                (receiver as IngredientDaoImpl)
                (argument as ArrayList<Ingredient>)
                (p0 as SQLiteConnection)
                // Upserts the whole list through the DAO's upsert adapter; the branch then falls
                // through and returns Unit.
                val __upsertionAdapterOfIngredientEntity = receiver.__upsertAdapterOfIngredientEntity
                __upsertionAdapterOfIngredientEntity.upsert(p0, argument)
            }
            3 -> {
                (receiver as MealPlanDao2_Impl)
                (argument as SQLiteConnection)
                (p0 as ArrayMap<String, Meal?>)
                // Here the connection is the captured argument and p0 is the id-to-Meal map that
                // loadMealsById fills, the reverse of the other database branches.
                receiver.loadMealsById(argument, p0)
                Unit
            }
            4 -> {
                (receiver as SlideGuidance)
                (argument as MaterialButton)
                (p0 as ButtonStyleBuilder)
                // Fills the builder from the slide: it copies the slide's guidance and sets
                // padding 8.
                p0.setGuidance(receiver.guidance)
                p0.padding = 8
                // style resource of the guidance overlay
                p0.textAppearance = 2132018734
                // The bitmap and the window position are taken from the button at the moment the
                // callback runs, so they reflect its current look and place.
                p0.bitmap = argument.toBitmap()
                p0.location = argument.getLocationInWindow()
                Unit
            }
            5 -> {
                (receiver as MealPlanDensityModel)
                (argument as VAdapterMealPlanDensityBinding)
                (p0 as View)
                // Forwards the click with the model's meal id and the bound image view; nothing
                // happens when onTrackClick is null.
                receiver.onTrackClick?.invoke(receiver.mealId, argument.image)
                Unit
            }
            6 -> {
                // The receiver was RecipeFragment.
                (argument as Guidance)
                (p0 as View)
                // A hidden view has no meaningful window position, so the guidance would only be
                // shown while the view is visible.
                if ((p0.visibility == View.VISIBLE)) {
                    val point: IntArray = p0.getLocationInWindow()
                    // The track guidance coroutine would run here; it is not settled.
                    error("DaoCallbackFunction kind 6: RecipeFragment (unsettled recipe screen) and app.recipe.ui.trackGuidanceCoroutine are not in this program")
                }
                Unit
            }
            7 -> {
                (receiver as StartMealPlanFragment)
                (p0 as Long)
                // p0 is a millisecond timestamp. It is cut to whole seconds and read as a local
                // date-time in the captured offset; for example, 90061500 ms becomes 90061 s, and
                // the trailing 500 ms is dropped because the nanos are 0.
                receiver.selectedDateTime = LocalDateTime.ofEpochSecond(
                    TimeUnit.MILLISECONDS.toSeconds(
                        p0
                    ), 0, argument as ZoneOffset)
                // Reads the binding through its lazy holder and refreshes the toolbar button text
                // from the new value. requireContext throws if the fragment is no longer attached.
                val button = (receiver.bindingLazy.value as ButtonToolbarBinding).button
                button.buttonText = receiver.selectedDateTime.toLocalDate().formatDate(
                    context = receiver.requireContext()
                )
                return Unit
            }
            8 -> {
                (receiver as FastingOnboardDao_Impl)
                (argument as OnboardStepState)
                (p0 as SQLiteConnection)
                // Inserts the onboarding step state through the DAO's insertion adapter.
                receiver.__insertionAdapterOfOnboardStateEntity.insert(p0, argument)
                Unit
            }
            else -> {
                (receiver as List<Color>)
                (argument as State<Float>)
                (p0 as CacheDrawScope)
                // The gradient runs from the top-left corner to (v, v), where v is the animated
                // float; for example, v = 200 ends it at (200, 200). TileMode.Clamp makes pixels
                // past the end take the last color. Because argument.value is read inside the
                // cache block, a change in it makes Compose rebuild this cache and the brush.
                val brush = Brush.linearGradient(
                    colors = receiver,
                    start = Offset.Zero,
                    end = Offset(argument.value, argument.value),
                    tileMode = TileMode.Clamp,
                )
                // Returns the DrawResult from onDrawBehind, with the brush built above handed to
                // BrushDrawFunction as the draw-behind callback.
                return p0.onDrawBehind(BrushDrawFunction(brush, 6))
            }
        }
        // Reached by the branches that end in a bare Unit expression instead of a return.
        return Unit
    }
}
