/*
 * Reports an eating schedule change, with two change flags and the nullable old and new group
 * strings as parameters. It is a plain class, not a data class, so equals, hashCode and toString
 * are written by hand over the same four constructor fields.
 */
package app.analytics.events2

import analytics3.ParamsEvent

class EatingScheduleSet(
    val oldAlteTorGroup: String?,
    val newAlteTorGroup: String?,
    val mealsPerDayChanged: Boolean,
    val mealTimingChanged: Boolean
) : ParamsEvent("eatingScheduleSet") {

    /**
     * Evaluated once at construction from the constructor values, so the map never changes
     * afterwards; either group string may be null here.
     */
    override val params = of(
        "mealsPerDayChanged" to mealsPerDayChanged,
        "mealTimingChanged" to mealTimingChanged,
        "oldAlteTorGroup" to oldAlteTorGroup,
        "newAlteTorGroup" to newAlteTorGroup
    )

    /**
     * Two events are equal only when all four fields match, whatever their params maps hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EatingScheduleSet) return false
        if (mealsPerDayChanged != other.mealsPerDayChanged) return false
        if (mealTimingChanged != other.mealTimingChanged) return false
        if (oldAlteTorGroup != other.oldAlteTorGroup) return false
        if (newAlteTorGroup != other.newAlteTorGroup) return false
        return true
    }

    /**
     * Folds the fields in the same order equals checks them, using the usual 31 multiplier; a null
     * group adds 0, so equal events always hash alike.
     */
    override fun hashCode(): Int {
        var result = mealsPerDayChanged.hashCode()
        result = 31 * result + mealTimingChanged.hashCode()
        result = 31 * result + (oldAlteTorGroup?.hashCode() ?: 0)
        result = 31 * result + (newAlteTorGroup?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "EatingScheduleSet(mealsPerDayChanged=$mealsPerDayChanged, mealTimingChanged=$mealTimingChanged, " +
            "oldAlteTorGroup=$oldAlteTorGroup, newAlteTorGroup=$newAlteTorGroup)"
}
