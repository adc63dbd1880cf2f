/*
 * Contract for one suspending step that reports success or failure as Result<Unit>.
 */
package app.callbacks4

interface ResultHandler {
    suspend fun handle(): Result<Unit>
}
