/*
 * Adapts eleven unrelated one-argument callbacks to a single Function1 type. Each
 * DispatchingLambda holds a target object and a functionId, and invoke uses the id to pick one
 * private static body, which casts the target and the argument to the types it needs. The bodies
 * include ones that start Google sign-in for SocialLoginFragment, fill the SwapSearchFragment
 * search box and load the single stored profile with its relations through ProfileDaoImpl. Others
 * forward values to an EventFunctionReference, a CarouselState, a WeightHistoryFragment and a
 * CreateUserAnimationDialog. The only state is the two constructor values, both val, so an
 * instance always runs the same body.
 */
package app.navigation.builders

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics.Analytics
import app.analytics.events2.AuthProvider
import app.analytics.events2.SignInMethodButtonPressed
import dao.ProfileDaoImpl
import app.ingredients.model.ProfileEntity
import app.mealplan.model.EatingGroupProfile
import app.journal.Achievement
import app.journal.Profile
import app.journal.WeightEntry
import app.compound.ProfileCompoundEntity
import subscription.SubscriptionContainer
import nutrition.AmountType
import app.units2.UnitSystem
import app.profile.model.WeightProfileState
import app.fasting.onboarding.CarouselState
import fasting.result2.FastingResultAction
import logging.ErrorLogger
import app.rive.runtime.kotlin.core.RiveEvent
import app.ui2.clearSearchFocus
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.fasting.result.fragment.EventFunctionReference
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.WeightHistoryFragment
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import com.veltelio.uniwell.presentation.quiz.dialog.CreateUserAnimationDialog
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import androidx.compose.foundation.lazy.LazyListScope

/**
 * target is the object a body acts on and is cast separately in each body, so its required type
 * depends on functionId; for example id 5 needs a WeightHistoryFragment and id 9 a
 * CreateUserAnimationDialog. A mismatch is not caught at construction and only surfaces as a
 * failed cast when invoke runs.
 */
