package configrelations

import configentities.ConfigurationEntity
import configentities.ConfigurationItemEntity

/** A cached configuration together with its languages. */
data class ConfigurationWithItems(val config: ConfigurationEntity, val locales: List<ConfigurationItemEntity>)
