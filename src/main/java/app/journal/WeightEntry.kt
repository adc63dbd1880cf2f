/*
 * A plain holder for one weight record, where only profileId can be reassigned.
 */
package app.journal

import nutrition.AmountType

class WeightEntry(val id: String, val date: String, var profileId: String, val weight: Float, val weightAmountType: AmountType, val isEssential: Boolean, val isStarting: Boolean)
