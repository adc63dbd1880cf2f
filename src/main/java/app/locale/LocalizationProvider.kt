package app.locale

/**
 * The app's localization service under the name its screens and factories use.
 */
interface LocalizationProvider : LocaleController
