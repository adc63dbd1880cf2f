/*
 * Declares every call the app makes to its account backend: e-mail and pin sign-in, password,
 * social and deep-link-token login, profile reads and partial updates, weight logging and history,
 * the signup quiz, terms consent and free or promo account creation. Besides the ApiResponse and
 * throwing styles, requestPin and requestPasswordReset report their outcome as a UnitResult. In
 * RemoteDataSourceImpl, requestPasswordReset simply delegates to requestPin.
 */
package app.auth.datasource

import app.model5.Amount
import app.model5.UnitResult
import app.units2.UnitSystem
import com.veltelio.uniwell.data.api.models.auth.RegisterTempUserRequest
import com.veltelio.uniwell.data.api.models.auth.RegisterTempUserResponse
import com.veltelio.uniwell.data.api.models.auth.social.LoginResponseApiModel
import com.veltelio.uniwell.data.api.models.auth.social.SocialLoginApiModel
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.profile.LogWeightResponseApiModel
import com.veltelio.uniwell.data.api.models.profile.PinVerificationApiModel
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.data.api.models.profile.SubscriptionUrlApiModel
import com.veltelio.uniwell.data.api.models.profile.TermsInfoApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightChartDataApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel
import com.veltelio.uniwell.data.api.models.profile.quiz.SignupQuizApiModel
import com.veltelio.uniwell.data.api.models.quiz.StepApiModel
import com.veltelio.uniwell.data.api.models.subscriptions.SubscriptionsListApiModel
import com.veltelio.uniwell.data.datasources.user.QuizWeightLossApiModel
import app.model2.ReminderShort
import network.ApiResponse
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * The server side of the user's account (UserRepositoryImpl). Calls whose failures the repository
 * maps itself return ApiResponse; the others return the body and throw on failure.
 */
interface RemoteDataSource {
    /**
     * In the implementation the pin goes to the sign-in endpoint, finishing the code-by-mail flow
     * that requestPin starts.
     */
    suspend fun verifyPin(email: String, pin: String): ApiResponse<PinVerificationApiModel, Any>
    suspend fun registerTempUser(request: RegisterTempUserRequest): ApiResponse<RegisterTempUserResponse, Any>
    suspend fun requestPin(email: String): UnitResult
    /**
     * Only the amount's value and the time's ISO offset text are sent.
     */
    suspend fun logWeight(amount: Amount, time: ZonedDateTime): ApiResponse<LogWeightResponseApiModel, Any>
    /**
     * isTempUser is sent as the request's debugMode flag. checkEmailAvailability calls the same
     * endpoint without setting it.
     */
    suspend fun validateEmail(email: String, isTempUser: Boolean): ApiResponse<Any, Any>
    suspend fun login(email: String, password: String): ApiResponse<LoginResponseApiModel, Any>
    suspend fun loginWithSocial(model: SocialLoginApiModel): ApiResponse<LoginResponseApiModel, Any>
    suspend fun signUpWithSocial(model: SocialLoginApiModel): ApiResponse<LoginResponseApiModel, Any>
    suspend fun linkSocialAccount(model: SocialLoginApiModel): ApiResponse<LoginResponseApiModel, Any>
    suspend fun loginWithToken(token: String): ApiResponse<LoginResponseApiModel, Any>
    suspend fun fetchProfile(): ApiResponse<ProfileApiModel, Any>
    suspend fun loadProfile(): ProfileApiModel
    suspend fun getSubscriptionUrl(): SubscriptionUrlApiModel
    suspend fun fetchIterableToken(): String
    /** The new profile and the access token that comes with it. */
    suspend fun submitSignupQuiz(quiz: SignupQuizApiModel): Pair<ProfileApiModel, String>
    /**
     * The day goes to the server as its lowercase English name; for example, MONDAY is sent as
     * "monday".
     */
    suspend fun getWeightChartData(firstDayOfWeek: DayOfWeek): WeightChartDataApiModel
    suspend fun setTargetWeight(amount: AmountApiModel)
    /**
     * Every id in the list is sent as a reminder with isEnabled = true.
     */
    suspend fun updateProfileItems(items: ArrayList<String>): ProfileApiModel
    suspend fun updateProfile(update: UnitSystem): ProfileApiModel
    suspend fun deleteAccount()
    suspend fun getQuizSteps(): List<StepApiModel>
    suspend fun getQuizWeightLoss(): QuizWeightLossApiModel
    suspend fun checkEmailAvailability(email: String): ApiResponse<Any, Any>
    /**
     * The implementation parses the token with toInt, so a non-numeric token throws
     * NumberFormatException before any request is sent.
     */
    suspend fun verifyEmail(token: String): ProfileApiModel
    suspend fun getTermsInfo(): TermsInfoApiModel
    suspend fun agreeToTermsAndPrivacy()
    suspend fun activateCode(code: String): ApiResponse<Any, Any>
    /**
     * Returns only the token field of the server's answer; createPromoAccessUser does the same.
     */
    suspend fun createFreeUser(email: String): String
    suspend fun createPromoAccessUser(email: String): String
    suspend fun requestPasswordReset(email: String): UnitResult
    suspend fun deleteWeightRecord(id: String)
    /**
     * page and limit are passed to the server unchanged, with no range check here.
     */
    suspend fun getWeightHistory(page: Int, limit: Int): PageApiModel<WeightHistoryRecordApiModel>
    suspend fun sendEmailConsent(email: String, isEnabled: Boolean): ApiResponse<Any, Any>
    suspend fun updateReminders(reminders: List<ReminderShort>): ProfileApiModel
    suspend fun recalculateEatingGroup(): ProfileApiModel
    suspend fun updateTimezone(timeZone: String): ApiResponse<Unit, Any>
    suspend fun updateUserName(name: String): ProfileApiModel
    suspend fun fetchSubscriptions(): SubscriptionsListApiModel
}
