/*
 * Pairs each property kind with the string the API uses for it; Unknown comes first, so its
 * ordinal is zero.
 */
package propertytype

enum class PropertyType(val apiValue: String) {
    Unknown(""),

    Goal("GOAL"),

    BodyPart("BODY_PART"),

    Length("LENGTH"),

    Difficulty("DIFFICULTY"),

    ImprovePosture("IMPROVE_POSTURE"),

    EquipmentType("EQUIPMENT_TYPE"),

    ProblemZones("PROBLEM_ZONES"),

    Place("WORKOUT_PLACE");

    companion object
}
