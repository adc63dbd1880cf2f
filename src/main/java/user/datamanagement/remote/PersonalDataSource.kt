/*
 * Declares the suspending personal-data request, whose outcome is reported as a RequestResult.
 */
package user.datamanagement.remote

import result.RequestResult

interface PersonalDataSource {

    suspend fun requestPersonalData(): RequestResult

}
