package dao

import app.journal.Profile

internal class UpsertProfileLambda(private val dao: ProfileDaoImpl, private val profile: Profile) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        // ProfileDao's default upsert, run against the generated implementation
        if (dao.insert(profile) == -1L) {
            dao.update(profile)
        }
    }
}
