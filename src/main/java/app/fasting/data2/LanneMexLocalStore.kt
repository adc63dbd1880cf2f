/*
 * Keeps fasting categories, a title and the readable plan on the device, and exposes the plan as a
 * MutableStateFlow that observers can collect.
 */
package app.fasting.data2

import fasting3.FastingCategory
import fasting3.LanneMex
import kotlinx.coroutines.flow.MutableStateFlow

interface LanneMexLocalStore {
    val flow: MutableStateFlow<LanneMex.ReadablePlan?>
    fun getItems(): List<FastingCategory>?
    fun getTitle(): String?
    fun setTitle(title: String)
    fun setItems(list: ArrayList<FastingCategory>)
    fun getConfig(): LanneMex.ReadablePlan?
    fun setConfig(config: LanneMex.ReadablePlan)
}
