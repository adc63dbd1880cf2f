/*
 * Keeps the signed-in user's account, profile and weight data in step between the remote data
 * source and local storage, and exposes the stored data as domain models. Most network calls
 * return an ApiResponse: anything other than Success is turned into a Failed result by
 * networkResponseApiErrorMapper, and a success usually stores its token or profile before
 * returning. Every profile sent back by the server goes through saveProfile. Readers such as
 * getProfileFlow, getReminders and getWeightChart only observe local storage, so they see server
 * changes only after one of those saves or refreshes has run. SharedPreferences holds the pending
 * signup quiz as JSON and a few boolean flags next to the Room data.
 */
package app.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.veltelio.uniwell.data.api.models.auth.RegisterTempUserRequest
import com.veltelio.uniwell.data.api.models.auth.social.LoginResponseApiModel
import com.veltelio.uniwell.data.api.models.auth.social.SocialLoginApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel
import com.veltelio.uniwell.data.api.models.profile.quiz.CommonQuizJsonModel
import com.veltelio.uniwell.data.api.models.profile.quiz.SignupQuizApiModel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import app.domain.repository.UserRepository
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.WeekFields
import java.util.Locale
import app.settings3.AppSettings
import app.auth.datasource.LocalDataSource
import app.auth.datasource.RemoteDataSource
import app.split.SplitProvider
import app.mapper3.AchievementEntityMapper
import app.mapper.weight.PageMapper
import app.mapper3.ReminderWithContentMapper
import app.mapper3.WeightHistoryEntityMapper
import app.mapper3.WeightPreferencesMapper
import app.mapper4.UserMapper
import app.mapper4.WeightEntryMapper
import app.quiz.mapping.StepMapper
import app.quiz.mapping.SignupQuizMapper
import auth.SocialLoginType
import app.model5.Amount
import app.model5.ApiError
import app.units2.UnitSystem
import app.model5.Result
import app.model5.UnitResult
import app.model4.TermsInfo
import app.model4.UserProfile
import app.model4.PurchaseEntry
import app.model2.FlagPair
import app.network.errors.ApiErrorResponseMapper
import network.ApiResponse
import app.signup.model.SignupQuiz
import app.model2.WeightHistoryRecord
import app.weight.chart.ChartData
import app.model2.ReminderShort
import app.quiz.QuizWeightLossData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Several dependencies are internal rather than private, so other code in the module can read
 * them, including the action object that saveProfile builds with this repository.
 */
