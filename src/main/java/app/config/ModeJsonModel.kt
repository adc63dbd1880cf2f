package app.config

/** The rate-us mode as remote config writes it (`rateUsType`); mapped by app.mapper.toDomain. */
enum class ModeJsonModel {
    CustomOnly, NativeOnly, CustomAndNative, Unknown
}
