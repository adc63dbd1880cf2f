package swap.preview

import com.veltelio.uniwell.R

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import app.meal.Meal
import app.ui.binding.RadioPairBinding
import com.veltelio.uniwell.presentation.common.view.CustomRadioButton

/**
 * Single-choice meal picker. meals is held in a constructor field, so it is not restored from
 * arguments: a recreated fragment is built with the empty default and lists no meals.
 */
class MealPickerDialogFragment(val meals: List<Meal> = emptyList()) : DialogFragment() {

    var onMealSelected: ((Meal) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The same RadioGroup is bound as both the root and radioGroup, so both names
        // refer to one view.
        val radioGroup: RadioGroup = layoutInflater.inflate(R.layout.layout_dialog_radio_group_templates, null) as RadioGroup
        val binding = RadioPairBinding(radioGroup, radioGroup)

        meals.forEachIndexed { i, meal ->
            val button = LayoutInflater.from(binding.radioGroup.context).inflate(
                R.layout.item_radio_button,
                binding.radioGroup,
                false
            ) as CustomRadioButton
            // Using the index as the view id lets the positive listener look the meal up by id.
            // With an empty list nothing is checked, and Select would then index meals with -1.
            button.id = i
            button.text = meal.name
            binding.radioGroup.addView(button)
        }
        // The first meal is preselected. With the dialog not cancelable, the user can leave only
        // through Select or Cancel.
        binding.radioGroup.check(0)

        return AlertDialog.Builder(context, theme)
            .setCancelable(false)
            .setTitle(getString(R.string.hint_change_meal))
            .setView(radioGroup)
            .setPositiveButton(getString(R.string.btn_Select), PositiveClickListener(binding,this))
            .setNegativeButton(getString(R.string.action_cancel), NegativeClickListener(this))
            .create()
    }
}
