/*
 * Returns one fixed error text on every invocation, whatever arity is passed.
 */
package app.core

class ResponseBodyErrorMessage(arity: Int) : kotlin.jvm.internal.Lambda<String>(arity), () -> String {
    override fun invoke(): String = "Error: Unable to read response body"
}
