/*
 * Declares one run operation; the Unit? return type allows implementations to return null.
 */
package app.task

interface Task2 {
    fun run(): Unit?
}
