/*
 * Bundles eleven unrelated callbacks into one function object: the id given to the constructor
 * picks which branch invoke runs, and obj0 and obj1 hold the values that branch captured. Their
 * runtime types must match what that branch casts them to, or a ClassCastException is thrown.
 * Database branches get a SQLiteConnection as param, prepare a statement, bind their arguments,
 * step it and close it in a finally block. The other branches get a map, a serialization
 * descriptor builder or a view. Lookup branches return an entity or null, and side-effect branches
 * return Unit.
 */
package app.database.dao

import mealplan.MealPlanDao2_Impl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import androidx.collection.ArrayMap
import app.compound.QuariRixCompoundEntity
import app.database.IngredientDaoImpl
import app.ingredients.model.Ingredient
import app.json.adapters.StringListUtils
import app.mealplan.epoxy.MealPlanDensityModel
import app.model.entity.LearnEvent
import app.model.entity.LearnItemProgress
import dao.ProfileDaoImpl
import features.availability.FeaturesAvailabilityDaoImpl
import app.fasting.state.IndexedFlag
import learn.dao.LearnDaoImpl
import learn.dao.LearnEventDaoImpl
import com.veltelio.uniwell.databinding.VAdapterMealPlanDensityBinding
import app.ui2.performTapHaptic
import app.workout.entities.ContentItem
import app.workout.entities.ExerciseType
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * One instance is built per use, with id naming the branch. obj1 is nullable in the signature, but
 * every branch casts it to a non-null type, so a null there fails the cast.
 */
