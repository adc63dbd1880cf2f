package mealtabs

import androidx.fragment.app.Fragment

/** The meal tabs of a log meal screen, held for the fragment that shows them. */
class MealTabs(val fragment: Fragment)
