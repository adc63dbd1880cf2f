package app.mapper

import app.config.ModeJsonModel
import app.remoteconfig.RateUsType

/**
 * Every mode maps to exactly one rate-us type, so a new JSON mode fails to compile until it is
 * handled here.
 */
fun ModeJsonModel.toDomain(): RateUsType = when (this) {
  ModeJsonModel.CustomOnly -> RateUsType.CustomOnly
  ModeJsonModel.NativeOnly -> RateUsType.NativeOnly
  ModeJsonModel.CustomAndNative -> RateUsType.CustomAndNative
  // An unknown mode falls back to the native dialog only.
  ModeJsonModel.Unknown -> RateUsType.NativeOnly
}
