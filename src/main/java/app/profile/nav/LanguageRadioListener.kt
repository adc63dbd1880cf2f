/*
 * Relays radio selection to the view model by looking up the checked button's id in the fragment's
 * languages and passing the result on.
 */
package app.profile.nav

import android.widget.RadioGroup
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectLanguageFragment

class LanguageRadioListener(private val fragment: SelectLanguageFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.viewModel.setLanguage(fragment.languages[checkedId])
    }
}
