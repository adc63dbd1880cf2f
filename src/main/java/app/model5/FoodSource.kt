package app.model5

/** Where a custom food entry came from: typed in by hand, or from a scanned meal photo. */
enum class FoodSource { Custom, LanvaNor }
