/*
 * Runs one of several small callback bodies, chosen by kind, using receiver and captured as the
 * values that body needs. Kinds 0, 2 and 3 run a DAO's insert adapter on the SQLiteConnection
 * passed as p1. Kind 1 queries that connection for one exercises row by id and returns an Exercise
 * or null. Kind 4 adds two element descriptors to a serial descriptor builder, kind 5 configures a
 * ButtonStyleBuilder from a guidance and a view, and kind 6 acts on a View. Any other kind returns
 * Unit. Callers must pass the types the chosen kind casts to, or a ClassCastException is thrown.
 */
package app.database.dao

import android.view.View
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.json.adapters.StringListUtils
import app.database.IngredientDaoImpl
import dao.WeightChartDaoImpl
import exercise.Exercise
import app.guidance.Guidance
import app.meal.ids.IngredientFavoriteRelation
import app.lesson.SlideGuidance
import fragment.lifecycle.viewLifecycle
import kj.ButtonStyleBuilder
import app.ui.util2.toBitmap
import app.ui.util2.getLocationInWindow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import workout.WorkoutCategory

// Several small lambdas share this class; kind selects which body runs
internal class ConnectionLambda(private val kind : Int,private val receiver : Any,private val captured : Any) : (Any?) -> Any? {

    /**
     * The result is whatever the chosen body yields: the adapter's id for kind 0, an Exercise or
     * null for kind 1, and Unit for kinds 4, 5 and 6 and for unknown kinds.
     */
    override operator fun invoke(p1: Any?): Any? = when(kind) {
        // Inserts the WorkoutCategory held in captured through PropertiesDao_Impl's insert adapter
        // on the given connection, and returns the id that adapter reports.
        0 -> (receiver as PropertiesDao_Impl).insertAdapter.insertAndReturnId(p1 as SQLiteConnection, captured as WorkoutCategory)
        1 -> {
                // For this kind, receiver is the exercise id string rather than a DAO, and
                // captured is not used.
                val _connection = p1 as SQLiteConnection
                val _sql: String = "SELECT * FROM exercises WHERE id=?"
                // The prepared statement is closed in the finally block, so it is released even
                // when a column lookup or a read throws.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // SQLite parameters are 1-based, so the single placeholder is index 1.
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, receiver as String)
                    // Column indexes are resolved by name once, before stepping.
                    // getColumnIndexOrThrow throws if the result lacks a named column, so renaming
                    // a column in the table breaks this query.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfImageUrl: Int =
                        getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfDescription: Int =
                        getColumnIndexOrThrow(_stmt,
                            "description"
                        )
                    val _columnIndexOfIsDark: Int = getColumnIndexOrThrow(_stmt,
                        "is_dark"
                    )
                    val _columnIndexOfSetUnits: Int = getColumnIndexOrThrow(_stmt,
                        "set_units"
                    )
                    val _columnIndexOfVideoStartUrl: Int =
                        getColumnIndexOrThrow(_stmt,
                            "video_start_url"
                        )
                    val _columnIndexOfVideoMainUrl: Int =
                        getColumnIndexOrThrow(_stmt,
                            "video_main_url"
                        )
                    val _columnIndexOfVoiceOverNameUrl: Int =
                        getColumnIndexOrThrow(_stmt, "voice_over_name_url")
                    val _columnIndexOfVoiceOverDetailsUrl: Int =
                        getColumnIndexOrThrow(_stmt, "voice_over_details_url")
                    val _columnIndexOfVoiceOverDurationUrl: Int =
                        getColumnIndexOrThrow(_stmt, "voice_over_duration_url")
                    // _result stays null when step() finds no row, so an unknown id yields null
                    // rather than an exception. Only the first matching row is read.
                    val _result: Exercise?
                    if (_stmt.step()) {
                        // id, name and set_units are read without an isNull check, so they are
                        // treated as non-null columns.
                        val _tmpId: String
                        _tmpId = _stmt.getText(index = _columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(index = _columnIndexOfName)
                        // Each nullable column is tested with isNull before getText, so a SQL NULL
                        // becomes a Kotlin null.
                        val _tmpImageUrl: String?
                        if (_stmt.isNull(index = _columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(index = _columnIndexOfImageUrl)
                        }
                        val _tmpDescription: String?
                        if (_stmt.isNull(index = _columnIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _stmt.getText(index = _columnIndexOfDescription)
                        }
                        // description is stored as a single text value and split into a list here;
                        // a null value is passed to the helper as is.
                        val _tmpDescription_1: List<String> =
                            StringListUtils.splitToStringList(_tmpDescription)
                        val _tmp: Int
                        // is_dark is stored as an integer, and any non-zero value reads as true:
                        // for example, 1 gives true and 0 gives false.
                        _tmp = _stmt.getLong(index = _columnIndexOfIsDark).toInt()
                        val _tmpIsDark: Boolean
                        _tmpIsDark = _tmp != 0
                        val _tmpSetUnits: String
                        _tmpSetUnits = _stmt.getText(index = _columnIndexOfSetUnits)
                        // set_units is stored as text and mapped back to the ExerciseType enum.
                        val _tmpSetUnits_1: Exercise.ExerciseType =
                            ExerciseDaoImpl.stringToType(_tmpSetUnits)
                        val _tmpVideoStartUrl: String?
                        if (_stmt.isNull(index = _columnIndexOfVideoStartUrl)) {
                            _tmpVideoStartUrl = null
                        } else {
                            _tmpVideoStartUrl = _stmt.getText(index = _columnIndexOfVideoStartUrl)
                        }
                        val _tmpVideoMainUrl: String?
                        if (_stmt.isNull(index = _columnIndexOfVideoMainUrl)) {
                            _tmpVideoMainUrl = null
                        } else {
                            _tmpVideoMainUrl = _stmt.getText(index = _columnIndexOfVideoMainUrl)
                        }
                        val _tmpVoiceOverNameUrl: String?
                        if (_stmt.isNull(index = _columnIndexOfVoiceOverNameUrl)) {
                            _tmpVoiceOverNameUrl = null
                        } else {
                            _tmpVoiceOverNameUrl = _stmt.getText(index =
                                _columnIndexOfVoiceOverNameUrl
                            )
                        }
                        val _tmpVoiceOverDetailsUrl: String?
                        if (_stmt.isNull(index = _columnIndexOfVoiceOverDetailsUrl)) {
                            _tmpVoiceOverDetailsUrl = null
                        } else {
                            _tmpVoiceOverDetailsUrl =
                                _stmt.getText(index = _columnIndexOfVoiceOverDetailsUrl)
                        }
                        val _tmpVoiceOverDurationUrl: String?
                        if (_stmt.isNull(index = _columnIndexOfVoiceOverDurationUrl)) {
                            _tmpVoiceOverDurationUrl = null
                        } else {
                            _tmpVoiceOverDurationUrl =
                                _stmt.getText(index = _columnIndexOfVoiceOverDurationUrl)
                        }
                        // Reached only when step() returned a row. All eleven columns map
                        // one-to-one onto the Exercise constructor's named arguments.
                        _result = Exercise(
                            id = _tmpId,
                            name = _tmpName,
                            imageUrl = _tmpImageUrl,
                            description = _tmpDescription_1,
                            isDark = _tmpIsDark,
                            setUnits = _tmpSetUnits_1,
                            videoStartUrl = _tmpVideoStartUrl,
                            videoMainUrl = _tmpVideoMainUrl,
                            voiceOverNameUrl = _tmpVoiceOverNameUrl,
                            voiceOverDetailsUrl = _tmpVoiceOverDetailsUrl,
                            voiceOverDurationUrl = _tmpVoiceOverDurationUrl
                        )
                    } else {
                        _result = null
                    }
                    // This is the value of the try block. The finally block still closes the
                    // statement before the value is returned.
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Inserts the favorite relation held in captured through IngredientDaoImpl's favorite
            // adapter on the given connection.
            2 -> (receiver as IngredientDaoImpl).favoriteInsertAdapter.insert(p1 as SQLiteConnection, captured as IngredientFavoriteRelation)
            // Passes the list held in captured to WeightChartDaoImpl's insert adapter on the given
            // connection.
            3 -> (receiver as WeightChartDaoImpl).insertAdapter.insert(p1 as SQLiteConnection, captured as ArrayList<Nothing>)
            4 -> {
                    (p1 as ClassSerialDescriptorBuilder).element("first", (receiver as KSerializer<*>).descriptor)
                    // p1 is already smart-cast to ClassSerialDescriptorBuilder by the cast in the
                    // previous statement.
                    p1.element("second", (captured as KSerializer<*>).descriptor)
                    Unit
                }
            5 -> {
                    (p1 as ButtonStyleBuilder).setGuidance((receiver as SlideGuidance).guidance)
                    p1.padding = 8
                    p1.textAppearance = 2132019806
                    // The cast here also smart-casts captured to View, so the next line can call
                    // getLocationInWindow on it directly.
                    p1.bitmap = (captured as View).toBitmap()
                    p1.location = captured.getLocationInWindow()
                    Unit
                }
            6 -> {
                    // The tooltip is logged (and its guidance would be shown) only for a visible
                    // view. In any other case nothing happens.
                    if ((p1 as View).visibility == View.VISIBLE) {
                        // RecipeFragment's analytics logged Event.TooltipGuidanceShown, then the
                        // add-to-plan guidance coroutine would run here; neither is settled.
                        captured as Guidance
                        error("ConnectionLambda kind 6: RecipeFragment (unsettled recipe screen) and app.recipe.ui.ShowAddToPlanGuidanceCoroutine are not in this program")
                    }
                    Unit
                }
            // The chat SDK's own answer callback (internal to the SDK): nothing to run here.
            else -> Unit
        }
}
