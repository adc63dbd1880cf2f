/*
 * Domain model of one user reminder: its kind, title, enabled flag, optional time of day, optional
 * day list and content entries.
 */
package com.veltelio.uniwell.domain.models

import app.model2.RemindersContent
import java.time.LocalTime

data class Reminder(
    val id: String,
    val type: Type,
    val title: String,
    val isEnabled: Boolean,
    val time: LocalTime?,
    val days: List<Int>?,
    val content: List<RemindersContent>
) {

    // Equality and hash code ignore days.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Reminder

        // Because days is skipped, reminders that differ only in their days count as duplicates in
        // sets and as the same map key.
        if (id != other.id) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (isEnabled != other.isEnabled) return false
        if (time != other.time) return false
        if (content != other.content) return false

        return true
    }

    /**
     * Mixes the same fields that equals compares, in the same order, with the multiplier 31. A
     * null time contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        return result
    }

    enum class Type {
        Unknown, Meal, Workout, Water
    }
}
