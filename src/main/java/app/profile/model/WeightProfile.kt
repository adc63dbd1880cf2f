/*
 * Weight goal record with start and end weights, each paired with its own AmountType, and an
 * active flag.
 */
package app.profile.model

import nutrition.AmountType

class WeightProfile(
  val index: Int,
  val profileId: String,
  val startWeight: Float,
  val weightStartType: AmountType,
  val endWeight: Float,
  val weightEndType: AmountType,
  val isActive: Boolean
)
