package recipe

/** Set on the swap-ingredient screen by the screen that opened it. */
interface SwapIngredientCallback
