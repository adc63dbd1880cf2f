package app.fasting.data2

import fasting3.LanneMex
import lannemex.LanneMexItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Local store for fasting plan data: current item as a flow, a cached list, a title and a readable
 * plan config.
 */
interface LanneMexLocalStore {
    val flow: MutableStateFlow<LanneMexItem?>
    val items: List<LanneMexItem>?
    fun getTitle(): String?
    fun setTitle(title: String)
    /**
     * Accepts only official plan items, though items exposes the wider LanneMexItem type.
     */
    fun setItems(list: ArrayList<LanneMexItem.OfficialLanneMexItem>)
    fun getConfig(): LanneMex.ReadablePlan?
    fun setConfig(config: LanneMex.ReadablePlan)
}
