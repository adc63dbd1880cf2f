/*
 * Declares storage for a token and user id, and builds a MonetizationGraph from an int and a
 * string list.
 */
package app.config3

import app.monetization2.MonetizationGraph

interface ConfigStore {

    fun saveToken(token: String): Unit?
    fun buildRequest(value: Int, sign: List<String>): MonetizationGraph
    fun getToken(): String?
    fun setUserId(userId: String): Unit?
    fun getUserId(): String?
}
