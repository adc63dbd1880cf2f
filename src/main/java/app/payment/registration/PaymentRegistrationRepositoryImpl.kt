/*
 * Adapts the registration API to the conversation remote source interface; every override passes
 * its arguments straight to one API call. Two overrides also attach UTM parameters, mapped from
 * the parameter holder's current contents on each call.
 */
package app.payment.registration

import app.consultation.remote.ConversationRemoteSource
import app.parameters.ParameterHolder
import payment.utm.UtmParamsMapper
import registration.RegistrationApi

class PaymentRegistrationRepositoryImpl(
    private val remoteDataSource: RegistrationApi,
    private val utmManager: ParameterHolder,
    private val utmApiMapper: UtmParamsMapper
) : ConversationRemoteSource {

    /**
     * Keeps only the purchase UUID from the fetched registration step.
     */
    override suspend fun generatePurchaseId(): String =
        remoteDataSource.fetchRegistrationStep().purchaseUuid

    override suspend fun createConversation(name: String, email: String, password: String) =
        remoteDataSource.registerUser(name, email, password)

    /**
     * Only the token from the API response is returned.
     */
    override suspend fun registerAnonymousPurchase(name: String, email: String, password: String): String =
        remoteDataSource.registerUserWithUtm(
            name,
            email,
            password,
            utmApiMapper.map(utmManager.parameters)
        ).token

    override suspend fun rateDishes(name: String, email: String, password: String) =
        remoteDataSource.registerUserWithUtmAndCallback(
            name,
            email,
            password,
            utmApiMapper.map(utmManager.parameters),
        )
}
