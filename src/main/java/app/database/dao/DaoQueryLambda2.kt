/*
 * Packs several unrelated one-argument callbacks into one function object, with `kind` choosing
 * the branch. `target`, `extra` and the argument are cast to the types that branch expects, so a
 * mismatched pairing fails with ClassCastException. Kinds 0, 1, 2 and 7 work on a
 * SQLiteConnection: an insert through a DAO adapter, two single-row reads and a serving loader
 * call. Kind 3 registers a carousel callback inside a disposable effect, kinds 4 to 6 return Unit,
 * and every other kind draws a radio-style ring and dot.
 */
package app.database.dao

import app.login.DispatchingAction
import androidx.collection.ArrayMap
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.callbacks6.TrackerFoodDaoImpl
import app.compose.components.borderWidth
import app.compose.components.contentPadding
import app.ids.WorkoutPropertyIds
import app.mealplan.diary.MealPlanDay
import app.mealplan.diary.MealPlanSection
import app.tracker.model.DiaryFoodEntry
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import app.tracker.model.MacroAmounts
import app.fasting.onboarding.CarouselState
import app.tracker.dao.DiaryDao
import workout.RelationEntry

/**
 * Nothing is checked at construction, because `kind` alone decides the types `target` and `extra`
 * need. For example, kind 1 reads `target` as the id text and ignores `extra`, and kinds 4 to 6
 * read neither.
 */
