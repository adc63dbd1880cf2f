/*
 * Pairs a ScreenPoint configuration with the list of LocaleConfig languages.
 */
package config2

import app.layout.LocaleConfig
import app.layout.ScreenPoint

class LocaleSettings(
    @JvmField val configuration: ScreenPoint,
    @JvmField val languages: List<LocaleConfig>,
)
