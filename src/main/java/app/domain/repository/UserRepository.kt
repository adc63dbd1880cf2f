/*
 * Declares the signed-in user's operations as suspend calls and Flows, and extends AccountApi so
 * that one implementation serves both. The abstract members at the top are what an implementation
 * must supply. The default-bodied overrides at the bottom route each AccountApi call to one of
 * those members, so those AccountApi members need no code in the implementation. A few AccountApi
 * members are redeclared without a body and stay abstract. Arguments are passed by position, so
 * each AccountApi parameter takes the meaning of the slot it lands in.
 */
package app.domain.repository

import app.model2.AchievementResult
import app.model2.FlagPair
import app.model4.TermsInfo
import app.model4.UserProfile
import app.model5.Amount
import app.model5.Result
import app.model5.UnitResult
import app.quiz.Question
import app.quiz.QuizWeightLossData
import app.signup.model.SignupQuiz
import app.units2.UnitSystem
import app.weight.chart.ChartPoint
import auth.SocialLoginType
import com.veltelio.uniwell.domain.models.Reminder
import data.api.services.AccountApi
import kotlinx.coroutines.flow.Flow
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * The signed-in user's repository (UserRepositoryImpl). Callers reach it as [AccountApi]; each
 * AccountApi member below is the repository member of the same arguments that it stands for.
 */
interface UserRepository : AccountApi {
    suspend fun verifyPin(email: String, pin: String, isTempUser: Boolean): UnitResult
    suspend fun setFreeUserFlowEnabled(enabled: Boolean)
    suspend fun registerTempUser(email: String, pushToken: String, referrer: String?): UnitResult
    suspend fun isSplitFeatureEnabled(): Boolean
    suspend fun requestPin(email: String): UnitResult
    /**
     * This AccountApi member is redeclared without a body, so implementations must write it. It
     * returns the updated profile paired with a FlagPair, wrapped in Result.
     */
    override suspend fun logWeight(amount: Amount, dateTime: ZonedDateTime): Result<Pair<UserProfile, FlagPair>>
    suspend fun validateEmail(email: String, isTempUser: Boolean): UnitResult
    suspend fun login(email: String, password: String, isTempUser: Boolean): UnitResult
    suspend fun isFreeUserFlowEnabled(): Boolean
    suspend fun loginWithSocial(provider: SocialLoginType, token: String): UnitResult
    suspend fun fetchProfile(): Result<UserProfile>
    suspend fun getSignupQuiz(): SignupQuiz?
    suspend fun getSubscriptionUrl(): String
    suspend fun getIterableJwtToken(forceUpdate: Boolean): String
    /**
     * Like logWeight, this AccountApi member stays abstract here, as do deleteAccount and
     * verifyEmail.
     */
    override suspend fun submitSignupQuiz(quiz: SignupQuiz)
    suspend fun updateWeightChartData(firstDayOfWeek: DayOfWeek)
    suspend fun setTargetWeight(weight: Float)
    suspend fun updateProfileItems(items: ArrayList<String>)
    suspend fun updateProfile(update: UnitSystem)
    override suspend fun deleteAccount()
    /**
     * By default, getUserProfileUpdates below returns this same Flow, widened to a nullable
     * UserProfile.
     */
    fun getProfileFlow(): Flow<UserProfile>
    fun getWeightChartPoints(): Flow<List<ChartPoint>>
    suspend fun refreshProfile()
    fun getAchievements(): Flow<List<AchievementResult>>
    suspend fun getQuizSteps(): List<Question>
    suspend fun loginWithToken(token: String): UnitResult
    suspend fun getQuizWeightLoss(): QuizWeightLossData
    suspend fun checkEmailAvailability(email: String): UnitResult
    suspend fun isRiskUser(): Boolean
    suspend fun signUpWithSocial(provider: SocialLoginType, token: String): UnitResult
    suspend fun getProfile(): UserProfile
    suspend fun clearSignupQuiz()
    suspend fun setRateUsFeedbackScreenShown()
    suspend fun linkSocialAccount(provider: SocialLoginType, token: String): UnitResult
    override suspend fun verifyEmail(email: String)
    suspend fun getTermsInfo(): TermsInfo
    suspend fun getAchievement(id: String): AchievementResult
    suspend fun activateCode(code: String): Result<UserProfile>
    suspend fun requestPasswordReset(email: String): UnitResult
    suspend fun deleteWeightRecord(id: String)
    suspend fun isRateUsFeedbackScreenShown(): Boolean
    suspend fun clearLocalData()
    suspend fun sendEmailConsent(email: String, isEnabled: Boolean): UnitResult

