package subscription

/**
 * DAO of the user_subscription table that AppDatabase registers; no query of it is called yet.
 */
interface SubscriptionDao
