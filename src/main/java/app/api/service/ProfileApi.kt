/*
 * Declares the Retrofit endpoints for the user's account: reading and updating the profile,
 * sign-in and account creation, timezone, weight logging and history, terms consent, subscriptions
 * and the signup quiz. Each suspend method maps to exactly one HTTP call; the interface keeps no
 * state and imposes no call order of its own. Results come back in three shapes: the ApiResponse
 * wrapper, a plain model read from the body, or, for deleteAccount, the raw Retrofit Response
 * whose status the caller must check itself.
 */
package app.api.service

import com.veltelio.uniwell.data.api.models.auth.EmailApiModel
import com.veltelio.uniwell.data.api.models.auth.MealPlanPaymentStatusApiModel
import com.veltelio.uniwell.data.api.models.auth.SignInApiModel
import com.veltelio.uniwell.data.api.models.auth.SignInWithDeepLinkTokenApiModel
import com.veltelio.uniwell.data.api.models.auth.social.LoginResponseApiModel
import com.veltelio.uniwell.data.api.models.base.ItemsApiModel
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.profile.CheckOrCreateUserBodyApiModel
import com.veltelio.uniwell.data.api.models.profile.CreateFreeUserApiModel
import com.veltelio.uniwell.data.api.models.profile.CreatePromoAccessUserApiModel
import com.veltelio.uniwell.data.api.models.profile.IterableJWTTokenApiModel
import com.veltelio.uniwell.data.api.models.profile.LogWeightResponseApiModel
import com.veltelio.uniwell.data.api.models.profile.PinVerificationApiModel
import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.data.api.models.profile.RiskGroupApiModel
import com.veltelio.uniwell.data.api.models.profile.SubscriptionUrlApiModel
import com.veltelio.uniwell.data.api.models.profile.TermsInfoApiModel
import com.veltelio.uniwell.data.api.models.profile.TimezoneApiModel
import com.veltelio.uniwell.data.api.models.profile.UpdateProfileApiModel
import com.veltelio.uniwell.data.api.models.profile.UpdateTargetWeightApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightChartDataApiModel
import com.veltelio.uniwell.data.api.models.profile.WeightHistoryRecordApiModel
import com.veltelio.uniwell.data.api.models.profile.onboarding.OnboardingQuizResponseApiModel
import com.veltelio.uniwell.data.api.models.profile.quiz.SignupQuizApiModel
import com.veltelio.uniwell.data.api.models.quiz.StepApiModel
import com.veltelio.uniwell.data.api.models.subscriptions.SubscriptionsListApiModel
import com.veltelio.uniwell.data.datasources.user.QuizWeightLossApiModel
import network.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with "/", so Retrofit resolves it from the host root of the base URL and drops
 * any path segment the base URL carries.
 */
interface ProfileApi {

    @GET("/api/mobile/service_provider/v3.0/user-profile")
    suspend fun getUserProfile(): ApiResponse<ProfileApiModel, Any>

    /**
     * Reads go to v3.0 and this write goes to v4.0; the version is fixed per endpoint, so changing
     * one path does not move the other.
     */
    @PATCH("/api/mobile/service_provider/v4.0/user-profile")
    suspend fun updateProfile(@Body body: UpdateProfileApiModel): ProfileApiModel

    @POST("/api/mobile/service_provider/v3.0/sign-in")
    suspend fun signIn(@Body body: SignInApiModel): ApiResponse<PinVerificationApiModel, Any>

    @POST("/api/mobile/service_provider/v2.0/dynamic-link/sign-in")
    suspend fun signInWithDeepLink(@Body body: SignInWithDeepLinkTokenApiModel): ApiResponse<LoginResponseApiModel, Any>

    /**
     * Unit as the success type means only the outcome matters; no response payload is kept.
     */
    @POST("/api/mobile/service_provider/v1.0/user")
    suspend fun createOrCheckUser(
        @Body body: CheckOrCreateUserBodyApiModel
    ): ApiResponse<Unit, Any>

