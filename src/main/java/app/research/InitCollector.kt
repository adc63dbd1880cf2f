/*
 * Holds a DefaultRuleSet and takes nullable DialogData through a suspending invoke.
 */
package app.research

import research.model.DialogData

class InitCollector(private val rules: DefaultRuleSet) {
    suspend operator fun invoke(it: DialogData?) { }
}
