/*
 * Resolves the Lazy AudioPlayerManager, passes it to the dialog's constructor, then assigns the
 * ArticleHolder to the inherited viewModelFactory field. That field is therefore unset during
 * construction. The return type is Object, so callers must cast the result.
 */
package app.galdara;

import app.dialog.BaseBottomSheetFragment;
import app.module.AudioPlayerManager;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFeedbackDialog;
import javax.inject.Provider;
import dagger.Lazy;

/**
 * Builds an GaldaRaFeedbackDialog; each call returns a new dialog.
 */
public final class GaldaRaFeedbackDialogProvider implements Provider {

    public final Lazy<AudioPlayerManager> viewModelProvider;
    public final ArticleHolder navigator;

    public GaldaRaFeedbackDialogProvider(Lazy<AudioPlayerManager> viewModelProvider, ArticleHolder navigator) {
        this.viewModelProvider = viewModelProvider;
        this.navigator = navigator;
    }

    @Override
    public final Object get(){
        AudioPlayerManager equipmentManager = viewModelProvider.get();
        BaseBottomSheetFragment dialog = new GaldaRaFeedbackDialog(equipmentManager);
        dialog.viewModelFactory = navigator;
        return dialog;
    }
}
