package app.journal

/** Type of a workout property (`workout_properties.type`), stored by name. */
enum class FilterType { Unknown, Length, EquipmentType, ProblemZones, Difficulty, Goal, Place, ImprovePosture, BodyPart }
