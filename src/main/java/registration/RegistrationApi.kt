package registration

import com.veltelio.uniwell.feature.payment.registration.api.UtmParamsApiModel

/**
 * Registration calls that return the created user, plus a query for the current registration step.
 */
interface RegistrationApi {
    suspend fun registerUser(
        email: String,
        password: String,
        name: String
    ): UserApiModel

    /**
     * UTM parameters are nullable, so callers may register without them.
     */
    suspend fun registerUserWithUtm(
        email: String,
        password: String,
        name: String,
        utmParamsApiModel: UtmParamsApiModel?
    ): UserApiModel

    /**
     * Same input as registerUserWithUtm, but returns a model that also carries callback data.
     */
    suspend fun registerUserWithUtmAndCallback(
        email: String,
        password: String,
        name: String,
        utmParamsApiModel: UtmParamsApiModel?
    ): UserWithCallbackApiModel

    suspend fun fetchRegistrationStep(): FetchRegistrationStepApiModel
}