    /**
     * The same model type is sent as the body and parsed back from the response.
     */
    @POST("/api/mobile/service_provider/v1.0/promo-access/create-account")
    suspend fun createPromoAccessAccount(
        @Body body: CreatePromoAccessUserApiModel
    ): CreatePromoAccessUserApiModel

    @POST("/api/mobile/service_provider/v1.0/free-app/create-account")
    suspend fun createFreeAccount(
        @Body body: CreateFreeUserApiModel
    ): CreateFreeUserApiModel

    @POST("/api/mobile/service_provider/v1.0/web/sign-in")
    suspend fun createWebSignInUrl(): SubscriptionUrlApiModel

    @PATCH("/api/mobile/service_provider/v1.0/user/timezone")
    suspend fun updateTimezone(@Body body: TimezoneApiModel): ApiResponse<Unit, Any>

    /**
     * Sends only the nested LogWeightRecord, not a whole UpdateProfileApiModel.
     */
    @PATCH("/api/mobile/service_provider/v3.0/user-profile/weight")
    suspend fun logWeight(@Body body: UpdateProfileApiModel.LogWeightRecord): ApiResponse<LogWeightResponseApiModel, Any>

    /**
     * With Response<Void> Retrofit does not throw on an error status, so callers must check
     * isSuccessful; the body is always null.
     */
    @DELETE("/api/mobile/service_provider/v1.0/account/delete")
    suspend fun deleteAccount(): Response<Void>

    @GET("/api/mobile/service_provider/v3.0/gateway/subscription")
    suspend fun getSubscriptions(): SubscriptionsListApiModel

    @POST("/api/mobile/service_provider/v1.0/iterable/jwt")
    suspend fun getIterableJwtToken(): IterableJWTTokenApiModel

    /**
     * The trailing slash is part of the request URL exactly as written.
     */
    @POST("/api/mobile/service_provider/v3.0/registration/")
    suspend fun submitSignupQuiz(
        @Body body: SignupQuizApiModel
    ): OnboardingQuizResponseApiModel

    /**
     * The uuid is URL-encoded into the path, and the nullable return type lets an empty body come
     * back as null instead of failing.
     */
    @GET("/api/mobile/service_provider/v1.0/user/{uuid}/risk-group")
    suspend fun getRiskGroup(
        @Path("uuid") uuid: String
    ): RiskGroupApiModel?

    @GET("/api/mobile/service_provider/v1.0/user/terms-and-privacy/info")
    suspend fun getTermsInfo(): TermsInfoApiModel

    /**
     * Without a return type the response body is discarded; only a failed call reaches the caller,
     * as an exception.
     */
    @POST("/api/mobile/service_provider/v1.0/user/terms-and-privacy/agree")
    suspend fun agreeToTermsAndPrivacy()

    @POST("/api/mobile/service_provider/v1.0/email-check")
    suspend fun checkEmail(
        @Body body: EmailApiModel
    ): ApiResponse<MealPlanPaymentStatusApiModel, Any>

    @POST("/api/mobile/service_provider/v2.0/user-profile/weight-target")
    suspend fun updateTargetWeight(
        @Body body: UpdateTargetWeightApiModel
    )

    /**
     * weekStartsFrom is sent verbatim as a URL-encoded string, so its format is set by whoever
     * calls this.
     */
    @GET("/api/mobile/service_provider/v2.0/user-profile/weight-progress")
    suspend fun getWeightProgress(
        @Query("weekStartsFrom") weekStartsFrom: String
    ): WeightChartDataApiModel

    /**
     * getWeightHistory(2, 20) requests /weight-revisions?page=2&limit=20.
     */
    @GET("/api/mobile/service_provider/v1.0/weight-revisions")
    suspend fun getWeightHistory(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): PageApiModel<WeightHistoryRecordApiModel>

    @GET("/api/mobile/service_provider/v2.0/registration/quiz")
    suspend fun getSignupQuiz(): ItemsApiModel<StepApiModel>

    @GET("/api/mobile/service_provider/v1.0/registration/quiz/nutrition-factors")
    suspend fun getNutritionFactorsQuiz(): QuizWeightLossApiModel
}
