/*
 * Implements SubscriptionDao over the given RoomDatabase, kept in __db, and adds no members of its
 * own.
 */
package subscription

import androidx.room.RoomDatabase

class SubscriptionDao_Impl(private val __db: RoomDatabase) : SubscriptionDao
