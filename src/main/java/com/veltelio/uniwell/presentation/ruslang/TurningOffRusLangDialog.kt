/*
 * Modal notice that shows fixed title and subtitle text about the app's language change. It
 * records through the use case that it has been shown, and it closes from either the close icon or
 * the confirm text. Its window background is made transparent, and taps outside do not close it.
 */
package com.veltelio.uniwell.presentation.ruslang

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DTurningOffRusLangBinding
import app.dialog.BaseDialogFragment
import com.veltelio.uniwell.presentation.base.SetTurningOffRusLangDialogShownUseCase
import app.dialog.viewBinding

class TurningOffRusLangDialog(
    private val setTurningOffRusLangDialogShownUseCase: SetTurningOffRusLangDialogShownUseCase,
) : BaseDialogFragment(R.layout.d_turning_off_rus_lang) {

    override fun getTheme(): Int = R.style.AppTheme_DialogFragment

    private val binding: DTurningOffRusLangBinding by viewBinding(DTurningOffRusLangBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then the window and
        // outside-touch setup is skipped.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The transparent window background leaves the layout's own background and shape
                // to define what is visible around the content.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(false)
        }
        binding.titleTextView.setText("Unimeal заговорит по-английски")
        binding.subtitleTextView.setText("Мы больше не будем переводить тексты на русский язык. Поэтому через 30 дней вы получите англоязычную версию Unimeal вместо текущей. Это произойдёт автоматически. " +
            "Надеемся вы останетесь с нами и кроме питания мы поможем вам улучшить английский словарный запас по теме “еда” 😉.")
        binding.closeImageView.setOnClickListener {
            // Closes the Dialog window directly, whereas the confirm action below dismisses
            // through the fragment.
            dialog?.dismiss()
        }

        binding.confirmTextView.setOnClickListener {
            // dismissAllowingStateLoss still dismisses if the click lands after the host has saved
            // its state, where dismiss would throw.
            dismissAllowingStateLoss()
        }
        // The use case runs once per view creation and suspends until the fragment, not its view,
        // is at least CREATED.
        lifecycleScope.launchWhenCreated {
            setTurningOffRusLangDialogShownUseCase()
        }
    }
}
