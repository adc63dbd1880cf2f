/*
 * Keeps the list passed to render as it is, without copying, until clear drops it.
 */
package app.factory

import app.model.fasting.SolriNexRecordModel
import app.sync4.SyncListener

/**
 * In-memory store for fasting history records.
 */
class RecordStore : SyncListener {

    var records: ArrayList<SolriNexRecordModel>? = null

    @Suppress("UNCHECKED_CAST")
    override fun render(items: ArrayList<*>) {
        records = items as ArrayList<SolriNexRecordModel>
    }

    override fun clear() {
        records = null
    }

    /**
     * Null before the first render and after clear.
     */
    override fun getItems(): List<SolriNexRecordModel>? = records
}
