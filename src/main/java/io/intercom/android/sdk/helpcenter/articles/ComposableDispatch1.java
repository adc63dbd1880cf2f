/*
 * Routes a Compose recomposition call to one of five target functions chosen by kind. It passes
 * the stored changed value along with the Composer and Integer supplied at call time. Each
 * instance is fixed to one target at construction, and invoke reads no other state.
 */
package io.intercom.android.sdk.helpcenter.articles;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewTopBarKt;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatch1 implements Function2 {
    /**
     * Handed unchanged as the first argument to whichever target runs.
     */
    public final int changed;
    // Selects which function the call is routed to.
    public final int kind;

    /**
     * The first parameter becomes changed and the second becomes kind, the reverse of the field
     * assignment order shown.
     */
    public ComposableDispatch1(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj must be a Composer and obj2 an Integer; a null obj2 throws
                // NullPointerException when unboxed.
                return ReactionsComponentKt.recomposeSecondReactionsGroup(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AvatarIconKt.recomposeFirstAvatarGroup(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return NumericRatingQuestionKt.recomposeNumericRatingQuestion(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return PreviewTopBarKt.recomposePreviewTopBar(this.changed, (Composer) obj, ((Integer) obj2).intValue());
            // Kind 4 and every value outside 0 to 3, such as 9 or -1, land here and behave
            // identically.
            default:
                return TextAttributeCollectorKt.recomposeSecondTextAttributeGroup(this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
