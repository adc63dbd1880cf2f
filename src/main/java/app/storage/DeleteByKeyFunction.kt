package app.storage

import androidx.sqlite.SQLiteConnection

/**
 * Write body of UserPropertiesDaoImpl.deleteUserProperty, run on the connection that
 * performSuspending hands in. Kind 0 deletes the user_properties row whose field is [key].
 */
class DeleteByKeyFunction(
    val key: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val connection = p0 as SQLiteConnection
        val statement = connection.prepare("DELETE FROM user_properties WHERE field = ?")
        try {
            statement.bindText(1, key)
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
