/*
 * Retrofit interface for four POST calls to the in-app purchase endpoints. Each function suspends,
 * so it must be called from a coroutine. Three calls send a PaymentInfoApiModel as the JSON body,
 * and one of them returns no result. The identifier call sends no body.
 */
package app.payment.api

import com.veltelio.uniwell.data.api.models.profile.ProfileApiModel
import com.veltelio.uniwell.feature.payment.registration.api.AnonymousPurchaseResponseApiModel
import com.veltelio.uniwell.feature.payment.registration.api.GeneratedPurchaseInfoResponseApiModel
import com.veltelio.uniwell.feature.payment.registration.api.PaymentInfoApiModel
import retrofit2.http.Body
import retrofit2.http.POST

interface PurchaseApi {

    @POST("/api/mobile/service_provider/v3.0/in-app/android/purchase")
    suspend fun submitPurchase(@Body body: PaymentInfoApiModel): ProfileApiModel

    @POST("/api/mobile/service_provider/v1.0/in-app/anonymous/android/purchase/add")
    suspend fun addAnonymousPurchase(@Body body: PaymentInfoApiModel)

    @POST("/api/mobile/service_provider/v1.0/in-app/purchase/identifier")
    suspend fun generatePurchaseIdentifier(): GeneratedPurchaseInfoResponseApiModel

    @POST("/api/mobile/service_provider/v1.0/in-app/anonymous/android/purchase")
    suspend fun createAnonymousPurchase(@Body body: PaymentInfoApiModel): AnonymousPurchaseResponseApiModel
}