class DaoQueryLambda(
    val id: Int,
    val obj0: Any,
    val obj1: Any?
) : (Any?) -> Any? {

    /**
     * The when over id is the whole body, and every branch either returns or throws.
     */
    override fun invoke(param: Any?): Any? {
        when (id) {
            // Loads a single workout playing item by id, or null when there is none.
            0 -> {
            val conn0 = param as SQLiteConnection
            val id0 = obj0 as String
            val outer0 = obj1 as PlayingItemDaoImpl
            // LIMIT 1 keeps at most one row, and the single step() below reads only that row.
            val sql0 = "SELECT * FROM workout2_playing_item_entity WHERE id=? LIMIT 1"
            val stmt0 = conn0.prepare(sql0)
            try {
                // Placeholders are numbered from 1, so the id goes into the only ? of the query.
                stmt0.bindText(1, id0)
                // Columns are found by name, so their order in the table does not matter; a
                // missing column throws before any row is read.
                val _cursoridx0 = getColumnIndexOrThrow(stmt0, "id")
                val _cursoridx1 = getColumnIndexOrThrow(stmt0, "type")
                val _cursoridx2 = getColumnIndexOrThrow(stmt0, "image_url")
                val _cursoridx3 = getColumnIndexOrThrow(stmt0, "video_main_url")
                val _cursoridx4 = getColumnIndexOrThrow(stmt0, "voice_over_name_url")
                val _cursoridx5 = getColumnIndexOrThrow(stmt0, "voice_over_details_url")
                val _cursoridx6 = getColumnIndexOrThrow(stmt0, "name")
                val _cursoridx7 = getColumnIndexOrThrow(stmt0, "has_countdown")
                val _cursoridx8 = getColumnIndexOrThrow(stmt0, "set_units")
                val _cursoridx9 = getColumnIndexOrThrow(stmt0, "is_dark")
                val _cursoridx10 = getColumnIndexOrThrow(stmt0, "description")
                val _result0: ContentItem?
                if (stmt0.step()) {
                    val _tmpId0: String
                    // id, type and set_units are read with no isNull check, so they are treated as
                    // non-null columns.
                    _tmpId0 = stmt0.getText(_cursoridx0)
                    val _tmpType0: ContentItem.ExerciseKind
                    val _tmp = stmt0.getText(_cursoridx1)
                    // The stored text is turned into the enum by the DAO's own converter, which
                    // was passed in as obj1.
                    _tmpType0 = outer0.__ExerciseKind_stringToEnum(_tmp)
                    val _tmpImageUrl0: String?
                    if (stmt0.isNull(_cursoridx2)) {
                        _tmpImageUrl0 = null
                    } else {
                        _tmpImageUrl0 = stmt0.getText(_cursoridx2)
                    }
                    val _tmpVideoUrl0: String?
                    if (stmt0.isNull(_cursoridx3)) {
                        _tmpVideoUrl0 = null
                    } else {
                        _tmpVideoUrl0 = stmt0.getText(_cursoridx3)
                    }
                    val _tmpVoiceOverNameUrl0: String?
                    if (stmt0.isNull(_cursoridx4)) {
                        _tmpVoiceOverNameUrl0 = null
                    } else {
                        _tmpVoiceOverNameUrl0 = stmt0.getText(_cursoridx4)
                    }
                    val _tmpVoiceOverDetailsUrl0: String?
                    if (stmt0.isNull(_cursoridx5)) {
                        _tmpVoiceOverDetailsUrl0 = null
                    } else {
                        _tmpVoiceOverDetailsUrl0 = stmt0.getText(_cursoridx5)
                    }
                    val _tmpName0: String?
                    if (stmt0.isNull(_cursoridx6)) {
                        _tmpName0 = null
                    } else {
                        _tmpName0 = stmt0.getText(_cursoridx6)
                    }
                    val _tmpHasCountdown0: Boolean
                    // Booleans are stored as integers: 0 gives false and any other value gives
                    // true, so 2 also reads as true.
                    val _tmp_1 = stmt0.getLong(_cursoridx7).toInt()
                    _tmpHasCountdown0 = _tmp_1 != 0
                    val _tmpSetUnits0: ExerciseType
                    val _tmp_2 = stmt0.getText(_cursoridx8)
                    _tmpSetUnits0 = outer0.__ExerciseUnit_stringToEnum(_tmp_2)
                    val _tmpIsDark0: Boolean
                    val _tmp_3 = stmt0.getLong(_cursoridx9).toInt()
                    _tmpIsDark0 = _tmp_3 != 0
                    val _tmpDescription0: String?
                    if (stmt0.isNull(_cursoridx10)) {
                        _tmpDescription0 = null
                    } else {
                        _tmpDescription0 = stmt0.getText(_cursoridx10)
                    }
                    val _tmpAudioVoiceOvers0: List<String>
                    // The list argument is built by splitting the description text with
                    // StringListUtils; a null description is passed to it unchanged.
                    _tmpAudioVoiceOvers0 = StringListUtils.splitToStringList(_tmpDescription0)
                    _result0 = ContentItem(_tmpId0, _tmpType0, _tmpImageUrl0, _tmpVideoUrl0, _tmpVoiceOverNameUrl0, _tmpVoiceOverDetailsUrl0, _tmpName0, _tmpHasCountdown0, _tmpSetUnits0, _tmpIsDark0, _tmpAudioVoiceOvers0)
                } else {
                    _result0 = null
                }
                // Returning inside try still runs the finally, so the statement is closed on the
                // found path, on the not-found path, and when a read throws.
                return _result0
            } finally {
                stmt0.close()
            }
            }

            // Loads related rows into the given map.
            1 -> {
            val _map1 = param as ArrayMap<String, Any?>
            val _connection1 = obj1 as SQLiteConnection
            error("DaoQueryLambda kind 1: RelationshipDaoImpl.fetchRelationship is not in this program")
            }

            // Runs the statement with each key bound in order.
            2 -> {
            // Runs caller-supplied SQL: obj0 is the statement text and obj1 holds the keys to
            // bind, one per placeholder.
            val conn2 = param as SQLiteConnection
            val sql2 = obj0 as String
            val keys2 = obj1 as ArrayList<*>
            val stmt2 = conn2.prepare(sql2)
            try {
                // Keys are bound in list order, so with keys ["a", "b"] "a" goes to placeholder 1
                // and "b" to placeholder 2. An empty list binds nothing, and a key that is not a
                // String fails its cast.
                var index2 = 1
                for (key2 in keys2) {
                    stmt2.bindText(index2, key2 as String)
                    index2++
                }
                // A single step executes the statement and no result rows are read, so this suits
                // statements such as DELETE or UPDATE.
                stmt2.step()
            } finally {
                stmt2.close()
            }
            return Unit
            }

            // Loads a learn course by id, or null when there is none.
            3 -> {
            val conn3 = param as SQLiteConnection
            val courseId3 = obj0 as String
            val outer3 = obj1 as LearnDaoImpl
            // There is no LIMIT, but only the first row is read because step() is called once.
            val sql3 = "SELECT * FROM learn_courses WHERE id=?"
            val stmt3 = conn3.prepare(sql3)
            try {
                stmt3.bindText(1, courseId3)
                val _cursoridx11 = getColumnIndexOrThrow(stmt3, "id")
                val _cursoridx12 = getColumnIndexOrThrow(stmt3, "title")
                val _cursoridx13 = getColumnIndexOrThrow(stmt3, "type")
                val _cursoridx14 = getColumnIndexOrThrow(stmt3, "share_image_url")
                val _cursoridx15 = getColumnIndexOrThrow(stmt3, "cover_url")
                val _cursoridx16 = getColumnIndexOrThrow(stmt3, "status")
                val _cursoridx17 = getColumnIndexOrThrow(stmt3, "progress_total")
                val _cursoridx18 = getColumnIndexOrThrow(stmt3, "progress_completed")
                val _cursoridx19 = getColumnIndexOrThrow(stmt3, "next_lesson_id")
                val _cursoridx20 = getColumnIndexOrThrow(stmt3, "share_link")
                val _cursoridx21 = getColumnIndexOrThrow(stmt3, "description")
                val _cursoridx22 = getColumnIndexOrThrow(stmt3, "views_count")
                // Column names must match exactly, including the camel-case audioSupported.
                val _cursoridx23 = getColumnIndexOrThrow(stmt3, "audioSupported")
                val _result4: LearnItemProgress?
                if (stmt3.step()) {
                    val _tmpId4: String
                    _tmpId4 = stmt3.getText(_cursoridx11)
                    val _tmpTitle4: String
                    _tmpTitle4 = stmt3.getText(_cursoridx12)
                    val _tmpType4: String
                    _tmpType4 = stmt3.getText(_cursoridx13)
                    val _tmpShareImageUrl4: String?
                    if (stmt3.isNull(_cursoridx14)) {
                        _tmpShareImageUrl4 = null
                    } else {
                        _tmpShareImageUrl4 = stmt3.getText(_cursoridx14)
                    }
                    val _tmpCovered4: String?
                    if (stmt3.isNull(_cursoridx15)) {
                        _tmpCovered4 = null
                    } else {
                        _tmpCovered4 = stmt3.getText(_cursoridx15)
                    }
                    val _tmpStatus4: LearnItemProgress.LearnProgressState
                    val _tmp_4 = stmt3.getText(_cursoridx16)
                    // The status text is mapped through LearnDaoImpl.parseCourseStatus, which is
                    // called on the class rather than on the obj1 instance.
                    _tmpStatus4 = LearnDaoImpl.parseCourseStatus(_tmp_4)
                    val _tmpTotalProgress4: Int
                    // getLong(...).toInt() keeps only the low 32 bits, so a stored 4294967297
                    // would read as 1.
                    val _tmp_5 = stmt3.getLong(_cursoridx17).toInt()
                    _tmpTotalProgress4 = _tmp_5
                    val _tmpCompletedProgress4: Int
                    val _tmp_6 = stmt3.getLong(_cursoridx18).toInt()
                    _tmpCompletedProgress4 = _tmp_6
                    val _tmpNextLessonId4: String
                    // next_lesson_id is read without an isNull check, so it must be non-null in
                    // every matching row.
                    _tmpNextLessonId4 = stmt3.getText(_cursoridx19)
                    val _tmpShareLink4: String?
                    if (stmt3.isNull(_cursoridx20)) {
                        _tmpShareLink4 = null
                    } else {
                        _tmpShareLink4 = stmt3.getText(_cursoridx20)
                    }
                    val _tmpDescription4: String?
                    if (stmt3.isNull(_cursoridx21)) {
                        _tmpDescription4 = null
                    } else {
                        _tmpDescription4 = stmt3.getText(_cursoridx21)
                    }
                    val _tmpViewsCount4: Int?
                    if (stmt3.isNull(_cursoridx22)) {
                        _tmpViewsCount4 = null
                    } else {
                        val _tmp_7 = stmt3.getLong(_cursoridx22).toInt()
                        _tmpViewsCount4 = _tmp_7
                    }
                    val _tmpAudioSupported4: Boolean
                    val _tmp_8 = stmt3.getLong(_cursoridx23).toInt()
                    _tmpAudioSupported4 = _tmp_8 != 0
                    _result4 = LearnItemProgress(_tmpId4, _tmpTitle4, _tmpType4, _tmpShareImageUrl4, _tmpCovered4, _tmpStatus4, _tmpTotalProgress4, _tmpCompletedProgress4, _tmpNextLessonId4, _tmpShareLink4, _tmpDescription4, _tmpViewsCount4, _tmpAudioSupported4)
                } else {
                    _result4 = null
                }
                return _result4
            } finally {
                stmt3.close()
            }
            }

            // Inserts the learn event through the insert adapter.
            4 -> {
            val conn4 = param as SQLiteConnection
            val outer4 = obj0 as LearnEventDaoImpl
            val entity4 = obj1 as LearnEvent
            // The insert goes through the DAO's prebuilt insertAdapter on this branch's
            // connection, and nothing from it is returned.
            outer4.insertAdapter.insert(conn4, entity4)
            return Unit
            }

            // Passes the ingredient to the ingredient update adapter.
            5 -> {
            val conn5 = param as SQLiteConnection
            val outer5 = obj0 as IngredientDaoImpl
            val entity5 = obj1 as Ingredient
            // The DAO's updateIngredientAdapter writes the ingredient using the connection passed
            // as param.
            outer5.updateIngredientAdapter.handle(conn5, entity5)
            return Unit
            }

            // Loads related meal plan sections into the given map.
            6 -> {
            // Here param is the map to fill and obj1 is the connection, the reverse of the
            // database branches, where param is the connection.
            val _map6 = param as ArrayMap<String, QuariRixCompoundEntity?>
            val outer6 = obj0 as MealPlanDao2_Impl
            val _connection6 = obj1 as SQLiteConnection
            // Filling the map is handed to the meal plan DAO, which gets the connection and then
            // the map.
            outer6.fetchMealPlanSections(_connection6, _map6)
            return Unit
            }

            // Loads related rows into the given map.
            7 -> {
            val _map7 = param as ArrayMap<String, Any?>
            val outer7 = obj0 as ProfileDaoImpl
            val _connection7 = obj1 as SQLiteConnection
            error("DaoQueryLambda kind 7: ProfileDaoImpl.fetchProfileRelationship is not in this program")
            }

            // Describes a map entry as a "key" element and a "value" element.
            8 -> {
            val builder8 = param as ClassSerialDescriptorBuilder
            val keyDesc8 = obj0 as KSerializer<*>
            val valueDesc8 = obj1 as KSerializer<*>
            // Elements are added as key and then value, so they get indices 0 and 1 in the built
            // descriptor.
            builder8.element("key", keyDesc8.descriptor)
            builder8.element("value", valueDesc8.descriptor)
            return Unit
            }

            // Inserts the entity through the insert adapter.
            9 -> {
            val _connection9 = param as SQLiteConnection
            val _obj9 = obj0 as FeaturesAvailabilityDaoImpl
            val value9 = obj1 as IndexedFlag
            // This follows the same insert pattern as branch 4, using the insertion adapter held
            // by the features DAO.
            _obj9.__insertionAdapterOfIndexedFlag.insert(_connection9, value9)
            return Unit
            }

            // Track button click: haptic feedback, then the click callback if one is set.
            else -> {
            // Any id outside 0 to 9 lands here, so this is the path for id 10 and for any unknown
            // id.
            val v10 = param as android.view.View
            val holder10 = obj0 as VAdapterMealPlanDensityBinding
            val data10 = obj1 as MealPlanDensityModel
            // The haptic runs on the binding's root view, not on the clicked view passed as param.
            val tvCell10 = holder10.root
            tvCell10.performTapHaptic()
            // When onItemClick is null, only the haptic happens; otherwise the callback receives
            // the model's mealId.
            data10.onItemClick?.invoke(data10.mealId)
            return Unit
            }

        }
    }
}
