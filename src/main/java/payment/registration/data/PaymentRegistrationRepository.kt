/*
 * Implements RegistrationApi by passing purchase details to PurchaseApi. Each register method
 * wraps productId, purchaseToken and orderId, plus optional UTM parameters, in a
 * PaymentInfoApiModel and sends it to a different purchase endpoint. The step fetch returns a
 * generated purchase identifier.
 */
package payment.registration.data

import app.payment.api.PurchaseApi
import com.veltelio.uniwell.feature.payment.registration.api.PaymentInfoApiModel
import com.veltelio.uniwell.feature.payment.registration.api.UtmParamsApiModel
import registration.RegistrationApi

class PaymentRegistrationRepository(
    private val purchaseNetworkApi: PurchaseApi
) : RegistrationApi {

    override suspend fun fetchRegistrationStep() =
        purchaseNetworkApi.generatePurchaseIdentifier()

    /**
     * Returns Unit whatever addAnonymousPurchase yields, unlike the two UTM variants, which return
     * the endpoint's result.
     */
    override suspend fun registerUser(productId: String, purchaseToken: String, orderId: String) {
        PaymentInfoApiModel(
            productId = productId,
            purchaseToken = purchaseToken,
            orderId = orderId
        ).let { apiModel ->
            purchaseNetworkApi.addAnonymousPurchase(apiModel)
        }
    }

    /**
     * A null utmParams is passed through unchanged. This method differs from the next one only in
     * calling createAnonymousPurchase rather than submitPurchase.
     */
    override suspend fun registerUserWithUtm(
        productId: String,
        purchaseToken: String,
        orderId: String,
        utmParams: UtmParamsApiModel?
    ) =
        PaymentInfoApiModel(
            productId = productId,
            purchaseToken = purchaseToken,
            orderId = orderId,
            utmParams = utmParams,
        ).let { apiModel ->
            purchaseNetworkApi.createAnonymousPurchase(apiModel)
        }

    override suspend fun registerUserWithUtmAndCallback(
        productId: String,
        purchaseToken: String,
        orderId: String,
        utmParams: UtmParamsApiModel?
    ) =
        PaymentInfoApiModel(
            productId = productId,
            purchaseToken = purchaseToken,
            orderId = orderId,
            utmParams = utmParams,
        ).let { apiModel ->
            purchaseNetworkApi.submitPurchase(apiModel)
        }
}
