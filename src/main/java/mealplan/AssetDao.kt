package mealplan

/**
 * DAO of the `assets` table that AppDatabase registers; no query of it is called yet.
 */
interface AssetDao
