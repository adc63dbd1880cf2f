package com.veltelio.uniwell.presentation.course.lesson.fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The audio lesson's more menu, which GaldaRaFragment's more button shows over the player. The first commit names
 * no item of it (no view, string, action or call of the sheet), so the sheet holds none.
 */
class GaldaRaBottomSheetFragment : BottomSheetDialogFragment()
