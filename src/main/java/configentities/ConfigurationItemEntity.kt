package configentities

/** One cached language of a configuration (`languages`: iso_code, configuration_id). */
data class ConfigurationItemEntity(val isoCode: String, val configurationId: String)
