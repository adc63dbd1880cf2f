package app.database

/**
 * DAO that AppDatabase registers; no query of it is called yet.
 */
interface MealPlanDao3
