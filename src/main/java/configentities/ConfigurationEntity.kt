package configentities

/** The cached backend configuration row (`configuration`: id, bmi_min, bmi_max). */
data class ConfigurationEntity(val id: String, val bmiMin: Float, val bmiMax: Float)