public class DaoQueryLambda2(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any,
) : (Any?) -> Any? {
    /**
     * Returns Unit for the side-effect branches, a nullable RelationEntry for kind 1, a
     * MealPlanDay for kind 2 and the onDispose result for kind 3, so callers must cast the result
     * according to the kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                val relationDao = target as RelationDaoImpl
                val propertyToWorkoutRelationEntity = extra as WorkoutPropertyIds
                // Writes on the connection handed in rather than opening its own, so it shares
                // that connection and any transaction already open on it.
                relationDao.propertyToWorkoutAdapter.insert(_connection, propertyToWorkoutRelationEntity)
                return Unit
            }

            1 -> {
                val _connection = p1 as SQLiteConnection
                val id = target as String
                return run {
                    val _sql = "SELECT * FROM workout_set WHERE id=?"
                    val _stmt = _connection.prepare(_sql)
                    val _the_result: RelationEntry?
                    try {
                        var _argIndex = 1
                        _stmt.bindText(_argIndex, id)
                        // Column positions are resolved once, before stepping.
                        // getColumnIndexOrThrow throws if the result lacks a column, so a missing
                        // first_rest_id column fails here rather than on the read.
                        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                        val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                        val _columnIndexOfReps = getColumnIndexOrThrow(_stmt, "reps")
                        val _columnIndexOfSets = getColumnIndexOrThrow(_stmt, "sets")
                        val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                        val _columnIndexOfPosition = getColumnIndexOrThrow(_stmt, "position")
                        val _columnIndexOfFirRestId =
                            getColumnIndexOrThrow(_stmt, "first_rest_id")
                        val _columnIndexOfRegularRestId =
                            getColumnIndexOrThrow(_stmt, "regular_rest_id")
                        val _result: RelationEntry?
                        if (_stmt.step()) {
                            val _tmpId: kotlin.String
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpType: RelationEntry.SetKind
                            val _tmp: kotlin.String
                            _tmp = _stmt.getText(_columnIndexOfType)
                            _tmpType = WorkoutSetDao2.parseType(_tmp)
                            val _tmpReps: kotlin.Int
                            // Integer columns come back as Long, and toInt keeps only the low 32
                            // bits, so a stored 4294967297 becomes 1. The same narrowing applies
                            // to sets, duration and position.
                            _tmpReps = _stmt.getLong(_columnIndexOfReps).toInt()
                            val _tmpSets: kotlin.Int
                            _tmpSets = _stmt.getLong(_columnIndexOfSets).toInt()
                            val _tmpDuration: kotlin.Int
                            _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                            val _tmpPosition: kotlin.Int
                            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                            val _tmpFirstRestId: kotlin.String?
                            if (_stmt.isNull(_columnIndexOfFirRestId)) {
                                // SQL NULL is tested first so that it maps to a Kotlin null, which
                                // makes both rest ids optional in the entry.
                                _tmpFirstRestId = null
                            } else {
                                _tmpFirstRestId = _stmt.getText(_columnIndexOfFirRestId)
                            }
                            val _tmpRegularRestId: kotlin.String?
                            if (_stmt.isNull(_columnIndexOfRegularRestId)) {
                                _tmpRegularRestId = null
                            } else {
                                _tmpRegularRestId = _stmt.getText(_columnIndexOfRegularRestId)
                            }
                            _result = RelationEntry(
                                id = _tmpId,
                                type = _tmpType,
                                reps = _tmpReps,
                                sets = _tmpSets,
                                duration = _tmpDuration,
                                position = _tmpPosition,
                                firstRestId = _tmpFirstRestId,
                                regularRestId = _tmpRegularRestId,
                            )
                        } else {
                            // No matching row gives null rather than an exception.
                            _result = null
                        }
                        _the_result = _result
                    } finally {
                        // Closing in finally releases the statement even when a column lookup or
                        // the type parsing throws.
                        _stmt.close()
                    }
                    _the_result
                }
            }

            2 -> {
                val _connection = p1 as SQLiteConnection
                val trackedFoodId = target as String
                val trackerFoodDao = extra as TrackerFoodDaoImpl
                return run {
                    // Uses two passes over one statement. The first pass collects the food and
                    // serving keys of every row, the loaders are then called with those keys, and
                    // finally the statement is rewound and only its first row becomes the result.
                    val _sql = "SELECT * FROM tracked_food_record WHERE id=?"
                    val _stmt = _connection.prepare(_sql)
                    // Both maps start with a null value for each key; they are handed to the
                    // loaders and read back after the loaders return.
                    val _map_foodToMealPlan: ArrayMap<kotlin.String, MealPlanSection?> =
                        ArrayMap()
                    val _map_servingToServingAmount: ArrayMap<kotlin.String, MacroAmounts?> =
                        ArrayMap()
                    try {
                        var _argIndex = 1
                        _stmt.bindText(_argIndex, trackedFoodId)
                        val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                        val _columnIndexOfFoodId = getColumnIndexOrThrow(_stmt, "food_id")
                        val _columnIndexOfTrackedServingId = getColumnIndexOrThrow(_stmt, "tracked_serving_id")
                        val _columnIndexOfTrackedServingAmount = getColumnIndexOrThrow(_stmt, "tracked_serving_amount")
                        val _columnIndexOfDiaryId = getColumnIndexOrThrow(_stmt, "diary_id")
                        val _columnIndexOfDiaryAlteTor = getColumnIndexOrThrow(_stmt, "diary_eating_type")
                        while (_stmt.step()) {
                            // Repeated keys are harmless, because ArrayMap keeps one entry per
                            // key, so two rows with the same food_id give a single lookup key.
                            _map_foodToMealPlan.put(_stmt.getText(_columnIndexOfFoodId), null)
                            _map_servingToServingAmount.put(_stmt.getText(_columnIndexOfTrackedServingId), null)
                        }
                        // reset rewinds to before the first row while keeping the bound id, so the
                        // second step() below starts again at row one.
                        _stmt.reset()
                        // Loading must happen after the key pass and before the result is built,
                        // since the section and serving lookups below read these maps.
                        trackerFoodDao.loadTrackerFoodRelations(_connection, _map_foodToMealPlan)
                        trackerFoodDao.loadServings(_connection, _map_servingToServingAmount)
                        if (_stmt.step()) {
                            val _tmpId: kotlin.String
                            _tmpId = _stmt.getText(_columnIndexOfId)
                            val _tmpFoodId: kotlin.String
                            _tmpFoodId = _stmt.getText(_columnIndexOfFoodId)
                            val _tmpServingId: kotlin.String
                            _tmpServingId = _stmt.getText(_columnIndexOfTrackedServingId)
                            val _tmpServingAmount: kotlin.Float
                            // The stored real is narrowed to Float, so the amount keeps only about
                            // seven significant digits.
                            _tmpServingAmount = _stmt.getDouble(_columnIndexOfTrackedServingAmount).toFloat()
                            val _tmpDiaryId: kotlin.String
                            _tmpDiaryId = _stmt.getText(_columnIndexOfDiaryId)
                            val _tmpDiaryAlteTor: AlteTor
                            val _tmp: kotlin.String
                            _tmp = _stmt.getText(_columnIndexOfDiaryAlteTor)
                            _tmpDiaryAlteTor = trackerFoodDao.__AlteTor_stringToEnum(_tmp)
                            val _tmp_1:
                                DiaryFoodEntry =
                                DiaryFoodEntry(
                                    id = _tmpId,
                                    foodId = _tmpFoodId,
                                    trackedServingId = _tmpServingId,
                                    servingAmount = _tmpServingAmount,
                                    diaryId = _tmpDiaryId,
                                    diaryAlteTor = _tmpDiaryAlteTor,
                                )
                            val _tmp_2: MealPlanSection? =
                                _map_foodToMealPlan.get(_stmt.getText(_columnIndexOfFoodId))
                            // A food key missing from the map, or left null by the loader, throws
                            // IllegalStateException with this message instead of yielding a
                            // partial result.
                            checkNotNull(_tmp_2) {
                                "Relationship item 'food' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'food_id' and entityColumn named 'id'."
                            }
                            // The serving amount is optional: a missing or null entry just leaves
                            // plannedMeal null.
                            val _tmp_4: MacroAmounts? =
                                _map_servingToServingAmount.get(_stmt.getText(_columnIndexOfTrackedServingId))
                            // The entry, section and serving are assigned after construction, and
                            // this object is the value of the if branch and therefore of the whole
                            // run block.
                            MealPlanDay().apply {
                                date = _tmp_1
                                section = _tmp_2
                                plannedMeal = _tmp_4
                            }
                        } else {
                            // An unmatched id throws IllegalStateException, so this query never
                            // returns null.
                            error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.veltelio.uniwell.`data`.db.entity.diary.compound.TrackedFoodRecordCompoundEntity>.")
                        }
                    } finally {
                        _stmt.close()
                    }
                }
            }

            3 -> {
                val scope = p1 as DisposableEffectScope
                // Adds the listener to onEndCallbacks on entry and removes the same instance on
                // dispose. Each time the effect restarts, the list therefore holds it once instead
                // of accumulating copies.
                val sliderState = target as CarouselState
                val startReachedListener = extra as DispatchingAction
                sliderState.onEndCallbacks.add(startReachedListener)
                // The returned result is what the DisposableEffect keeps, and Compose runs the
                // removal when the effect leaves composition or restarts.
                return scope.onDispose {
                    sliderState.onEndCallbacks.remove(startReachedListener)
                }
            }

            // 4 to 6 are the chat SDK's default callbacks, which do nothing.
            4 -> return Unit

            5 -> return Unit

            6 -> return Unit

            7 -> {
                // Unlike kinds 0 to 2, the argument here is the map and the connection comes from
                // `extra`. The cast checks only ArrayMap, not its type arguments.
                val _tmpMap = p1 as ArrayMap<String, MacroAmounts?>
                (target as DiaryDao).loadServingsById(extra as SQLiteConnection, _tmpMap)
                return Unit
            }

            else -> {
                val drawScope = p1 as DrawScope
                val radioBackgroundColor = target as State<Color>
                val dotRadius = extra as State<Dp>
                with(drawScope) {
                    val strokeWidthPx: Float = borderWidth.toPx()
                    val backgroundColor = radioBackgroundColor.value
                    val outerRadiusPx: Float = (contentPadding / 2f).toPx()
                    val halfStrokeWidthPx: Float = strokeWidthPx / 2f
                    // The ring radius is half of contentPadding minus half the stroke, which keeps
                    // the stroke inside that circle. With contentPadding 24 dp, borderWidth 2 dp
                    // and density 2, the radius is 24 - 2 = 22 px and the stroke spans 20 to 24
                    // px.
                    drawCircle(
                        color = backgroundColor,
                        radius = outerRadiusPx - halfStrokeWidthPx,
                        style = Stroke(width = strokeWidthPx),
                    )
                    // The filled dot is drawn only for a positive dotRadius and is shrunk by the
                    // same half stroke: 6 dp at density 2 gives 12 - 2 = 10 px.
                    if (dotRadius.value > 0.dp) {
                        drawCircle(
                            color = radioBackgroundColor.value,
                            radius = dotRadius.value.toPx() - halfStrokeWidthPx,
                            style = Fill,
                        )
                    }
                }
                return Unit
            }
        }
    }
}
