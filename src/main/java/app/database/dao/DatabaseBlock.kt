/*
 * Bundles several unrelated single-argument actions into one Function1. The integer branch fixed
 * at construction selects the action, and owner and captured are cast to whatever that branch
 * needs. Branches 0 through 8 work on an SQLite connection. They either read rows into entities
 * through Room's column lookup or hand a captured entity to a DAO's insert, upsert or update
 * adapter. Branch 9 forwards a switch toggle to a reminder controller, and branch 10 reacts to an
 * app update state for the splash screen. Any other branch cancels a network call once its
 * continuation is cancelled. A cast throws when the passed values do not match the branch.
 */
package app.database.dao

import app.login3.ActionRunner
import app.analytics.model.AnalyticsEvent
import app.analytics3.UserPropertyEntity
import app.database.FavoriteQuariRixDaoImpl
import app.database.MealPlanDao_Impl
import app.ingredients.model.EatingGroupRef
import app.mealplan.model.EatingGroupProfile
import app.meal.ids.EatingGroupRelation
import app.json.adapters.StringListUtils
import app.model.entity.LearnCategorizedContent
import app.model.entity.LessonShortEntity
import exercise.Exercise
import app.splash2.CheckForUpdatesCoroutine
import app.splash2.SplashViewModel
import app.storage.ServerAnalyticsDaoImpl
import appupdate.UpdateState
import app.workout.entities.Workout2Entity
import com.veltelio.uniwell.domain.models.Reminder
import com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller.ReminderScheduleController
import learn.dao.LearnDaoImpl
import dao.ProfileDaoImpl
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Runs one of several captured database operations or callbacks, chosen by [branch].
 */
class DatabaseBlock(val branch: Int, val owner: Any?, val captured: Any?) : Function1<Any?, Any?> {

    /**
     * Fixes branch to 10, so an instance built this way always runs the update-state handler;
     * owner is the token later passed to ActionRunner or onUpdateCheckFinished.
     */
    constructor(captured: SplashViewModel, owner: String) : this(10, owner, captured)