class UserRepositoryImpl(
    private val database: RoomDatabase,
    internal val localDataSource: LocalDataSource,
    internal val remoteDataSource: RemoteDataSource,
    internal val profileMapper: UserMapper,
    internal val weightHistoryRecordMapper: WeightHistoryEntityMapper,
    internal val reminderMapper: ReminderWithContentMapper,
    private val weightOptionsMapper: WeightPreferencesMapper,
    private val achievementMapper: AchievementEntityMapper,
    private val networkResponseApiErrorMapper: ApiErrorResponseMapper,
    internal val chartPointMapper: WeightEntryMapper,
    private val pageMapper: PageMapper<WeightHistoryRecordApiModel>,
    private val quizStepMapper: StepMapper,
    private val authManager: AppSettings,
    private val sharedPreferences: SharedPreferences,
    private val signupQuizApiMapper: SignupQuizMapper,
    private val splitProvider: SplitProvider,
    moshi: Moshi
) : UserRepository {
    /**
     * Both adapters are built once from the injected Moshi. signupQuizAdapter both writes and
     * reads the stored quiz; the common adapter below is only used as a fallback when reading.
     */
    private val signupQuizAdapter = moshi.adapter(SignupQuizApiModel::class.java)
    private val commonQuizAdapter = moshi.adapter(CommonQuizJsonModel::class.java)

    /**
     * The PIN check returns a token and profile, which are repackaged as a LoginResponseApiModel
     * so that they follow the same save path as a password login.
     */
    override suspend fun verifyPin(email: String, pin: String, isTempUser: Boolean): UnitResult {
        val response = remoteDataSource.verifyPin(email, pin)
        if (response !is ApiResponse.Success) {
            return UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
        val verification = response.body
        val loginResponse = LoginResponseApiModel(verification.token, verification.profile)
        return handleLoginResponse(loginResponse, isTempUser)
    }

    override suspend fun setFreeUserFlowEnabled(enabled: Boolean) {
        sharedPreferences.edit {
            putBoolean(FREE_USER_FLOW_ENABLED_KEY, enabled)
        }
    }

    /**
     * The temp user is always registered with push notifications enabled and the given push token.
     * Only the returned token is stored; no profile is saved here.
     */
    override suspend fun registerTempUser(email: String, pushToken: String, referrer: String?): UnitResult {
        val request = RegisterTempUserRequest(
            email,
            RegisterTempUserRequest.PushNotification(true, pushToken),
            referrer
        )
        val response = remoteDataSource.registerTempUser(request)
        if (response !is ApiResponse.Success) {
            return UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
        localDataSource.saveToken(response.body.token)
        return UnitResult.Success
    }

    /**
     * Waits at most 1000 ms for the split provider. A timeout makes withTimeoutOrNull return null,
     * which becomes false. Cancellation is rethrown so the caller's coroutine still stops, and any
     * other error is printed and also treated as disabled.
     */
    override suspend fun isSplitFeatureEnabled(): Boolean {
        return try {
            withTimeoutOrNull(1000L) { splitProvider.isFeatureEnabled() } ?: false
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    override suspend fun requestPin(email: String) = remoteDataSource.requestPin(email)

    /**
     * Returns whatever string remoteDataSource.createFreeUser gives for the token.
     */
    override suspend fun uploadAvatar(token: String): String = remoteDataSource.createFreeUser(token)

    override suspend fun uploadPhoto(userId: String): String = remoteDataSource.createPromoAccessUser(userId)

    /**
     * After the weight is logged, the returned profile is stored, the preferences are mapped into
     * the FlagPair, and the chart is reloaded. The profile in the result is then read back from
     * local storage rather than taken from the response.
     */
    override suspend fun logWeight(
        amount: Amount,
        time: ZonedDateTime
    ): Result<Pair<UserProfile, FlagPair>> {
        val response = remoteDataSource.logWeight(amount, time)
        if (response !is ApiResponse.Success) {
            return Result.Failed(networkResponseApiErrorMapper.map(response))
        }
        saveProfile(response.body.userProfile)
        val weightOptions = weightOptionsMapper.map(response.body.preferences)
        // The week start comes from the device locale, for example Monday for a German locale and
        // Sunday for a US locale, so chart buckets follow the user's calendar.
        updateWeightChartData(WeekFields.of(Locale.getDefault()).firstDayOfWeek)
        val profile = localDataSource.getProfile().filterNotNull().first()
        return Result.Success(Pair(profileMapper.toDomain(profile), weightOptions))
    }

    override suspend fun validateEmail(email: String, isTempUser: Boolean): UnitResult {
        val response = remoteDataSource.validateEmail(email, isTempUser)
        return if (response is ApiResponse.Success) {
            // A successful 200 means the email already belongs to an account and is reported as
            // the already-registered validation error. Any other success code, such as 204, means
            // the email is free and gives Success.
            if (response.response.raw().code == 200) {
                userAlreadyRegisteredResult()
            } else {
                UnitResult.Success
            }
        } else {
            UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
    }

    override suspend fun login(email: String, password: String, isTempUser: Boolean): UnitResult {
        val response = remoteDataSource.login(email, password)
        if (response !is ApiResponse.Success) {
            return UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
        return handleLoginResponse(response.body, isTempUser)
    }

    override suspend fun isFreeUserFlowEnabled(): Boolean {
        return sharedPreferences.getBoolean(FREE_USER_FLOW_ENABLED_KEY, false)
    }

    /**
     * Unlike signUpWithSocial and linkSocialAccount, a successful social login never looks at the
     * status code: it always stores the session and succeeds.
     */
    override suspend fun loginWithSocial(provider: SocialLoginType, token: String): UnitResult {
        val socialProvider = when (provider) {
            SocialLoginType.Google -> SocialLoginApiModel.Provider.Google
            SocialLoginType.Facebook -> SocialLoginApiModel.Provider.Facebook
        }
        val response = remoteDataSource.loginWithSocial(SocialLoginApiModel(socialProvider, token))
        if (response !is ApiResponse.Success) {
            return UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
        return saveLoginSession(response)
    }

    /**
     * The fresh profile is saved first and then read back as the first non-null stored row, so the
     * result matches what the Flow observers see.
     */
    override suspend fun fetchProfile(): Result<UserProfile> {
        val response = remoteDataSource.fetchProfile()
        if (response !is ApiResponse.Success) {
            return Result.Failed(networkResponseApiErrorMapper.map(response))
        }
        saveProfile(response.body)
        val profile = localDataSource.getProfile().filterNotNull().first()
        return Result.Success(profileMapper.toDomain(profile))
    }

    /**
     * Reads the quiz JSON saved by saveSignupQuiz. If there is no stored value, or anything throws
     * along the way, the result is null instead of an error.
     */
    override suspend fun getSignupQuiz(): SignupQuiz? {
        return try {
            val quizJson = sharedPreferences.getString("quiz_result", null)
            if (quizJson != null) {
                try {
                    // Tries the plain quiz format first. A JsonDataException switches to the
                    // common wrapper format: a meal-plan wrapper is unwrapped, and a workout
                    // wrapper or an unparsable value gives null.
                    signupQuizAdapter.fromJson(quizJson)?.let { signupQuizApiMapper.toDomain(it) }
                } catch (e: JsonDataException) {
                    // Older saves wrap the quiz in a common model
                    when (val commonModel = commonQuizAdapter.fromJson(quizJson)) {
                        is CommonQuizJsonModel.MealPlanQuiz -> signupQuizApiMapper.toDomain(commonModel.quiz)
                        is CommonQuizJsonModel.WorkoutQuiz -> null
                        null -> null
                    }
                }
            } else {
                null
            }
        } catch (t: Throwable) {
            null
        }
    }

    override suspend fun getSubscriptionUrl(): String {
        return remoteDataSource.getSubscriptionUrl().url
    }

    /**
     * The stored format is whatever signupQuizAdapter writes, which is the first format
     * getSignupQuiz tries.
     */
    override suspend fun saveSignupQuiz(quiz: SignupQuiz) {
        val quizJson = signupQuizAdapter.toJson(quiz.toApiModel())
        sharedPreferences.edit { putString("quiz_result", quizJson) }
    }

    /**
     * Returns the value already held by authManager.getTheme when no force update is asked for,
     * isFirstLaunch is true and that value is not blank. Otherwise a new token is fetched only if
     * getDeviceId is non-blank, and it is saved through setTheme. The method returns an empty
     * string when that check fails or when anything throws.
     */
    override suspend fun getIterableJwtToken(forceUpdate: Boolean): String {
        Timber.d("UserRepository -> getIterableJWTToken -> Updating Iterable token (force update: $forceUpdate)")
        val isCurrentTokenValid = !forceUpdate &&
            authManager.isFirstLaunch() &&
            !authManager.getTheme().isBlank()
        val accessToken = authManager.getDeviceId()
        val isAuthorized = accessToken != null && !accessToken.isBlank()
        try {
            if (isCurrentTokenValid) {
                val currentToken = authManager.getTheme()
                Timber.d("UserRepository -> getIterableJWTToken -> Current token is still valid. Returning it")
                return currentToken
            }
            if (!isAuthorized) {
                Timber.d("UserRepository -> getIterableJWTToken -> User is not authorized properly")
                return ""
            }
            Timber.d("UserRepository -> getIterableJWTToken -> User is authorized properly. Fetching new token.")
            val newToken = remoteDataSource.fetchIterableToken()
            Timber.d("UserRepository -> getIterableJWTToken -> New token fetched. Saving it.")
            authManager.setTheme(newToken)
            Timber.d("UserRepository -> getIterableJWTToken -> New token saved. Returning it.")
            return newToken
        } catch (e: Exception) {
            Timber.e(e, "Error updating Iterable token")
            return ""
        }
    }

    /**
     * The submit call returns a profile and a second value. The profile is saved, and the second
     * value is stored through authManager.setLanguage.
     */
    override suspend fun submitSignupQuiz(quiz: SignupQuiz) {
        val (profile, token) = remoteDataSource.submitSignupQuiz(quiz.toApiModel())
        saveProfile(profile)
        authManager.setLanguage(token)
    }

    /**
     * Replaces the stored chart data with a server copy computed for the given first day of the
     * week.
     */
    override suspend fun updateWeightChartData(firstDayOfWeek: DayOfWeek) {
        val chartData = remoteDataSource.getWeightChartData(firstDayOfWeek)
        localDataSource.saveWeightChartData(chartData)
    }

    /**
     * The Result of fetchProfile is ignored here; the call only refreshes the stored profile after
     * the target change.
     */
    override suspend fun setTargetWeight(weight: Float) {
        remoteDataSource.setTargetWeight(AmountApiModel(AmountApiModel.AmountUnit.Weight, weight))
        fetchProfile()
    }

    override suspend fun updateProfileItems(items: ArrayList<String>) {
        saveProfile(remoteDataSource.updateProfileItems(items))
    }

    override suspend fun updateProfile(update: UnitSystem) {
        saveProfile(remoteDataSource.updateProfile(update))
    }

    /**
     * Used by social sign-up and account linking. A success code other than 200 (for example 201)
     * is treated as a new account and goes through handleLoginResponse as a temp user, so a
     * pending signup quiz gets submitted. A 200 stores the session but still returns the
     * already-registered error so the caller can react to an existing account.
     */
    private suspend fun handleSocialSignUpResponse(
        response: ApiResponse.Success<LoginResponseApiModel>
    ): UnitResult {
        val loginResponse = response.body
        if (response.response.raw().code != 200) {
            return handleLoginResponse(loginResponse, true)
        }
        localDataSource.saveToken(loginResponse.token)
        loginResponse.profile?.let { saveProfile(it) }
        return userAlreadyRegisteredResult()
    }

    /**
     * The token is saved before anything else. If the response has a profile, that profile is
     * stored. If it has none and the user is a temp user, any pending signup quiz is submitted and
     * only then cleared, so a failed submit leaves the quiz in place. Any error other than
     * cancellation becomes a ClientError failure.
     */
    private suspend fun handleLoginResponse(
        response: LoginResponseApiModel,
        isTempUser: Boolean
    ): UnitResult {
        try {
            localDataSource.saveToken(response.token)
            val user = response.profile
            if (user != null) {
                saveProfile(user)
            } else if (isTempUser) {
                getSignupQuiz()?.let { quiz ->
                    submitSignupQuiz(quiz)
                    clearSignupQuiz()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            return UnitResult.Failed(ApiError.ClientError(t))
        }

        return UnitResult.Success
    }

    /** Every profile that the server sends is stored, then the subscriptions are synced (SaveProfileAndSyncSubscriptionsAction). */
    private suspend fun saveProfile(profile: ProfileApiModel) = SaveProfileAndSyncSubscriptionsAction(this, profile)()

    /**
     * The profile row, reminders, meal plan settings and optional meal plan are written in one
     * Room transaction, so a failure part way rolls all of them back. Weight goals are written
     * afterwards, outside that transaction.
     */
    internal suspend fun saveLocalProfile(profile: ProfileApiModel) {
        database.withTransaction {
            localDataSource.saveProfile(profileMapper.toEntity(profile))
            localDataSource.saveReminders(profile.reminders)
            localDataSource.saveMealPlanSettings(profile.mealPlanSettings, profile.id)
            profile.products.mealPlan.content?.let { localDataSource.saveMealPlan(it, profile.id) }
        }
        localDataSource.saveWeightGoals(profile.weightGoals, profile.id)
    }

    /**
     * Stores the token and, when present, the profile. It returns Success without checking the
     * status code.
     */
    private suspend fun saveLoginSession(response: ApiResponse.Success<LoginResponseApiModel>): UnitResult {
        localDataSource.saveToken(response.body.token)
        response.body.profile?.let { saveProfile(it) }
        return UnitResult.Success
    }

    /**
     * Builds the failure used whenever the server reports an existing account: a 422 validation
     * error with one detail on the email field carrying the EmailAlreadyTaken code.
     */
    private fun userAlreadyRegisteredResult(): UnitResult {
        return UnitResult.Failed(
            ApiError.ValidationError(
                422,
                "User already registered",
                listOf(
                    ApiError.ValidationDetail(
                        "email",
                        "User already registered",
                        ApiError.ValidationDetail.Code.EmailAlreadyTaken
                    )
                )
            )
        )
    }

    override suspend fun deleteAccount() {
        remoteDataSource.deleteAccount()
    }

    /**
     * filterNotNull keeps observers from ever receiving null, so collectors wait until a profile
     * has been stored.
     */
    override fun getProfileFlow(): Flow<UserProfile> {
        return localDataSource.getProfile()
            .filterNotNull()
            .map { profileMapper.toDomain(it) }
    }

    /**
     * Each emission of stored chart rows is mapped to domain points as one list.
     */
    override fun getWeightChartPoints() = localDataSource.getWeightChartPoints()
        .map { chartPointMapper.mapList(it) }

    /**
     * Unlike fetchProfile, failures here are not wrapped in a Result; whatever loadProfile does on
     * error reaches the caller.
     */
    override suspend fun refreshProfile() {
        saveProfile(remoteDataSource.loadProfile())
    }

    override fun getReminders() = localDataSource.getReminders()
        .map { reminderMapper.mapList(it) }

    override fun getAchievements() = localDataSource.getAchievements()
        .map { achievementMapper.mapList(it) }

    override suspend fun getQuizSteps() = quizStepMapper.mapList(remoteDataSource.getQuizSteps())

    /**
     * A token login stores its session in the same way as a social login.
     */
    override suspend fun loginWithToken(token: String): UnitResult {
        val response = remoteDataSource.loginWithToken(token)
        if (response !is ApiResponse.Success) {
            return UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
        return saveLoginSession(response)
    }

    /**
     * The steps are copied into a new ArrayList, and the client country code from the same
     * response is passed along with them.
     */
    override suspend fun getQuizWeightLoss(): QuizWeightLossData {
        val model = remoteDataSource.getQuizWeightLoss()
        val steps = quizStepMapper.mapList(model.items)
        return QuizWeightLossData(model.clientCountry.countryCode, ArrayList(steps))
    }

    /**
     * Uses the same rule as validateEmail: a 200 means the email is taken, and any other success
     * means it is available.
     */
    override suspend fun checkEmailAvailability(email: String): UnitResult {
        val response = remoteDataSource.checkEmailAvailability(email)
        return if (response is ApiResponse.Success) {
            if (response.response.raw().code == 200) {
                userAlreadyRegisteredResult()
            } else {
                UnitResult.Success
            }
        } else {
            UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
    }

    /**
     * Only read here, with false as the default when the key has never been written.
     */
    override suspend fun isRiskUser(): Boolean {
        return sharedPreferences.getBoolean("is_risk_user", false)
    }

    override suspend fun signUpWithSocial(provider: SocialLoginType, token: String): UnitResult {
        val socialProvider = when (provider) {
            SocialLoginType.Google -> SocialLoginApiModel.Provider.Google
            SocialLoginType.Facebook -> SocialLoginApiModel.Provider.Facebook
        }
        val response = remoteDataSource.signUpWithSocial(SocialLoginApiModel(socialProvider, token))
        if (response !is ApiResponse.Success) {
            return UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
        return handleSocialSignUpResponse(response)
    }

    /**
     * Suspends until a profile is stored; with no stored profile it does not return.
     */
    override suspend fun getProfile(): UserProfile {
        return getProfileFlow().filterNotNull().first()
    }

    /**
     * True only if at least one subscription is Active and not expired; an empty list gives false.
     */
    override suspend fun hasSubscription(): Boolean = getProfile().subscriptions.any {
        it.state == PurchaseEntry.SubscriptionState.Active && !it.isExpired
    }

    override suspend fun clearSignupQuiz() {
        // Putting null through the SharedPreferences editor removes the key, so getSignupQuiz then
        // returns null.
        sharedPreferences.edit { putString("quiz_result", null) }
    }

    override suspend fun setRateUsFeedbackScreenShown() {
        sharedPreferences.edit {
            putBoolean(KEY_SHOWED_RATE_US_FEEDBACK_SCREEN, true)
        }
    }

    /**
     * Linking uses the same 200-versus-other-success handling as social sign-up.
     */
    override suspend fun linkSocialAccount(provider: SocialLoginType, token: String): UnitResult {
        val socialProvider = when (provider) {
            SocialLoginType.Google -> SocialLoginApiModel.Provider.Google
            SocialLoginType.Facebook -> SocialLoginApiModel.Provider.Facebook
        }
        val response = remoteDataSource.linkSocialAccount(SocialLoginApiModel(socialProvider, token))
        if (response !is ApiResponse.Success) {
            return UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
        return handleSocialSignUpResponse(response)
    }

    override suspend fun verifyEmail(token: String) {
        saveProfile(remoteDataSource.verifyEmail(token))
    }

    /**
     * Both dates must be in a format ZonedDateTime.parse accepts, or a DateTimeParseException is
     * thrown. acceptedAt stays null when the user has never agreed to the terms.
     */
    override suspend fun getTermsInfo(): TermsInfo {
        val model = remoteDataSource.getTermsInfo()
        val publishedAt = ZonedDateTime.parse(model.lastModificationDate)
        val acceptedAt = model.lastUserAgreementDate?.let { ZonedDateTime.parse(it) }
        return TermsInfo(publishedAt, acceptedAt, model.lastChangesNotesUrl)
    }

    override suspend fun getAchievement(id: String) =
        achievementMapper.map(localDataSource.getAchievement(id))

    /**
     * After a successful activation the profile is reloaded, so the result carries the updated
     * profile, or the failure from that reload.
     */
    override suspend fun activateCode(code: String): Result<UserProfile> {
        val response = remoteDataSource.activateCode(code)
        if (response !is ApiResponse.Success) {
            return Result.Failed(networkResponseApiErrorMapper.map(response))
        }
        return fetchProfile()
    }

    override suspend fun requestPasswordReset(email: String) = remoteDataSource.requestPasswordReset(email)

    /**
     * The record is deleted remotely first, then locally, and then the chart is rebuilt with the
     * locale's week start so the removed point disappears from it.
     */
    override suspend fun deleteWeightRecord(id: String) {
        remoteDataSource.deleteWeightRecord(id)
        localDataSource.deleteWeightRecord(id)
        updateWeightChartData(WeekFields.of(Locale.getDefault()).firstDayOfWeek)
    }

    override suspend fun isRateUsFeedbackScreenShown(): Boolean {
        return sharedPreferences.getBoolean(KEY_SHOWED_RATE_US_FEEDBACK_SCREEN, false)
    }

    /**
     * Besides clearing the local data source, this turns the free user flow flag back off. Other
     * SharedPreferences keys, such as the stored quiz, are left as they are.
     */
    override suspend fun clearLocalData() {
        localDataSource.clear()
        setFreeUserFlowEnabled(false)
    }

    /**
     * Needs a stored profile for its id, so it waits for one. The refresh flag is passed to the
     * local save, and the page model returned from the server is mapped for the caller.
     */
    override suspend fun fetchWeightHistoryPage(page: Int, limit: Int, refresh: Boolean) =
        remoteDataSource.getWeightHistory(page, limit).let { pageModel ->
            localDataSource.saveWeightHistory(getProfile().id, pageModel.content, refresh)
            pageMapper.map(pageModel)
        }

    override suspend fun sendEmailConsent(email: String, isEnabled: Boolean): UnitResult {
        val response = remoteDataSource.sendEmailConsent(email, isEnabled)
        return if (response is ApiResponse.Success) {
            UnitResult.Success
        } else {
            UnitResult.Failed(networkResponseApiErrorMapper.map(response))
        }
    }

    /**
     * Elements that are not ReminderShort are dropped before the update; an all-foreign list is
     * sent as an empty list.
     */
    override suspend fun scheduleReminders(reminders: ArrayList<*>) {
        saveProfile(remoteDataSource.updateReminders(reminders.filterIsInstance<ReminderShort>()))
    }

    /** The stored chart rows, grouped by their period. */
    override fun getWeightChart(): Flow<ChartData> = localDataSource.getWeightChartPoints()
        .map { rows ->
            ChartData(
                rows.groupBy { ChartData.Period.valueOf(it.period.name) }
                    .mapValues { (_, periodRows) -> chartPointMapper.mapList(periodRows) }
            )
        }

    /**
     * The stored history rows are mapped to domain records on each emission.
     */
    override fun getWeightHistory(): Flow<List<WeightHistoryRecord>> = localDataSource.getWeightHistory()
        .map { weightHistoryRecordMapper.mapList(it) }

    /** The server works out the eating group again from the profile; the new profile is stored. */
    override suspend fun fetchUnits() {
        // Any error from the remote call reaches the caller, and nothing is saved in that case.
        saveProfile(remoteDataSource.recalculateEatingGroup())
    }

    /**
     * A success carries only Unit, and a failure carries the mapped error typed as
     * Result.Failed<Unit>.
     */
    override suspend fun fetchRegion(timeZone: String): Result<out Any> {
        val response = remoteDataSource.updateTimezone(timeZone)
        if (response !is ApiResponse.Success) {
            return Result.Failed<Unit>(networkResponseApiErrorMapper.map(response))
        }
        return Result.Success(Unit)
    }

    override suspend fun updateUserName(name: String) {
        saveProfile(remoteDataSource.updateUserName(name))
    }

    /**
     * The single place where a domain quiz becomes the API model, used both for submitting and for
     * local storage.
     */
    private fun SignupQuiz.toApiModel(): SignupQuizApiModel {
        return signupQuizApiMapper.toApiModel(this)
    }

    /**
     * The SharedPreferences keys for the two boolean flags. The quiz key and the risk-user key are
     * written inline at their call sites.
     */
    private companion object {
        const val FREE_USER_FLOW_ENABLED_KEY = "free_user_flow_enabled"
        const val KEY_SHOWED_RATE_US_FEEDBACK_SCREEN = "key_showed_rate_us_feedback_screen"
    }
}
