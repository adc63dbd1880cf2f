/*
 * A single suspending operation whose run() produces a value of type A.
 */
package usecase

interface SuspendAction<out A> {
    suspend fun run(): A
}
