/*
 * Holds one flag saying whether consultation fasting tips are available.
 */
package app.features2

public data class FeaturesAvailabilityInfo(public val hasConsultationsFastingTips: Boolean)
