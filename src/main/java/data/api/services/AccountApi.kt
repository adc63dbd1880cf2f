package data.api.services

import app.model5.Amount
import app.model5.Result
import app.model5.UnitResult
import app.units2.UnitSystem
import auth.SocialLoginType
import app.model2.FlagPair
import app.model2.WeightHistoryRecord
import app.model3.Page
import app.model4.TermsInfo
import app.model4.UserProfile
import app.quiz.Question
import app.quiz.QuizWeightLossData
import app.weight.chart.ChartData
import com.veltelio.uniwell.domain.models.Reminder
import kotlinx.coroutines.flow.Flow
import app.signup.model.SignupQuiz
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * Preferences are addressed by a category key plus an event key.
 */
interface AccountApi {
    suspend fun updatePreference(categoryKey: String, eventKey: String, enabled: Boolean): Any?
    /** Signs up a known (not anonymous) user by e-mail with the newsletter opt-in (EmailSignUpUseCase). */
    suspend fun setNotificationsEnabled(email: String, newsletterOptIn: Boolean): UnitResult
    /** Creates the free-app account for this device's push token; answers the new access token. */
    suspend fun uploadAvatar(token: String): String
    /** Creates the promo-access account for this device's push token; answers the new access token. */
    suspend fun uploadPhoto(userId: String): String
    suspend fun updateFreeUserFlag(enabled: Boolean)
    /**
     * Date of birth is the only nullable argument; first and last names are required.
     */
    suspend fun updateAccountDetails(firstName: String, lastName: String, dateOfBirth: String?): Any?
    suspend fun fetchSubscriptionPlans()
    /** True when the stored profile holds a subscription that is active and not expired. */
    suspend fun hasSubscription(): Boolean
    /**
     * Each call is a suspend function; most return Any?, a few return a Boolean? or nothing.
     */
    suspend fun verifyEmail(email: String): Any?
    suspend fun logWeight(amount: Amount, dateTime: ZonedDateTime): Result<Pair<UserProfile, FlagPair>>
    suspend fun setReminderEnabled(reminderId: String, enabled: Boolean): Any?
    suspend fun updateAccountFlag(userId: String, flagKey: String, value: Boolean): Any?
    suspend fun isLoggedIn(): Boolean?
    suspend fun acceptInvite(invite: SocialLoginType, id: String): Any?
    suspend fun fetchAccountInfo(): Boolean
    suspend fun fetchLocale(): Any?
    suspend fun fetchSession(): String
    suspend fun saveSignupQuiz(quiz: SignupQuiz)
    /**
     * The sync state itself is read back through fetchSyncState.
     */
    suspend fun setSyncEnabled(enabled: Boolean): Any?
    suspend fun submitSignupQuiz(quiz: SignupQuiz): Any?
    suspend fun setWeekStart(dayOfWeek: DayOfWeek): Any?
    suspend fun updateWeight(weight: Float): Any?
    suspend fun scheduleReminders(reminders: ArrayList<*>): Any?
    suspend fun setUnitSystem(unitSystem: UnitSystem): Any?
    suspend fun deleteAccount(): Any?
    fun getReminders(): Flow<List<Reminder>>
    /**
     * Weight data comes back as flows here and in getWeightHistory, and as pages through
     * fetchWeightHistoryPage.
     */
    fun getWeightChart(): Flow<ChartData>
    /**
     * Suspending logout; clearSession and refreshSession return no value.
     */
    suspend fun logout(): TermsInfo
    fun getUserProfileUpdates(): Flow<UserProfile?>
    /**
     * History flow; paged fetches take page, limit and a descending flag.
     */
    fun getWeightHistory(): Flow<List<WeightHistoryRecord>>
    suspend fun fetchInvites()
    /**
     * Token lookup is keyed by user id.
     */
    suspend fun fetchToken(userId: String): Any?
    suspend fun fetchUnits(): Any?
    suspend fun checkUsername(username: String): Any?
    suspend fun isOnboardingCompleted(): Boolean?
    suspend fun declineInvite(invite: SocialLoginType, id: String): Any?
    suspend fun fetchPermissions(): UserProfile
    suspend fun clearSession()
    /**
     * Has no return value, so callers learn of failure only through an exception.
     */
    suspend fun refreshSession(): QuizWeightLossData
    /**
     * Invite calls pair a SocialLoginType with an email for sending and with an id for accepting or
     * declining.
     */
    suspend fun sendInvite(invite: SocialLoginType, email: String): Any?
    suspend fun removeDevice(deviceId: String): UnitResult
    /** The region of a time-zone name (GetUserTimeZoneOffsetUseCase). */
    suspend fun fetchRegion(timeZone: String): Result<out Any>
    suspend fun fetchSyncState(): List<Question>
    suspend fun deleteReminder(reminderId: String): Any?
    suspend fun updateEmail(email: String, newsletterOptIn: Boolean): UnitResult
    suspend fun sendPasswordReset(email: String): Any?
    suspend fun updateUserName(name: String): Any?
    suspend fun isCoachingEnabled(): Boolean?
    suspend fun fetchSettings(): Any?
    suspend fun fetchWeightHistoryPage(page: Int, limit: Int, descending: Boolean): Page<WeightHistoryRecord>
    suspend fun setFeatureEnabled(featureKey: String, enabled: Boolean): Any?
}
