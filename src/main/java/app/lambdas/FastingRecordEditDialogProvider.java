/*
 * Creates a new SolriNexEditRecordBottomDialog on each get and sets its viewModelFactory field to
 * the ArticleHolder given at construction.
 */
package app.lambdas;

import app.dialog.BaseBottomSheetFragment;
import app.viewmodel.factory.ArticleHolder;
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordBottomDialog;
import javax.inject.Provider;

public final class FastingRecordEditDialogProvider implements Provider {
    public final ArticleHolder dependency;

    public FastingRecordEditDialogProvider(ArticleHolder articleRepositoryProvider) {
        this.dependency = articleRepositoryProvider;
    }

    @Override
    public final Object get() {
        BaseBottomSheetFragment fragment = new SolriNexEditRecordBottomDialog();
        // Set after the no-argument constructor returns, so the dialog cannot use it during
        // construction.
        fragment.viewModelFactory = this.dependency;
        return fragment;
    }
}
