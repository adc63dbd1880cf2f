/*
 * Mirrors a map of targets to checked flags onto the form's three checkboxes, one box per subtype.
 */
package app.presentation.rate

import app.ui.binding.FormWithCheckboxesBinding
import navigation.NavigationTarget

class ConditionCheckboxObserver(
    private val binding: FormWithCheckboxesBinding
) : suspend (Map<NavigationTarget, Boolean>) -> Unit {

    override suspend fun invoke(checkedValues: Map<NavigationTarget, Boolean>) {
        // A missing key counts as unchecked, so a map that keeps only true entries still clears
        // the other boxes.
        binding.checkBoxSecond.isChecked = checkedValues[NavigationTarget.SubtypeTwo] ?: false
        binding.checkBoxThird.isChecked = checkedValues[NavigationTarget.SubtypeThree] ?: false
        binding.checkBox.isChecked = checkedValues[NavigationTarget.SubtypeOne] ?: false
    }
}
