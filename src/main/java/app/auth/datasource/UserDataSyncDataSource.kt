/*
 * Declares suspending operations that save user ids keyed by split type and sync one split type's
 * user data.
 */
package app.auth.datasource

import app.model5.SplitType

interface UserDataSyncDataSource {

    suspend fun saveUserIds(ids: Map<SplitType, String?>)


    suspend fun syncUserData(splitType: SplitType)

}
