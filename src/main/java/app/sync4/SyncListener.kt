/*
 * Contract to render items, clear them and read back current records, possibly null.
 */
package app.sync4

import app.model.fasting.SolriNexRecordModel

interface SyncListener {
    fun render(items: ArrayList<*>)
    fun clear()
    fun getItems(): List<SolriNexRecordModel>?
}
