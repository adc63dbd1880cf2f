/*
 * Builds a new CourseCompletedDialog on each get call. It passes the resolved Lazy Analytics to
 * the dialog's constructor and assigns the ArticleHolder to the dialog's viewModelFactory field
 * afterwards.
 */
package app.galdara;

import analytics.Analytics;
import app.dialog.BaseBottomSheetFragment;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.course.lesson.fragment.CourseCompletedDialog;
import javax.inject.Provider;
import dagger.Lazy;

public final class CourseCompletedDialogProvider implements Provider {

    public final Lazy<Analytics> courseProvider;
    public final ArticleHolder navigator;

    public CourseCompletedDialogProvider(
            Lazy<Analytics> courseProvider,
            ArticleHolder navigator) {
        this.courseProvider = courseProvider;
        this.navigator = navigator;
    }

    @Override
    public final Object get(){
        // Lazy resolves its value on the first get and returns the same instance on later calls,
        // so dialogs built here share one Analytics.
        Analytics courseManager = courseProvider.get();
        BaseBottomSheetFragment dialog = new CourseCompletedDialog(courseManager);
        dialog.viewModelFactory = navigator;
        return dialog;
    }
}
