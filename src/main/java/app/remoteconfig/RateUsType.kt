package app.remoteconfig

/**
 * Which rate-us flow a rule shows: the store's native review, the app's own dialogs, or both.
 */
enum class RateUsType {
    Native, NativeOnly, NativeAndFallback, MinimalInApp, FallbackMinimalInApp, CustomOnly, CustomAndNative, WelteNex
}
