/*
 * Turns each account call into a single request on MobileApi or AuthService: it builds the request
 * model from the arguments, then passes the ApiResponse through, unwraps one field, or converts
 * the result. Two private helpers share errorMapper for the conversions. toUnitResult turns any
 * non-Success response into UnitResult.Failed, and bodyOrThrow returns the body or throws
 * ApiError.ApiException. The class keeps no state between calls beyond the injected services and
 * mapper, so the calls can be made in any order.
 */
package app.auth.datasource

import app.api.service.AuthService
import app.api.service.MobileApi
import app.model5.Amount
import app.model5.UnitResult
import app.network.errors.ApiErrorResponseMapper
import app.units2.UnitSystem
import com.veltelio.uniwell.data.api.models.auth.EmailApiModel
import com.veltelio.uniwell.data.api.models.auth.RegisterTempUserRequest
import com.veltelio.uniwell.data.api.models.auth.RegisterTempUserResponse
import com.veltelio.uniwell.data.api.models.auth.SignInApiModel
import com.veltelio.uniwell.data.api.models.auth.SignInWithDeepLinkTokenApiModel
import com.veltelio.uniwell.data.api.models.auth.social.LoginResponseApiModel
import com.veltelio.uniwell.data.api.models.auth.social.SocialLoginApiModel
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.profile.CheckOrCreateUserBodyApiModel
import com.veltelio.uniwell.data.api.models.profile.CreateFreeUserApiModel
import com.veltelio.uniwell.data.api.models.profile.CreatePromoAccessUserApiModel
import com.veltelio.uniwell.data.api.models.profile.LogWeightResponseApiModel
import com.veltelio.uniwell.data.api.models.profile.PinVerificationApiModel
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.data.api.models.profile.SubscriptionUrlApiModel
import com.veltelio.uniwell.data.api.models.profile.TermsInfoApiModel
import com.veltelio.uniwell.data.api.models.profile.TimezoneApiModel
import com.veltelio.uniwell.data.api.models.profile.UpdateProfileApiModel
import com.veltelio.uniwell.data.api.models.profile.UpdateTargetWeightApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightChartDataApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel
import com.veltelio.uniwell.data.api.models.profile.quiz.SignupQuizApiModel
import com.veltelio.uniwell.data.api.models.quiz.StepApiModel
import com.veltelio.uniwell.data.datasources.user.QuizWeightLossApiModel
import app.model2.ReminderShort
import app.model5.ApiError
import network.ApiResponse
import retrofit2.HttpException
import com.veltelio.uniwell.data.api.models.subscriptions.SubscriptionsListApiModel
import retrofit2.Response
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * [RemoteDataSource] over the app's Retrofit services: [MobileApi] (profile, weight, quiz) and
 * [AuthService] (anonymous, temp-user and social sign-in). Calls that return a plain value throw
 * the call's failure.
 */
