package types

import com.squareup.moshi.Json

/**
 * Kind of a workout property (goal, body part, length, ...) that workouts are filtered by.
 */
enum class PropertyType {
    @Json(name = "goal") Goal,
    @Json(name = "body_part") BodyPart,
    @Json(name = "length") Length,
    @Json(name = "difficulty") Difficulty,
    @Json(name = "equipment_type") EquipmentType,
    @Json(name = "improve_posture") ImprovePosture,
    @Json(name = "problem_zones") ProblemZones,
    @Json(name = "place") Place,
    Unknown
}