    /**
     * For example, updatePreference("a", "b", true) calls verifyPin(email = "a", pin = "b",
     * isTempUser = true), because values land by position.
     */
    override suspend fun updatePreference(categoryKey: String, eventKey: String, enabled: Boolean) =
        verifyPin(categoryKey, eventKey, enabled)
    override suspend fun setNotificationsEnabled(email: String, newsletterOptIn: Boolean) =
        validateEmail(email, newsletterOptIn)
    override suspend fun updateFreeUserFlag(enabled: Boolean) = setFreeUserFlowEnabled(enabled)
    /**
     * firstName, lastName and dateOfBirth land in registerTempUser's email, pushToken and
     * referrer. A null dateOfBirth compiles only because referrer is nullable.
     */
    override suspend fun updateAccountDetails(firstName: String, lastName: String, dateOfBirth: String?) =
        registerTempUser(firstName, lastName, dateOfBirth)
    override suspend fun fetchSubscriptionPlans() = clearLocalData()
    /**
     * This shares validateEmail with setNotificationsEnabled, so both AccountApi calls reach the
     * same member; reminderId goes in as the email and enabled as isTempUser.
     */
    override suspend fun setReminderEnabled(reminderId: String, enabled: Boolean) = validateEmail(reminderId, enabled)
    override suspend fun updateAccountFlag(userId: String, flagKey: String, value: Boolean) = login(userId, flagKey, value)
    /**
     * Widens the non-null Boolean of isFreeUserFlowEnabled to Boolean?, so this default never
     * yields null, though callers must still allow for it.
     */
    override suspend fun isLoggedIn(): Boolean? = isFreeUserFlowEnabled()
    /**
     * sendInvite, acceptInvite and declineInvite each pass their SocialLoginType and string
     * unchanged, in order, to the login, sign-up and link members.
     */
    override suspend fun sendInvite(invite: SocialLoginType, email: String) = loginWithSocial(invite, email)
    override suspend fun acceptInvite(invite: SocialLoginType, id: String) = signUpWithSocial(invite, id)
    override suspend fun declineInvite(invite: SocialLoginType, id: String) = linkSocialAccount(invite, id)
    override suspend fun fetchAccountInfo(): Boolean = isRiskUser()
    override suspend fun fetchLocale(): Any? = getSignupQuiz()
    override suspend fun fetchSession(): String = getSubscriptionUrl()
    /**
     * enabled becomes the forceUpdate of getIterableJwtToken, and the token string comes back
     * typed as Any?.
     */
    override suspend fun setSyncEnabled(enabled: Boolean): Any? = getIterableJwtToken(enabled)
    override suspend fun setWeekStart(dayOfWeek: DayOfWeek) = updateWeightChartData(dayOfWeek)
    override suspend fun updateWeight(weight: Float) = setTargetWeight(weight)
    override suspend fun setUnitSystem(unitSystem: UnitSystem) = updateProfile(unitSystem)
    override suspend fun logout(): TermsInfo = getTermsInfo()
    override fun getUserProfileUpdates(): Flow<UserProfile?> = getProfileFlow()
    override suspend fun fetchInvites() = refreshProfile()
    override suspend fun fetchToken(userId: String) = loginWithToken(userId)
    /**
     * username is passed as the record id of deleteWeightRecord.
     */
    override suspend fun checkUsername(username: String) = deleteWeightRecord(username)
    override suspend fun fetchPermissions(): UserProfile = getProfile()
    override suspend fun clearSession() = setRateUsFeedbackScreenShown()
    /**
     * The return type is inferred from the target member, so changing that member's return type
     * compiles only while it still fits what AccountApi declares.
     */
    override suspend fun refreshSession() = getQuizWeightLoss()
    override suspend fun fetchSyncState() = getQuizSteps()
    override suspend fun removeDevice(deviceId: String) = checkEmailAvailability(deviceId)
    override suspend fun sendPasswordReset(email: String) = requestPasswordReset(email)
    override suspend fun setFeatureEnabled(featureKey: String, enabled: Boolean) = sendEmailConsent(featureKey, enabled)
    // The login's e-mail check: the server checks (or creates) the user of this address and mails its sign-in code.
    override suspend fun updateEmail(email: String, newsletterOptIn: Boolean) = requestPin(email)
    /**
     * reminderId is passed as the achievement id, and the AchievementResult is returned.
     */
    override suspend fun deleteReminder(reminderId: String) = getAchievement(reminderId)
    override suspend fun isCoachingEnabled(): Boolean? = isSplitFeatureEnabled()
    override suspend fun isOnboardingCompleted(): Boolean? = isRateUsFeedbackScreenShown()
    /**
     * Returns the Result<UserProfile> of fetchProfile typed as Any?, so callers must cast it to
     * read the profile.
     */
    override suspend fun fetchSettings(): Any? = fetchProfile()
}
