/*
 * Bundles a workout's display data, counts and ordered WorkoutItem sets into one value object.
 */
package app.model2

import app.model5.Amount
import app.workout.model.WorkoutItem

/**
 * workoutProperties and equipment are ArrayList<Any>, so element types go unchecked; mutating
 * either list changes equals and hashCode.
 */
data class WorkoutDetails(val id: String,
                          val name: String,
                          val imageUrl: String?,
                          val duration: Amount,
                          val exercisesCount: Int,
                          val perfectMatch: Boolean,
                          val calories: Amount,
                          val workoutSets: List<WorkoutItem>,
                          val shortRestDuration: Int,
                          val workoutProperties: ArrayList<Any>,
                          val equipment: ArrayList<Any>)
