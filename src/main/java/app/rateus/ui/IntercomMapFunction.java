/*
 * Packs several one-argument functions into one class, and the int given at construction picks the
 * one that invoke runs. One kind negates an Integer; the others cast the argument to the expected
 * type, pass it to a static Intercom SDK function and return that result.
 */
package app.rateus.ui;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ConversationBottomBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;

import kotlin.jvm.functions.Function1;
import androidx.navigation.NavArgumentBuilder;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class IntercomMapFunction implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 5 each have their own case, and any other value, negative
     * ones included, falls through to the last one.
     */
    public final int kind;

    public IntercomMapFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // Example: 5 becomes -5, while Integer.MIN_VALUE stays the same because its
                // negation overflows back to itself.
                return -((Integer) p0).intValue();
            case 1:
                return ConversationScreenKt.v((Block) p0);
            case 2:
                return ConversationScreenKt.c((String) p0);
            case 3:
                return ConversationBottomBarKt.d((MetricData) p0);
            case 4:
                return MergedConversationRowKt.b((String) p0);
            case 5:
                return TicketDetailDestinationKt.k((NavArgumentBuilder) p0);
            default:
                return SurveyTopBarComponentKt.f((DrawScope) p0);
        }
    }
}
