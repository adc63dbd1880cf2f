/*
 * Implements RemoteDataSource by forwarding each call to MobileApi. Plain arguments are wrapped
 * into request models on the way out, and single fields such as tokens or flags are unwrapped from
 * responses on the way back. The class keeps no state besides the api, so its methods can be
 * called in any order. No method catches anything, so errors thrown by the api reach the caller
 * unchanged.
 */
package app.user.datasource

import app.api.service.MobileApi
import app.datetime.formatIsoInstant
import app.model5.Amount
import app.units2.UnitSystem
import app.model2.ReminderShort
import app.units2.UnitSystem as UnitSystemEnum
import com.veltelio.uniwell.data.api.models.auth.EmailApiModel
import com.veltelio.uniwell.data.api.models.auth.RegisterTempUserRequest
import com.veltelio.uniwell.data.api.models.auth.SignInApiModel
import com.veltelio.uniwell.data.api.models.auth.SignInWithDeepLinkTokenApiModel
import com.veltelio.uniwell.data.api.models.auth.social.SocialLoginApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.profile.CheckOrCreateUserBodyApiModel
import com.veltelio.uniwell.data.api.models.profile.CreateFreeUserApiModel
import com.veltelio.uniwell.data.api.models.profile.CreatePromoAccessUserApiModel
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.data.api.models.profile.TimezoneApiModel
import com.veltelio.uniwell.data.api.models.profile.UpdateProfileApiModel
import com.veltelio.uniwell.data.api.models.profile.UpdateTargetWeightApiModel
import com.veltelio.uniwell.data.api.models.profile.quiz.SignupQuizApiModel
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * Each method suspends on exactly one api call and returns that call's result, or one field of it,
 * without caching.
 */
