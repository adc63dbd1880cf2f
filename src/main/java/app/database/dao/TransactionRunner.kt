/*
 * Describes one suspending unit of work returning an untyped result.
 */
package app.database.dao

interface TransactionRunner {
    suspend fun run(): Any?
}
