/*
 * Pairs one rating-prompt condition with a prompt type and layout.
 */
package app.remoteconfig

class RateUsRule(val rateUsType: RateUsType, val customRateUsLayoutType: CustomRateUsLayoutType, val condition: RateUsCondition)