class UserRemoteDataSource(
    private val api: MobileApi
) : RemoteDataSource {

    override suspend fun getSubscriptions(): List<ApiSubscription> {
        return api.getSubscriptions()
    }


    override suspend fun createWebSignInUrl(): String {
        return api.createWebSignInUrl()
    }

    override suspend fun signUpAnonymousUser(email: String): SignInAnonymousData {
        // isChecked is always false for anonymous sign-up, while checkEmail passes the caller's
        // flag through.
        val body = EmailApiModel(email = email, isChecked = false)
        return api.signUpAnonymousUser(body)
    }

    override suspend fun signUpAnonymousWithSocial(model: SocialLoginApiModel): Unit? {
        return api.signUpAnonymousWithSocial(model)
    }

    override suspend fun signInAnonymousUser(email: String, pin: String): SignInAnonymousData {
        val body = SignInApiModel(email = email, pin = pin)
        return api.signInAnonymousUser(body)
    }

    override suspend fun updateSwapGroupId(groupId: String): Profile? {
        // groupId arrives as a String, but the request takes an Int. toInt throws
        // NumberFormatException for text such as "abc" or for a number outside Int range, and it
        // does so before any request is sent.
        return api.updateProfile(UpdateProfileApiModel(swapGroupId = groupId.toInt()))
    }

    override suspend fun generateProfile(model: SignupQuizApiModel): Pair<ProfileApiModel, String?> {
        // The quiz response is destructured and repacked as a Pair of profile and error message;
        // the message may be null.
        val (profile, errorMessage) = api.submitSignupQuiz(model)
        return profile to errorMessage
    }

    override suspend fun updateReminders(reminders: ArrayList<ReminderShort>): Profile? {
        return api.updateProfile(
            UpdateProfileApiModel(
                reminders = reminders.map {
                    UpdateProfileApiModel.Reminder(
                        id = it.id,
                        isActive = it.isEnabled,
                        days = it.days,
                        time = it.time?.format(ProfileApiModel.TIME_FORMATTER)
                    )
                }
            )
        )
    }

    override suspend fun checkOrCreateUser(email: String, isAnonymous: Boolean): CheckOrCreateUser? {
        return api.createOrCheckUser(CheckOrCreateUserBodyApiModel(email, isAnonymous))
    }

    override suspend fun updateWeekStartDay(day: DayOfWeek): Profile? {
        // The when covers all seven DayOfWeek constants, so it needs no else branch; for example,
        // DayOfWeek.FRIDAY becomes "friday".
        val dayString = when (day) {
            DayOfWeek.MONDAY -> "monday"
            DayOfWeek.TUESDAY -> "tuesday"
            DayOfWeek.WEDNESDAY -> "wednesday"
            DayOfWeek.THURSDAY -> "thursday"
            DayOfWeek.FRIDAY -> "friday"
            DayOfWeek.SATURDAY -> "saturday"
            DayOfWeek.SUNDAY -> "sunday"
        }
        return api.getWeightProgress(dayString)
    }

    override suspend fun registerTempUser(
        requestBody: RegisterTempUserRequest
    ): RegisterTempUserResponse {
        return api.registerTempUser(requestBody)
    }

    override suspend fun deleteAccount() {
        api.deleteAccount()
    }

    override suspend fun deleteWeightRevision(revisionId: String) {
        api.deleteWeightRevision(revisionId)
    }

    override suspend fun fetchSignupQuiz(): List<QuizGroup> {
        // Only the items list of the quiz response is returned.
        return api.getSignupQuiz().items
    }

    override suspend fun signIn(email: String, pin: String): SignInData {
        return api.signIn(SignInApiModel(email = email, pin = pin))
    }

    override suspend fun agreeToTermsAndPrivacy() {
        api.agreeToTermsAndPrivacy()
    }

    override suspend fun updateTimezone(timeZone: String): Profile? {
        return api.updateTimezone(TimezoneApiModel(timeZone))
    }


    override suspend fun updateUnitSystem(unitSystem: UnitSystem): Profile? {
        // Maps the domain unit system to the value the API expects
        val apiUnitSystem = when (unitSystem) {
            UnitSystem.Metric -> UnitSystemEnum.Metric
            UnitSystem.Imperial -> UnitSystemEnum.Imperial
        }
        return api.updateProfile(UpdateProfileApiModel(
            measurementUnit = apiUnitSystem.apiValue
        ))
    }

    override suspend fun fetchProfile(): Profile? {
        // The profile is read from getUserProfile.
        return api.getUserProfile()
    }


    override suspend fun isInRiskGroup(email: String): Boolean {
        // Only the inRiskGroup flag of the response is kept.
        return api.getRiskGroup(email).inRiskGroup
    }

    override suspend fun createFreeUser(email: String): String {
        // Returns just the token of the created account. createPromoAccessUser follows the same
        // pattern against another endpoint.
        return api.createFreeAccount(CreateFreeUserApiModel(email)).token
    }

    override suspend fun logWeight(amount: Amount, time: ZonedDateTime): Profile? {
        // The time is converted to an Instant, so its zone is dropped, and is then formatted with
        // formatIsoInstant. Only amount.value is sent.
        return api.logWeight(
            UpdateProfileApiModel.LogWeightRecord(
                time = time.toInstant().formatIsoInstant(),
                amount = amount.value
            )
        )
    }

    override suspend fun getWeightHistory(page: Int, size: Int): List<WeightChartPoint> {
        // page and size are passed through without any range check.
        return api.getWeightHistory(page, size)
    }

    override suspend fun getNutritionFactorsQuiz(): QuizGroup {
        return api.getNutritionFactorsQuiz()
    }

    override suspend fun createPromoAccessUser(email: String): String {
        return api.createPromoAccessAccount(CreatePromoAccessUserApiModel(email)).token
    }

    override suspend fun updateTargetWeight(amount: AmountApiModel) {
        api.updateTargetWeight(UpdateTargetWeightApiModel(amount))
    }

    override suspend fun getUserProfile(): Profile? {
        // Makes the same api call as fetchProfile.
        return api.getUserProfile()
    }

    override suspend fun signInWithDeepLink(token: String): SignInData {
        return api.signInWithDeepLink(
            SignInWithDeepLinkTokenApiModel(token = token))
    }

    override suspend fun signUpWithSocial(model: SocialLoginApiModel): Unit? {
        return api.signUpWithSocial(model)
    }

    override suspend fun calculateEatingGroup(): GroupInfo {
        return api.calculateEatingGroup()
    }

    override suspend fun checkEmail(email: String, isChecked: Boolean): CheckEmail? {
        return api.checkEmail(EmailApiModel(email, isChecked))
    }

    override suspend fun fetchIterableJWTToken(): String {
        // Returns only the token from the api response.
        return api.getIterableJwtToken().token
    }

    override suspend fun signInWithSocial(model: SocialLoginApiModel): SocialSignInResponse? {
        return api.signInWithSocial(model)
    }
}
