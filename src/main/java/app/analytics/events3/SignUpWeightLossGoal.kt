/*
 * One shared AnalyticsEvent whose name is exactly signUp_weightLossGoal, case kept.
 */
package app.analytics.events3

object SignUpWeightLossGoal : AnalyticsEvent("signUp_weightLossGoal")
