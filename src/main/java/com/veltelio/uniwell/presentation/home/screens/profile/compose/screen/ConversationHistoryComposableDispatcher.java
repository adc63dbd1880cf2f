/*
 * Serves as a Compose callback that takes a Composer and an int and runs one of six composable
 * functions, chosen by $layout_id. $batch_size is passed on unchanged as the first argument. Both
 * fields are final and set in the constructor, so an instance always takes the same branch.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.ConversationHistoryCardKt;
import io.intercom.android.sdk.m5.components.SearchBrowseCardKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.BrowseAllHelpTopicsComponentKt;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;

import kotlin.jvm.functions.Function2;

public final class ConversationHistoryComposableDispatcher implements Function2 {
    public final int $batch_size;
    public final int $layout_id;

    public ConversationHistoryComposableDispatcher(int i, int i2) {
        this.$batch_size = i;
        this.$layout_id = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 goes to the app's own screen function, cases 1 to 4 go to SDK functions, and any
        // other value, negatives included, falls to the default. For example, $layout_id 2 calls
        // SearchBrowseCardKt.d($batch_size, composer, flags). obj must be a Composer and obj2 a
        // non-null Integer, or the cast or the unboxing throws.
        switch (this.$layout_id) {
            case 0:
                return NoSubscriptionScreenKt.recomposeNoSubscriptionScreenPreview(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ConversationHistoryCardKt.b(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return SearchBrowseCardKt.d(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return BrowseAllHelpTopicsComponentKt.d(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return PdfAttachmentBlockKt.d(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LongTextQuestionKt.b(this.$batch_size, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
