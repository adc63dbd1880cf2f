/*
 * Bundles remote configuration: minimum supported version, languages, string splits, BMI bounds,
 * maintenance and login flags, optional paywall experiment.
 */
package app.remoteconfig

import app.model5.Language

data class Config(
    val minimumSupportedVersion: Long,
    val languages: List<Language>,
    val splits: Map<String, String>,
    val bmiOptions: BmiOptions,
    val productGroupId: Long?,
    val maintenanceEnabled: Boolean,
    val id: String,
    val facebookLoginEnabled: Boolean,
    val paywallConfigurationExp: String?
)