    /**
     * Returns the branch's result: an entity or list read from the database, an inserted row id,
     * the value of a forwarded call, or Unit for branches that only cause side effects.
     */
    override fun invoke(p0: Any?): Any? {
        when (branch) {
            0 -> {
                // Looks up one exercise by id, with owner holding the id string that is bound to
                // the query's single placeholder.
                val _connection = (p0 as androidx.sqlite.SQLiteConnection)
                val _exerciseId = (owner as String)
                val _dao = (captured as ExerciseDaoImpl)
                val _stmt = _connection.prepare("SELECT * FROM exercises WHERE id=?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, _exerciseId)
                    // Column positions are resolved by name from the prepared statement, so
                    // getColumnIndexOrThrow throws if the result lacks any of these columns.
                    val _columnIndexOfId = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = androidx.room.util.getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfImageUrl = androidx.room.util.getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfDescription = androidx.room.util.getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfIsDark = androidx.room.util.getColumnIndexOrThrow(_stmt, "is_dark")
                    val _columnIndexOfSetUnits = androidx.room.util.getColumnIndexOrThrow(_stmt, "set_units")
                    val _columnIndexOfVideoStartUrl = androidx.room.util.getColumnIndexOrThrow(_stmt, "video_start_url")
                    val _columnIndexOfVideoMainUrl = androidx.room.util.getColumnIndexOrThrow(_stmt, "video_main_url")
                    val _columnIndexOfVoiceOverNameUrl = androidx.room.util.getColumnIndexOrThrow(_stmt, "voice_over_name_url")
                    val _columnIndexOfVoiceOverDetailsUrl = androidx.room.util.getColumnIndexOrThrow(_stmt, "voice_over_details_url")
                    val _columnIndexOfVoiceOverDurationUrl = androidx.room.util.getColumnIndexOrThrow(_stmt, "voice_over_duration_url")
                    // _result stays null when step finds no row; otherwise only the first matching
                    // row is read into an Exercise.
                    val _result: Exercise?
                    if (_stmt.step()) {
                        val _tmpId: String
                        val _tmpName: String
                        val _tmpImageUrl: String?
                        val _tmpDescription: List<String>
                        val _tmpIsDark: Boolean
                        val _tmpSetUnits: Exercise.ExerciseType
                        val _tmpVideoStartUrl: String?
                        val _tmpVideoMainUrl: String?
                        val _tmpVoiceOverNameUrl: String?
                        val _tmpVoiceOverDetailsUrl: String?
                        val _tmpVoiceOverDurationUrl: String?
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        // Nullable columns are checked with isNull before getText, so an SQL NULL
                        // becomes a Kotlin null; id, name and set_units are read without this
                        // check.
                        if (_stmt.isNull(_columnIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        val _tmpDescriptionText: String?
                        if (_stmt.isNull(_columnIndexOfDescription)) {
                            _tmpDescriptionText = null
                        } else {
                            _tmpDescriptionText = _stmt.getText(_columnIndexOfDescription)
                        }
                        // The description text, which may be null, is turned into a list by
                        // StringListUtils.splitToStringList.
                        _tmpDescription = StringListUtils.splitToStringList(_tmpDescriptionText)
                        val _tmp: Int
                        // is_dark is stored as an integer: 0 maps to false and any other value,
                        // such as 1, maps to true.
                        _tmp = _stmt.getLong(_columnIndexOfIsDark).toInt()
                        _tmpIsDark = (_tmp) != 0
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfSetUnits)
                        // The set_units text is mapped to an Exercise.ExerciseType by
                        // ExerciseDaoImpl.stringToType.
                        _tmpSetUnits = ExerciseDaoImpl.stringToType(_tmp_1)
                        if (_stmt.isNull(_columnIndexOfVideoStartUrl)) {
                            _tmpVideoStartUrl = null
                        } else {
                            _tmpVideoStartUrl = _stmt.getText(_columnIndexOfVideoStartUrl)
                        }
                        if (_stmt.isNull(_columnIndexOfVideoMainUrl)) {
                            _tmpVideoMainUrl = null
                        } else {
                            _tmpVideoMainUrl = _stmt.getText(_columnIndexOfVideoMainUrl)
                        }
                        if (_stmt.isNull(_columnIndexOfVoiceOverNameUrl)) {
                            _tmpVoiceOverNameUrl = null
                        } else {
                            _tmpVoiceOverNameUrl = _stmt.getText(_columnIndexOfVoiceOverNameUrl)
                        }
                        if (_stmt.isNull(_columnIndexOfVoiceOverDetailsUrl)) {
                            _tmpVoiceOverDetailsUrl = null
                        } else {
                            _tmpVoiceOverDetailsUrl = _stmt.getText(_columnIndexOfVoiceOverDetailsUrl)
                        }
                        if (_stmt.isNull(_columnIndexOfVoiceOverDurationUrl)) {
                            _tmpVoiceOverDurationUrl = null
                        } else {
                            _tmpVoiceOverDurationUrl = _stmt.getText(_columnIndexOfVoiceOverDurationUrl)
                        }
                        // Constructor arguments follow the column order read above, from id
                        // through voice_over_duration_url.
                        _result = Exercise(_tmpId, _tmpName, _tmpImageUrl, _tmpDescription, _tmpIsDark, _tmpSetUnits, _tmpVideoStartUrl, _tmpVideoMainUrl, _tmpVoiceOverNameUrl, _tmpVoiceOverDetailsUrl, _tmpVoiceOverDurationUrl)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // Closing in finally releases the prepared statement on both the return path
                    // and any exception thrown while reading.
                    _stmt.close()
                }
            }
            1 -> {
                // insertAndReturnId returns the new row's id from WorkoutDaoImpl's insertion
                // adapter for the captured Workout2Entity.
                return (owner as WorkoutDaoImpl).__insertionAdapterOfWorkout2Entity.insertAndReturnId((p0 as androidx.sqlite.SQLiteConnection),
                        (captured as Workout2Entity))
            }
            2 -> {
                // Upserts the captured analytics event, inserting it or updating the existing row,
                // and returns the adapter's result.
                return (owner as ServerAnalyticsDaoImpl).__upsertionAdapterOfAnalyticsEvent.upsert((p0 as androidx.sqlite.SQLiteConnection),
                        (captured as AnalyticsEvent))
            }
            3 -> {
                // Branches 3 and 4 use two different upsert adapters of the same LearnDaoImpl, one
                // for LessonShortEntity and one for LearnCategorizedContent.
                return (owner as LearnDaoImpl).__upsertionAdapterOfLessonShortEntity.upsert((p0 as androidx.sqlite.SQLiteConnection), (captured as LessonShortEntity))
            }
            4 -> {
                return (owner as LearnDaoImpl).__upsertionAdapterOfLearnCategorizedContent.upsert((p0 as androidx.sqlite.SQLiteConnection),
                        (captured as LearnCategorizedContent))
            }
            5 -> {
                (owner as FavoriteQuariRixDaoImpl).eatingGroupRelationInsertAdapter.insert((p0 as androidx.sqlite.SQLiteConnection), (captured as EatingGroupRelation))
                // Returns Unit explicitly because the insert adapter's result is not passed back
                // to the caller.
                return Unit
            }
            // Applies MealPlanDao_Impl's update adapter to the captured EatingGroupRef and
            // discards its return value.
            6 -> {
                (owner as MealPlanDao_Impl).mealPlanSettingsUpdateAdapter.handle((p0 as androidx.sqlite.SQLiteConnection), (captured as EatingGroupRef))
                return Unit
            }
            7 -> {
                // Argument roles are swapped here: the connection comes from captured, and the
                // invocation argument is the key-to-profile map that loadMealPlanSettings fills.
                // The unchecked cast is needed because generic map types are erased at runtime.
                @Suppress("UNCHECKED_CAST")
                (owner as ProfileDaoImpl).loadMealPlanSettings((captured as androidx.sqlite.SQLiteConnection), (p0 as androidx.collection.ArrayMap<String, EatingGroupProfile?>))
                return Unit
            }
            8 -> {
                // Runs the caller-supplied SQL held in owner and binds each property key from
                // captured to consecutive placeholders starting at 1. The SQL must contain one
                // placeholder per key, so three keys bind indexes 1, 2 and 3.
                val _connection = (p0 as androidx.sqlite.SQLiteConnection)
                val _sql = (owner as String)
                val _propertyKeys = (captured as List<String>)
                val _stmt = _connection.prepare(_sql)
                try {
                    var _argIndex = 1
                    for (_item in _propertyKeys) {
                        _stmt.bindText(_argIndex, _item)
                        _argIndex++
                    }
                    val _columnIndexOfPropertyKey = androidx.room.util.getColumnIndexOrThrow(_stmt, "property_key")
                    val _columnIndexOfPropertyValue = androidx.room.util.getColumnIndexOrThrow(_stmt, "property_value")
                    // Every returned row becomes one UserPropertyEntity; when nothing matches, the
                    // result is an empty list rather than null.
                    val _result: MutableList<UserPropertyEntity> = ArrayList<UserPropertyEntity>()
                    while (_stmt.step()) {
                        val _item_1: UserPropertyEntity
                        val _tmpPropertyKey: String
                        _tmpPropertyKey = _stmt.getText(_columnIndexOfPropertyKey)
                        val _tmpPropertyValue: String
                        _tmpPropertyValue = _stmt.getText(_columnIndexOfPropertyValue)
                        _item_1 = UserPropertyEntity(_tmpPropertyKey, _tmpPropertyValue)
                        _result.add(_item_1)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            9 -> {
                // The toggle state arrives as a nullable Boolean and is passed unchanged, together
                // with the captured Reminder, to ReminderScheduleController.invokeSwitch.
                val _enabled = (p0 as Boolean?)
                return ReminderScheduleController.invokeSwitch((owner as ReminderScheduleController), (captured as Reminder), _enabled)
            }
            10 -> {
                // Maps each UpdateState to one splash-screen action. The object states are
                // compared with ==, while Failed is matched with is because it carries a
                // throwable.
                val _state = (p0 as UpdateState)
                val _controller = (captured as SplashViewModel)
                val _token = (owner as String)
                val updateManager = _controller.updateManager
                when {
                    _state == UpdateState.UpdateAvailable -> {
                        timber.log.Timber.d("Updates available")
                        // When an update exists, the update manager starts it with an ActionRunner
                        // carrying the controller and token. A CheckForUpdatesCoroutine is also
                        // launched in viewModelScope, so it is cancelled when the view model is
                        // cleared.
                        updateManager.startUpdate(ActionRunner(3, _controller, _token))
                        _controller.viewModelScope.launch(block =
                                CheckForUpdatesCoroutine(_controller))
                    }
                    else -> {
                        when {
                            _state == UpdateState.Downloaded -> {
                                timber.log.Timber.d("Updates ready to install")
                                // A downloaded update is installed through completeUpdate;
                                // onUpdateCheckFinished is not called on this path.
                                updateManager.completeUpdate()
                            }
                            else -> {
                                when {
                                    _state == UpdateState.NoUpdate -> {
                                        timber.log.Timber.d("No updates")
                                        // NoUpdate and Failed both end the check by passing the
                                        // token to onUpdateCheckFinished, so both outcomes report
                                        // completion the same way.
                                        _controller.onUpdateCheckFinished(_token)
                                    }
                                    else -> {
                                        when {
                                            // Failed logs its throwable and message before
                                            // finishing; any other UpdateState subtype falls
                                            // through to NoWhenBranchMatchedException.
                                            _state is UpdateState.Failed -> {
                                                val _error = _state.throwable
                                                timber.log.Timber.e(_error, "Update error: ${_error.message}")
                                                _controller.onUpdateCheckFinished(_token)
                                            }
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Default for every other branch number: owner is a continuation and captured a
                // Retrofit call. If the continuation is already cancelled, the call is cancelled
                // too; otherwise nothing happens.
                val _job = (owner as kotlinx.coroutines.CancellableContinuation<*>)
                val _call = (captured as retrofit2.Call<*>)
                if (_job.isCancelled) {
                    _call.cancel()
                }
                return Unit
            }
        }
    }
}
