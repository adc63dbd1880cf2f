/*
 * Declares Retrofit endpoints for anonymous and social sign-in, anonymous and social sign-up, and
 * temporary-user registration. Each one is a suspending POST whose model is serialized as the
 * request body by the Retrofit instance's converter. Each result comes back as an ApiResponse
 * whose error type is left as Any.
 */
package app.api.service

import com.veltelio.uniwell.data.api.models.auth.EmailApiModel
import com.veltelio.uniwell.data.api.models.auth.RegisterTempUserRequest
import com.veltelio.uniwell.data.api.models.auth.RegisterTempUserResponse
import com.veltelio.uniwell.data.api.models.auth.SignInApiModel
import com.veltelio.uniwell.data.api.models.auth.social.LoginResponseApiModel
import com.veltelio.uniwell.data.api.models.auth.social.SocialLoginApiModel
import retrofit2.http.Body
import retrofit2.http.POST
import network.ApiResponse

interface AuthService {

    @POST("/api/mobile/service_provider/v3.0/anonymous-user/sign-in")
    suspend fun signInAnonymousUser(@Body body: SignInApiModel): ApiResponse<LoginResponseApiModel, Any>

    /**
     * Success carries Unit, so no response body is decoded into a model, unlike the other calls
     * here.
     */
    @POST("/api/mobile/service_provider/v1.0/anonymous-user/sign-up")
    suspend fun signUpAnonymousUser(@Body body: EmailApiModel): ApiResponse<Unit, Any>

    /**
     * Social sign-up and sign-in take the same SocialLoginApiModel and yield the same
     * LoginResponseApiModel, and only the path differs. Calling the wrong method therefore reaches
     * the other endpoint with no type error.
     */
    @POST("/api/mobile/service_provider/v3.0/social/sign-up")
    suspend fun signUpWithSocial(@Body body: SocialLoginApiModel): ApiResponse<LoginResponseApiModel, Any>

    @POST("/api/mobile/service_provider/v3.0/social/sign-in")
    suspend fun signInWithSocial(@Body body: SocialLoginApiModel): ApiResponse<LoginResponseApiModel, Any>

    @POST("/api/mobile/service_provider/v2.0/anonymous-user/social/sign-up")
    suspend fun signUpAnonymousWithSocial(@Body body: SocialLoginApiModel): ApiResponse<LoginResponseApiModel, Any>

    @POST("/api/mobile/service_provider/v1.0/anonymous-user/register")
    suspend fun registerTempUser(@Body body: RegisterTempUserRequest): ApiResponse<RegisterTempUserResponse, Any>

}
