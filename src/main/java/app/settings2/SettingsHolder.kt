/*
 * Holds one PreferencesStore and exposes it read-only as settings.
 */
package app.settings2

import app.monitoring.PreferencesStore

class SettingsHolder(
    val settings: PreferencesStore,
)