class RemoteDataSourceImpl(
    private val api: MobileApi,
    private val authService: AuthService,
    private val errorMapper: ApiErrorResponseMapper,
) : RemoteDataSource {

    /**
     * Uses the same SignInApiModel that login builds, but sends it to MobileApi.signIn rather than
     * authService.signInAnonymousUser, and the answer is a PinVerificationApiModel.
     */
    override suspend fun verifyPin(email: String, pin: String): ApiResponse<PinVerificationApiModel, Any> =
        api.signIn(SignInApiModel(email = email, pin = pin))

    override suspend fun registerTempUser(request: RegisterTempUserRequest): ApiResponse<RegisterTempUserResponse, Any> =
        authService.registerTempUser(request)

    /** The sign-in code is mailed when the server checks (or creates) the user of this address. */
    override suspend fun requestPin(email: String): UnitResult =
        api.createOrCheckUser(CheckOrCreateUserBodyApiModel(email = email, debugMode = false)).toUnitResult()

    /**
     * ISO_OFFSET_DATE_TIME keeps the UTC offset but drops any region zone id, so 08:30 at +02:00
     * ends in "T08:30:00+02:00". Only amount.value goes into the record.
     */
    override suspend fun logWeight(amount: Amount, time: ZonedDateTime): ApiResponse<LogWeightResponseApiModel, Any> =
        api.logWeight(
            UpdateProfileApiModel.LogWeightRecord(
                timestamp = time.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                currentWeight = amount.value
            )
        )

    /**
     * isTempUser is carried in debugMode. checkEmailAvailability uses the same endpoint and leaves
     * debugMode at the model's default.
     */
    override suspend fun validateEmail(email: String, isTempUser: Boolean): ApiResponse<Any, Any> =
        api.checkEmail(EmailApiModel(email = email, debugMode = isTempUser))

    /**
     * The password travels in SignInApiModel's pin field.
     */
    override suspend fun login(email: String, password: String): ApiResponse<LoginResponseApiModel, Any> =
        authService.signInAnonymousUser(SignInApiModel(email = email, pin = password))

    override suspend fun loginWithSocial(model: SocialLoginApiModel): ApiResponse<LoginResponseApiModel, Any> =
        authService.signInWithSocial(model)

    override suspend fun signUpWithSocial(model: SocialLoginApiModel): ApiResponse<LoginResponseApiModel, Any> =
        authService.signUpWithSocial(model)

    /** Links the social account to the anonymous user that is signed in now. */
    override suspend fun linkSocialAccount(model: SocialLoginApiModel): ApiResponse<LoginResponseApiModel, Any> =
        authService.signUpAnonymousWithSocial(model)

    override suspend fun loginWithToken(token: String): ApiResponse<LoginResponseApiModel, Any> =
        api.signInWithDeepLink(SignInWithDeepLinkTokenApiModel(token = token))

    override suspend fun fetchProfile(): ApiResponse<ProfileApiModel, Any> = api.getUserProfile()

    /**
     * Makes the same request as fetchProfile. bodyOrThrow then turns any failure into
     * ApiError.ApiException carrying the errorMapper result.
     */
    override suspend fun loadProfile(): ProfileApiModel = fetchProfile().bodyOrThrow()

    override suspend fun getSubscriptionUrl(): SubscriptionUrlApiModel = api.createWebSignInUrl()

    /**
     * Only the token string of the answer is returned.
     */
    override suspend fun fetchIterableToken(): String = api.getIterableJwtToken().token

    /**
     * The profile is the Pair's first element and the token its second; callers that destructure
     * the Pair depend on this order.
     */
    override suspend fun submitSignupQuiz(quiz: SignupQuizApiModel): Pair<ProfileApiModel, String> {
        val response = api.submitSignupQuiz(quiz)
        return response.profile to response.token
    }

    /**
     * Locale.ROOT keeps the lowercasing independent of the device language; for example, SATURDAY
     * always becomes "saturday".
     */
    override suspend fun getWeightChartData(firstDayOfWeek: DayOfWeek): WeightChartDataApiModel =
        api.getWeightProgress(firstDayOfWeek.name.lowercase(Locale.ROOT))

    /**
     * The response of the update is discarded.
     */
    override suspend fun setTargetWeight(amount: AmountApiModel) {
        api.updateTargetWeight(UpdateTargetWeightApiModel(targetWeight = amount))
    }

    /** The items are the ids of the reminders to switch on; every other reminder is left as it is. */
    override suspend fun updateProfileItems(items: ArrayList<String>): ProfileApiModel =
        api.updateProfile(UpdateProfileApiModel(reminders = items.map { UpdateProfileApiModel.Reminder(id = it, isEnabled = true) }))

    /**
     * Only measurementUnit is filled, taken from the unit system's apiValue.
     */
    override suspend fun updateProfile(update: UnitSystem): ProfileApiModel =
        api.updateProfile(UpdateProfileApiModel(measurementUnit = update.apiValue))

    /**
     * api.deleteAccount returns a Retrofit Response, which does not throw on an HTTP error status
     * by itself. The isSuccessful check turns any non-2xx answer into HttpException, so this call
     * fails by throwing like the other plain-value calls.
     */
    override suspend fun deleteAccount() {
        val response = api.deleteAccount()
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun getTermsInfo(): TermsInfoApiModel = api.getTermsInfo()

    override suspend fun agreeToTermsAndPrivacy() = api.agreeToTermsAndPrivacy()

    /**
     * Unwraps the items list from the quiz answer.
     */
    override suspend fun getQuizSteps(): List<StepApiModel> = api.getSignupQuiz().items

    override suspend fun getQuizWeightLoss(): QuizWeightLossApiModel = api.getNutritionFactorsQuiz()

    override suspend fun checkEmailAvailability(email: String): ApiResponse<Any, Any> =
        api.checkEmail(EmailApiModel(email = email))

    /**
     * Its one caller is the eating-group change (ChangeUserEatingGroupUseCase through UserRepository.verifyEmail):
     * the profile's PATCH with the chosen group's id answers with the recalculated profile.
     */
    override suspend fun verifyEmail(token: String): ProfileApiModel =
        api.updateProfile(UpdateProfileApiModel(eatingGroupId = token.toInt()))

    /** An access code opens promo access for the signed-in user. */
    override suspend fun activateCode(code: String): ApiResponse<Any, Any> {
        // The endpoint returns the body directly, so a failed request throws here instead of
        // coming back as an ApiResponse failure.
        val body = api.createPromoAccessAccount(CreatePromoAccessUserApiModel(token = code))
        // Response.success wraps the same body in a 200 Retrofit Response, giving the Success
        // value the raw response it carries.
        return ApiResponse.Success(body, Response.success(body))
    }

    override suspend fun createFreeUser(email: String): String =
        api.createFreeAccount(CreateFreeUserApiModel(email)).token

    /**
     * Calls the same promo endpoint as activateCode, here building the model from the e-mail as
     * its first constructor argument. Only the token is returned.
     */
    override suspend fun createPromoAccessUser(email: String): String =
        api.createPromoAccessAccount(CreatePromoAccessUserApiModel(email)).token

    /** A passwordless account is reset by mailing a new sign-in code. */
    override suspend fun requestPasswordReset(email: String): UnitResult = requestPin(email)

    /**
     * The server's answer is discarded.
     */
    override suspend fun deleteWeightRecord(id: String) {
        api.deleteWeightRevision(id)
    }

    /**
     * page and limit are forwarded unchanged.
     */
    override suspend fun getWeightHistory(page: Int, limit: Int): PageApiModel<WeightHistoryRecordApiModel> =
        api.getWeightHistory(page, limit)

    /** The app's services declare no endpoint for e-mail consent, so the call fails as a value. */
    override suspend fun sendEmailConsent(email: String, isEnabled: Boolean): ApiResponse<Any, Any> =
        ApiResponse.UnexpectedFailure(UnsupportedOperationException("No e-mail consent endpoint"), null)

    override suspend fun updateReminders(reminders: List<ReminderShort>): ProfileApiModel =
        api.updateProfile(
            UpdateProfileApiModel(
                reminders = reminders.map {
                    // Each ReminderShort maps to exactly one Reminder. A null time stays null;
                    // otherwise it is formatted with ProfileApiModel.TIME_FORMATTER.
                    UpdateProfileApiModel.Reminder(
                        id = it.id,
                        isEnabled = it.isEnabled,
                        days = it.days,
                        time = it.time?.format(ProfileApiModel.TIME_FORMATTER)
                    )
                }
            )
        )

    /**
     * The server computes the eating group and returns the whole updated profile.
     */
    override suspend fun recalculateEatingGroup(): ProfileApiModel = api.calculateEatingGroup()

    /**
     * The ApiResponse is passed through, so the caller handles failures itself.
     */
    override suspend fun updateTimezone(timeZone: String): ApiResponse<Unit, Any> =
        api.updateTimezone(TimezoneApiModel(timezone = timeZone))

    override suspend fun updateUserName(name: String): ProfileApiModel =
        api.updateProfile(UpdateProfileApiModel(name = name))

    override suspend fun fetchSubscriptions(): SubscriptionsListApiModel = api.getSubscriptions()

    /**
     * Every response that is not a Success, of whatever failure kind, goes through errorMapper.
     */
    private fun ApiResponse<*, *>.toUnitResult(): UnitResult =
        if (this is ApiResponse.Success) UnitResult.Success else UnitResult.Failed(errorMapper.map(this))

    /**
     * The when has no else branch, so Success and Failure must cover all ApiResponse cases;
     * UnexpectedFailure, used by sendEmailConsent, therefore falls under Failure.
     */
    private fun <T> ApiResponse<T, *>.bodyOrThrow(): T = when (this) {
        is ApiResponse.Success -> body
        is ApiResponse.Failure -> throw ApiError.ApiException(errorMapper.map(this))
    }
}
