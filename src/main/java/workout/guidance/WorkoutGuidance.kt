/*
 * Wraps a Guidance as Primary or Secondary; because the class is sealed, an exhaustive when needs
 * no else branch.
 */
package workout.guidance

import app.guidance.Guidance

sealed class WorkoutGuidance(val guidance: Guidance) {
    class Primary(guidance: Guidance): WorkoutGuidance(guidance)
    class Secondary(guidance: Guidance): WorkoutGuidance(guidance)
}
