package app.tasks2

import android.view.View
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSetupFragment
import androidx.navigation.fragment.NavHostFragment
import profile.ProfileMenuItem

class ProfileClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val builder = (owner as androidx.media3.ui.PlayerControlView.TextTrackSelectionAdapter).`this$0$`
                val player = builder.player
                if (player != null && player.isCommandAvailable(29)) {
                    val parameters = builder.player.getTrackSelectionParameters()
                    builder.player.setTrackSelectionParameters(
                        parameters.buildUpon()
                            .clearOverridesOfType(3)
                            .ignoreTextSelectionFlags()
                            .clearTextLanguages()
                            .clearTextRoleFlags()
                            .build()
                    )
                    builder.settingsWindow.dismiss()
                }
            }
            1 -> (owner as ProfileMenuItem).handleClick()
            2 -> {
                val fragment = owner as NotificationsSetupFragment
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            else -> {
                val onClick = owner as Function0<*>
                onClick.invoke()
            }
        }
    }
}
