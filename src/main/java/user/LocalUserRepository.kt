package user

import app.journal.Profile
import dao.ProfileDao
import kotlinx.coroutines.flow.first

/**
 * Reads the user from the profiles table.
 */
class LocalUserRepository(
    private val profileDao: ProfileDao,
) : UserRepository {
    override suspend fun getUser(): Profile? = profileDao.observeProfile().first()
}
