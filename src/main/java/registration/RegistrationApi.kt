package registration

import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.feature.payment.registration.api.AnonymousPurchaseResponseApiModel
import com.veltelio.uniwell.feature.payment.registration.api.GeneratedPurchaseInfoResponseApiModel
import com.veltelio.uniwell.feature.payment.registration.api.UtmParamsApiModel

/**
 * Purchase registration calls: register a store purchase with the backend, plus a query for a new purchase id.
 */
interface RegistrationApi {
    suspend fun registerUser(
        productId: String,
        purchaseToken: String,
        orderId: String
    )

    /**
     * UTM parameters are nullable, so callers may register without them.
     */
    suspend fun registerUserWithUtm(
        productId: String,
        purchaseToken: String,
        orderId: String,
        utmParamsApiModel: UtmParamsApiModel?
    ): AnonymousPurchaseResponseApiModel

    /**
     * Same input as registerUserWithUtm, but returns the updated profile.
     */
    suspend fun registerUserWithUtmAndCallback(
        productId: String,
        purchaseToken: String,
        orderId: String,
        utmParamsApiModel: UtmParamsApiModel?
    ): ProfileApiModel

    suspend fun fetchRegistrationStep(): GeneratedPurchaseInfoResponseApiModel
}
