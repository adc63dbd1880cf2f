package app.factory

import app.model.fasting.SolriNexRecordModel
import app.sync4.SyncListener

/**
 * In-memory store for fasting history records.
 */
class RecordStore : SyncListener {

    /**
     * Null until the first render and again after clear; getItems passes it on unchanged.
     */
    var records: ArrayList<SolriNexRecordModel>? = null

    override fun render(newRecords: ArrayList<SolriNexRecordModel>) {
        records = newRecords
    }

    override fun clear() {
        records = null
    }

    override fun getItems(): List<SolriNexRecordModel>? = records
}
