package app.database.dao

import app.ingredients.model.CategoryModel

/**
 * Runs CategoryDao's default upsert for one category as a suspend lambda, with the impl as receiver;
 * the impl passes it to the transaction helper.
 */
class ConnectionLoader4(
    private val dao: CategoryDaoImpl,
    private val category: CategoryModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        object : CategoryDao by dao {
            override suspend fun upsertCategory(category: CategoryModel) = super.upsertCategory(category)
        }.upsertCategory(category)
    }
}
