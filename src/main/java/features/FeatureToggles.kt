package features

/**
 * Feature switches of the application, created once by the object graph and held by App.
 */
class FeatureToggles
