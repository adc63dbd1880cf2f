package features

/**
 * The app-wide feature switches, held by App for the process lifetime.
 */
class FeatureToggles
