/*
 * Bundles in one immutable value the user profile, the chart interval with its weight data, BMI
 * options and promo availability; achievements and the current challenge may be null.
 */
package app.state2

import achievements3.AchievementsSection
import app.learn2.LearnCourseInfo
import app.model4.UserProfile
import app.remoteconfig.BmiOptions
import app.weight.chart.ChartData
import availability.Availability
import profile.ProgressChartInterval

data class ProfileState(
    val profile:UserProfile,
    val selectedProgressChartInterval: ProgressChartInterval,
    val weightChartData: ChartData,
    val bmiOptions: BmiOptions,
    val recentAchievements: AchievementsSection?,
    val promoAccessState: Availability,
    val currentChallenge: LearnCourseInfo?,
    val isRiskLabelHelpAvailable: Boolean
)
