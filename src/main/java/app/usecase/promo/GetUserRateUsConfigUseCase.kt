/*
 * Returns the config from getRateUsConfig with only its rateUsType replaced by the one from
 * getPromoAccessConfig. That promo config is fetched only when isPromoAccessAvailable returns
 * true.
 */
package app.usecase.promo

import app.config.usecase.GetRemoteSettingsUseCase
import app.config.usecase.GetSettingsUseCase
import app.provider3.Providers
import app.remoteconfig.RateUsConfig
import usecase.SuspendUseCase

/**
 * Returns the rate us configuration for a user.
 */
class GetUserRateUsConfigUseCase(
    private val getRateUsConfig: GetRemoteSettingsUseCase,
    private val getPromoAccessConfig: GetSettingsUseCase,
    private val isPromoAccessAvailable: IsPromoAccessAvailableUseCase,
    dispatcherProvider: Providers
) : SuspendUseCase<RateUsConfig?>(dispatcherProvider.weightProvider) {

    /**
     * Executes the use case.
     */
    override suspend fun execute(): RateUsConfig? {
        val rateUsConfig = getRateUsConfig.invoke()
        val promoSequenceConfig = if (isPromoAccessAvailable.invoke()) {
            getPromoAccessConfig.invoke()
        } else {
            null
        }

        val promoRateUsType = promoSequenceConfig?.rateUsType
        // If either value is null, the remote config is returned unchanged, null included. For
        // example, remote type A with promo type B yields a new config of type B that keeps the
        // remote layout type and conditions.
        return if (rateUsConfig == null || promoRateUsType == null) {
            rateUsConfig
        } else {
            RateUsConfig(
                customRateUsLayoutType = rateUsConfig.customRateUsLayoutType,
                rateUsType = promoRateUsType,
                conditions = rateUsConfig.conditions
            )
        }
    }
}
