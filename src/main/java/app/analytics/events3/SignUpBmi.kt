/*
 * One shared AnalyticsEvent whose name is signUp_BMI, with BMI in capitals.
 */
package app.analytics.events3

object SignUpBmi : AnalyticsEvent("signUp_BMI")