class DispatchingLambda(
    val target: Any?,
    val functionId: Int
) : Function1<Any?, Any?> {

    /**
     * The result is whatever the chosen body returns: a ProfileCompoundEntity or null for id 2,
     * and Unit for the bodies declared without a return type, such as ids 1, 3, 4, 5, 9 and the
     * default branch.
     */
    override fun invoke(p1: Any?): Any? {
        // functionId selects which of the merged lambda bodies runs.
        return when (functionId) {
            // Each cast of p1 throws when the value is null or of another type, so, for example,
            // id 3 given a Float fails before dispatch_3 runs.
            0 -> dispatch_0(target, p1 as Bundle)
            1 -> dispatch_1(target, p1 as View)
            2 -> dispatch_2(target, p1 as androidx.sqlite.SQLiteConnection)
            3 -> dispatch_3(target, p1 as Int)
            4 -> dispatch_4(target, p1 as RiveEvent)
            5 -> dispatch_5(target, p1 as Int)
            6 -> dispatch_6(target, p1 as coil.compose.AsyncImagePainter.State.Success)
            7 -> dispatch_7(target, p1 as LazyListScope)
            8 -> dispatch_8(target, p1 as ConsultationsPaywallScreenSource)
            // Ids 0 through 9 are matched exactly. Any other id, such as 10, 42 or -1, falls
            // through to dispatch_10 and so needs a String argument.
            9 -> dispatch_9(target, p1 as Float)
            else -> dispatch_10(target, p1 as String)
        }
    }

    /**
     * Each body takes the target as an untyped _this and casts it as its first step, so that cast
     * is the only check that the target suits the body.
     */
    companion object {
        @JvmStatic
        private fun dispatch_0(_this: Any?, p1: Bundle): Any? {
            // Navigation-compose's own lambda (NavHostControllerKt NavControllerSaver$lambda$6), merged here by the optimizer; the served library keeps its copy.
            error("Navigation-compose lambda: the served library keeps it (NavHostControllerKt.NavControllerSaver\$lambda\$6, private)")
        }

        /**
         * Starts Google sign-in from a SocialLoginFragment and ignores the View argument. It first
         * raises the view model's loading flag and logs the button press, then builds sign-in
         * options and a client bound to the hosting activity. It signs the client out and finally
         * launches the sign-in intent through loginLauncher, whose callback receives the outcome.
         */
        @JvmStatic
        private fun dispatch_1(_this: Any?, p1: View) {
            (_this as SocialLoginFragment).run {
                with(viewModel) {
                    // signUp true means a first registration. In that case only the loading flag
                    // is set and no SignInMethodButtonPressed event is logged; the event goes out
                    // only for sign-in, tagged with the Google provider's analytics value.
                    val isFirstAuth = navArgs.signUp
                    // The flag is raised before any of the sign-in setup below runs, so it is
                    // already true if a later step throws.
                    loadingFlow.value = true
                    if (!isFirstAuth) {
                        analytics.logEvent(
                            SignInMethodButtonPressed,
                            mapOf("authorizationMethod" to AuthProvider.GOOGLE.analyticsValue)
                        )
                    }
                }
                // The web client id comes from resources so the sign-in request returns an id
                // token for this backend.
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build()
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this body must run while the fragment is attached.
                val client = GoogleSignIn.getClient(requireActivity(), options)
                // A failure here is logged and swallowed so the sign-in flow still launches the
                // intent.
                try {
                    // signOut returns a Task that is not awaited here, so the intent is launched
                    // without waiting for the sign-out to finish.
                    client.signOut()
                } catch (e2: Exception) {
                    ErrorLogger.log(e2)
                }
                loginLauncher.launch(client.signInIntent)
            }
        }

        /**
         * Applies the String as the SwapSearchFragment search query. It logs SwapSearchStarted
         * first, then writes the text into the SearchView and clears its focus.
         */
        @JvmStatic
        private fun dispatch_10(_this: Any?, p1: String) {
            _this as SwapSearchFragment
            // with makes the analytics instance the receiver, so trackEvent gets it as this.
            with(_this.analytics) {
                Analytics.AnalyticsLogger.trackEvent(this, Event.SwapSearchStarted)
            }
            val searchView = _this.binding.searchView
            // The false flag sets the text without submitting it, so no query-submit listener is
            // triggered by this call.
            searchView.setQuery(p1, false)
            searchView.clearSearchFocus()
        }

        /**
         * Reads the one row of profiles and assembles it with six related collections into a
         * ProfileCompoundEntity, or returns null when the table is empty. It steps the statement
         * twice. The first pass only collects the row's id as a key in six maps. The statement is
         * then reset, six ProfileDaoImpl loaders fill those maps over the same connection, and a
         * second step reads the columns and looks the relations up by id. Closing in finally
         * releases the statement on the null path and when a conversion or a missing relation
         * throws.
         */
        @JvmStatic
        private fun dispatch_2(_this: Any?, p1: androidx.sqlite.SQLiteConnection): Any? {
            _this as ProfileDaoImpl
            // With LIMIT 1 each map holds at most one key and the method yields at most one
            // result. An empty table leaves every map empty, and the loaders are still called with
            // those empty maps.
            val _stmt = p1.prepare("SELECT * FROM profiles LIMIT 1")
            try {
                // All column indexes are resolved before stepping. getColumnIndexOrThrow throws
                // when a column is absent from the result, so a renamed or dropped column fails
                // here before any row is read.
                val _cursorIndexOfId = androidx.room.util.getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfCaloriesAmount =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "calories_amount")
                val _cursorIndexOfCaloriesAmountType =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "calories_amount_type")
                val _cursorIndexOfWeightAmount = androidx.room.util.getColumnIndexOrThrow(_stmt, "weight_amount")
                val _cursorIndexOfWeightAmountType =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "weight_amount_type")
                val _cursorIndexOfHeightAmount = androidx.room.util.getColumnIndexOrThrow(_stmt, "height_amount")
                val _cursorIndexOfHeightAmountType =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "height_amount_type")
                val _cursorIndexOfStartingWeightAmount =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "starting_weight_amount")
                val _cursorIndexOfStartingWeightAmountType =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "starting_weight_amount_type")
                val _cursorIndexOfTargetWeightAmount =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "target_weight_amount")
                val _cursorIndexOfTargetWeightAmountType =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "target_weight_amount_type")
                val _cursorIndexOfWaterAmount = androidx.room.util.getColumnIndexOrThrow(_stmt, "water_amount")
                val _cursorIndexOfWaterAmountType =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "water_amount_type")
                val _cursorIndexOfEmail = androidx.room.util.getColumnIndexOrThrow(_stmt, "email")
                val _cursorIndexOfBmi = androidx.room.util.getColumnIndexOrThrow(_stmt, "bmi")
                val _cursorIndexOfBmiLabel = androidx.room.util.getColumnIndexOrThrow(_stmt, "bmi_label")
                val _cursorIndexOfName = androidx.room.util.getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfAge = androidx.room.util.getColumnIndexOrThrow(_stmt, "age")
                val _cursorIndexOfLocale = androidx.room.util.getColumnIndexOrThrow(_stmt, "locale")
                val _cursorIndexOfRegion = androidx.room.util.getColumnIndexOrThrow(_stmt, "region")
                val _cursorIndexOfRegistrationDate =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "registration_date")
                val _cursorIndexOfMeasurementUnit =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "measurement_unit")
                val _cursorIndexOfWorkoutsTotalDuration =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "workouts_total_duration")
                val _cursorIndexOfWorkoutsTotalCount =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "workouts_total_count")
                val _cursorIndexOfWorkoutsLatestStreak =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "workouts_latest_streak")
                val _cursorIndexOfMealPlanPaid =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "meal_plan_paid")
                val _cursorIndexOfWorkoutPaid =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "workout_paid")
                val _cursorIndexOfWorkoutDurationDays =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "workout_duration_days")
                val _cursorIndexOfAnimalFoodPreference =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "animal_food_preference")
                val _cursorIndexOfEssentialWeightAmount =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "essential_weight_amount")
                val _cursorIndexOfEssentialWeightAmountType =
                    androidx.room.util.getColumnIndexOrThrow(_stmt, "essential_weight_amount_type")
                val _cursorIndexOfTimezone = androidx.room.util.getColumnIndexOrThrow(_stmt, "timezone")
                val _cursorIndexOfGender = androidx.room.util.getColumnIndexOrThrow(_stmt, "gender")
                // The maps are keyed by profile id. List relations get an empty ArrayList per key,
                // so a profile with no related rows still yields an empty list. The two
                // single-object relations start as null.
                val _collectionWeightHistory =
                    androidx.collection.ArrayMap<String, MutableList<WeightEntry>>()
                val _collectionMealPlan = androidx.collection.ArrayMap<String, ProfileEntity?>()
                val _collectionMealPlanSettings =
                    androidx.collection.ArrayMap<String, EatingGroupProfile?>()
                val _collectionAchievements =
                    androidx.collection.ArrayMap<String, MutableList<Achievement>>()
                val _collectionWeightGoals =
                    androidx.collection.ArrayMap<String, MutableList<WeightProfileState>>()
                val _collectionSubscriptions =
                    androidx.collection.ArrayMap<String, MutableList<SubscriptionContainer>>()
                while (_stmt.step()) {
                    val _tmpKey = _stmt.getText(_cursorIndexOfId)
                    // The containsKey guard keeps an existing list rather than replacing it if an
                    // id repeats; with LIMIT 1 only one id ever arrives.
                    if (!_collectionWeightHistory.containsKey(_tmpKey)) {
                        _collectionWeightHistory.put(_tmpKey, ArrayList())
                    }
                    val _tmpKey_1 = _stmt.getText(_cursorIndexOfId)
                    // Single-object relations are put unconditionally; a null value marks the id
                    // for the loader to fill.
                    _collectionMealPlan.put(_tmpKey_1, null)
                    val _tmpKey_2 = _stmt.getText(_cursorIndexOfId)
                    _collectionMealPlanSettings.put(_tmpKey_2, null)
                    val _tmpKey_3 = _stmt.getText(_cursorIndexOfId)
                    if (!_collectionAchievements.containsKey(_tmpKey_3)) {
                        _collectionAchievements.put(_tmpKey_3, ArrayList())
                    }
                    val _tmpKey_4 = _stmt.getText(_cursorIndexOfId)
                    if (!_collectionWeightGoals.containsKey(_tmpKey_4)) {
                        _collectionWeightGoals.put(_tmpKey_4, ArrayList())
                    }
                    val _tmpKey_5 = _stmt.getText(_cursorIndexOfId)
                    if (!_collectionSubscriptions.containsKey(_tmpKey_5)) {
                        _collectionSubscriptions.put(_tmpKey_5, ArrayList())
                    }
                }
                // reset rewinds the statement so the same row can be stepped again after the
                // loaders have used the connection.
                _stmt.reset()
                // The loaders must run between the reset and the second step so the maps are
                // filled before the lookups further down read them.
                _this.loadWeightHistory(p1, _collectionWeightHistory)
                _this.loadMealPlans(p1, _collectionMealPlan)
                _this.loadMealPlanSettings(p1, _collectionMealPlanSettings)
                _this.loadAchievementsByProfile(p1, _collectionAchievements)
                _this.loadWeightGoals(p1, _collectionWeightGoals)
                _this.loadSubscriptions(p1, _collectionSubscriptions)
                val _result: ProfileCompoundEntity?
                if (_stmt.step()) {
                    val _tmpProfile: Profile
                    val _tmpId: String
                    _tmpId = _stmt.getText(_cursorIndexOfId)
                    val _tmpCaloriesAmount: Double
                    _tmpCaloriesAmount = _stmt.getDouble(_cursorIndexOfCaloriesAmount)
                    val _tmpCaloriesAmountType: AmountType
                    _tmpCaloriesAmountType = ProfileDaoImpl.toMeasureType(_stmt.getText(_cursorIndexOfCaloriesAmountType))
                    val _tmpWeightAmount: Double
                    _tmpWeightAmount = _stmt.getDouble(_cursorIndexOfWeightAmount)
                    val _tmpWeightAmountType: AmountType
                    _tmpWeightAmountType = ProfileDaoImpl.toMeasureType(_stmt.getText(_cursorIndexOfWeightAmountType))
                    val _tmpHeightAmount: Double
                    _tmpHeightAmount = _stmt.getDouble(_cursorIndexOfHeightAmount)
                    val _tmpHeightAmountType: AmountType
                    _tmpHeightAmountType = ProfileDaoImpl.toMeasureType(_stmt.getText(_cursorIndexOfHeightAmountType))
                    val _tmpStartingWeightAmount: Double
                    _tmpStartingWeightAmount = _stmt.getDouble(_cursorIndexOfStartingWeightAmount)
                    val _tmpStartingWeightAmountType: AmountType
                    _tmpStartingWeightAmountType = ProfileDaoImpl.toMeasureType(_stmt.getText(_cursorIndexOfStartingWeightAmountType))
                    val _tmpTargetWeightAmount: Double
                    _tmpTargetWeightAmount = _stmt.getDouble(_cursorIndexOfTargetWeightAmount)
                    val _tmpTargetWeightAmountType: AmountType
                    _tmpTargetWeightAmountType = ProfileDaoImpl.toMeasureType(_stmt.getText(_cursorIndexOfTargetWeightAmountType))
                    val _tmpWaterAmount: Double
                    _tmpWaterAmount = _stmt.getDouble(_cursorIndexOfWaterAmount)
                    val _tmpWaterAmountType: AmountType
                    _tmpWaterAmountType = ProfileDaoImpl.toMeasureType(_stmt.getText(_cursorIndexOfWaterAmountType))
                    val _tmpEmail: String
                    _tmpEmail = _stmt.getText(_cursorIndexOfEmail)
                    val _tmpBmi: Double
                    _tmpBmi = _stmt.getDouble(_cursorIndexOfBmi)
                    val _tmpBmiLabel: String
                    _tmpBmiLabel = _stmt.getText(_cursorIndexOfBmiLabel)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_cursorIndexOfName)
                    val _tmpAge: Int
                    // age is read as a Long and narrowed with toInt, which keeps the low 32 bits;
                    // for example 4294967326 becomes 30.
                    _tmpAge = _stmt.getLong(_cursorIndexOfAge).toInt()
                    val _tmpLocale: String
                    _tmpLocale = _stmt.getText(_cursorIndexOfLocale)
                    val _tmpRegion: String
                    _tmpRegion = _stmt.getText(_cursorIndexOfRegion)
                    val _tmpRegistrationDate: String
                    _tmpRegistrationDate = _stmt.getText(_cursorIndexOfRegistrationDate)
                    val _tmpMeasurementUnit: UnitSystem
                    val _tmp: String
                    _tmp = _stmt.getText(_cursorIndexOfMeasurementUnit)
                    // Only the exact strings Imperial and Metric are accepted. Any other text,
                    // including lowercase metric, throws IllegalArgumentException, which leaves
                    // the method after finally closes the statement.
                    _tmpMeasurementUnit = when (_tmp) {
                        "Imperial" -> UnitSystem.Imperial
                        "Metric" -> UnitSystem.Metric
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
                    }
                    val _tmpWorkoutsTotalDuration: Long
                    _tmpWorkoutsTotalDuration = _stmt.getLong(_cursorIndexOfWorkoutsTotalDuration)
                    val _tmpWorkoutsTotalCount: Long
                    _tmpWorkoutsTotalCount = _stmt.getLong(_cursorIndexOfWorkoutsTotalCount)
                    val _tmpWorkoutsLatestStreak: Long
                    _tmpWorkoutsLatestStreak = _stmt.getLong(_cursorIndexOfWorkoutsLatestStreak)
                    val _tmpMealPlanPaid: Boolean
                    // Booleans are stored as integers, and any nonzero value after narrowing is
                    // true. Because of toInt, a stored 4294967296 narrows to 0 and reads as false.
                    _tmpMealPlanPaid = _stmt.getLong(_cursorIndexOfMealPlanPaid).toInt() != 0
                    val _tmpWorkoutPaid: Boolean
                    _tmpWorkoutPaid = _stmt.getLong(_cursorIndexOfWorkoutPaid).toInt() != 0
                    val _tmpWorkoutDurationDays: Int
                    _tmpWorkoutDurationDays = _stmt.getLong(_cursorIndexOfWorkoutDurationDays).toInt()
                    val _tmpAnimalFoodPreference: Profile.Diet
                    _tmpAnimalFoodPreference = ProfileDaoImpl.toDiet(_stmt.getText(_cursorIndexOfAnimalFoodPreference))
                    val _tmpEssentialWeightAmount: Double
                    _tmpEssentialWeightAmount = _stmt.getDouble(_cursorIndexOfEssentialWeightAmount)
                    val _tmpEssentialWeightAmountType: AmountType
                    _tmpEssentialWeightAmountType = ProfileDaoImpl.toMeasureType(_stmt.getText(_cursorIndexOfEssentialWeightAmountType))
                    val _tmpTimezone: String?
                    _tmpTimezone = _stmt.getText(_cursorIndexOfTimezone)
                    val _tmpGender: Profile.Gender
                    _tmpGender = ProfileDaoImpl.toGender(_stmt.getText(_cursorIndexOfGender))
                    _tmpProfile = Profile(_tmpId,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpWeightAmount,_tmpWeightAmountType,_tmpHeightAmount,
                        _tmpHeightAmountType,_tmpStartingWeightAmount,_tmpStartingWeightAmountType,_tmpTargetWeightAmount,_tmpTargetWeightAmountType,
                        _tmpWaterAmount,_tmpWaterAmountType,_tmpEmail,_tmpBmi,_tmpBmiLabel,_tmpName,_tmpAge,_tmpLocale,_tmpRegion,_tmpRegistrationDate,
                        _tmpMeasurementUnit,_tmpWorkoutsTotalDuration,_tmpWorkoutsTotalCount,_tmpWorkoutsLatestStreak,_tmpMealPlanPaid,_tmpWorkoutPaid,
                        _tmpWorkoutDurationDays,_tmpAnimalFoodPreference,_tmpEssentialWeightAmount,_tmpEssentialWeightAmountType,_tmpTimezone,_tmpGender)
                    val _tmpWeightHistoryCollection: MutableList<WeightEntry>
                    val _tmpKey_6: String
                    _tmpKey_6 = _stmt.getText(_cursorIndexOfId)
                    // getValue throws NoSuchElementException for an absent key. The first pass
                    // inserted this row's id into every list map, so the key is present.
                    _tmpWeightHistoryCollection = _collectionWeightHistory.getValue(_tmpKey_6)
                    val _tmpMealPlanCollection: ProfileEntity?
                    val _tmpKey_7: String
                    _tmpKey_7 = _stmt.getText(_cursorIndexOfId)
                    // A null meal plan is allowed and passes into the result unchanged.
                    _tmpMealPlanCollection = _collectionMealPlan.get(_tmpKey_7)
                    val _tmpMealPlanSettingsCollection: EatingGroupProfile?
                    val _tmpKey_8: String
                    _tmpKey_8 = _stmt.getText(_cursorIndexOfId)
                    _tmpMealPlanSettingsCollection = _collectionMealPlanSettings.get(_tmpKey_8)
                    // mealPlanSettings must be present. If the loader left the first-pass null in
                    // place for this id, error throws IllegalStateException and no result is
                    // returned.
                    if (_tmpMealPlanSettingsCollection == null) {
                        error("Relationship item 'mealPlanSettings' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'id'.")
                    }
                    val _tmpAchievementsCollection: MutableList<Achievement>
                    val _tmpKey_9: String
                    _tmpKey_9 = _stmt.getText(_cursorIndexOfId)
                    _tmpAchievementsCollection = _collectionAchievements.getValue(_tmpKey_9)
                    val _tmpWeightGoalsCollection: MutableList<WeightProfileState>
                    val _tmpKey_10: String
                    _tmpKey_10 = _stmt.getText(_cursorIndexOfId)
                    _tmpWeightGoalsCollection = _collectionWeightGoals.getValue(_tmpKey_10)
                    val _tmpSubscriptionsCollection: MutableList<SubscriptionContainer>
                    val _tmpKey_11: String
                    _tmpKey_11 = _stmt.getText(_cursorIndexOfId)
                    _tmpSubscriptionsCollection = _collectionSubscriptions.getValue(_tmpKey_11)
                    _result = ProfileCompoundEntity(_tmpProfile,_tmpWeightHistoryCollection,_tmpMealPlanCollection,_tmpMealPlanSettingsCollection,_tmpAchievementsCollection,_tmpWeightGoalsCollection,_tmpSubscriptionsCollection)
                } else {
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Wraps the Int in FastingResultAction.OnReactionSelected and passes it to the
         * EventFunctionReference; for example 2 becomes OnReactionSelected(2).
         */
        @JvmStatic
        private fun dispatch_3(_this: Any?, p1: Int) {
            _this as EventFunctionReference
            _this.invoke(FastingResultAction.OnReactionSelected(p1))
        }

        /**
         * Forwards the RiveEvent unchanged to CarouselState.onAnimationEvent.
         */
        @JvmStatic
        private fun dispatch_4(_this: Any?, p1: RiveEvent) {
            _this as CarouselState
            _this.onAnimationEvent(p1)
        }

        /**
         * Treats the Int as a packed ARGB color, as setBackgroundColor expects, and paints the
         * header and content layouts the same. For example 0xFFFFFFFF.toInt(), which is -1, makes
         * both opaque white.
         */
        @JvmStatic
        private fun dispatch_5(_this: Any?, p1: Int) {
            _this as WeightHistoryFragment
            _this.binding.headerLayout.setBackgroundColor(p1)
            _this.binding.contentLayout.setBackgroundColor(p1)
        }

        @JvmStatic
        private fun dispatch_6(_this: Any?, p1: coil.compose.AsyncImagePainter.State.Success): Any? {
            // Intercom's own lambda (HomeHeaderBackdropKt.a), merged here by the optimizer; the served SDK keeps its copy.
            error("Intercom lambda: the served SDK keeps it (HomeHeaderBackdropKt.a, private)")
        }

        @JvmStatic
        private fun dispatch_7(_this: Any?, p1: LazyListScope): Any? {
            // Intercom's own lambda (PreviewUriKt.c), merged here by the optimizer; the served SDK keeps its copy.
            error("Intercom lambda: the served SDK keeps it (PreviewUriKt.c, private)")
        }

        @JvmStatic
        private fun dispatch_8(_this: Any?, p1: ConsultationsPaywallScreenSource) {
            // Was LockedContentFragment's consultations banner: Banner opened the one-to-one
            // onboarding screen; Deeplink skipped it and opened chat directly with the paywall
            // placeholder text (one_to_one_paywall_placeholder_text_main, ConsultationSource.Paywall).
            error("DispatchingLambda kind 8: LockedContentFragment (unsettled locked-content paywall screen) is not in this program")
        }

        /**
         * Forwards the Float to circleProgressView.animateProgress, always with false as the
         * second argument.
         */
        @JvmStatic
        private fun dispatch_9(_this: Any?, p1: Float) {
            _this as CreateUserAnimationDialog
            _this.binding.circleProgressView.animateProgress(p1, false)
        }
    }
}
