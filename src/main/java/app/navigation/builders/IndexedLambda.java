/*
 * Bundles several one-argument callbacks behind a single Function1 and picks one by the index
 * given at construction. Each case casts obj to its own type. Anything thrown, checked or not,
 * leaves invoke unchanged through rethrow.
 */
package app.navigation.builders;

import app.callbacks.StatementFactory;
import app.fasting.state.IndexedFlag;
import c0.N_2;
import androidx.compose.animation.core.AnimationSpecKt;
import static androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import io.intercom.android.sdk.m5.conversation.metrics.MetricData;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.text.KeyboardActionScope;

public final class IndexedLambda implements Function1 {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.index) {
                case 0:
                    // obj is ignored here. A 700 ms tween with 0 delay is passed to N_2.e along
                    // with 2.
                    return N_2.e(AnimationSpecKt.tween(700, 0, null, 6), 2);
                case 1:
                    // Reads the single features availability row, or null when the table is empty.
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    SQLiteStatement statement = StatementFactory.prepare("SELECT * FROM features_availability_um_info LIMIT 1", "$_sql", connection, "_connection", "SELECT * FROM features_availability_um_info LIMIT 1");
                    try {
                        // Either lookup throws when its column is missing, and the finally block
                        // still closes the statement.
                        int idIndex = getColumnIndexOrThrow(statement, "id");
                        int tipsIndex = getColumnIndexOrThrow(statement, "has_consultations_fasting_tips");
                        // When step() is false there is no row, so the result is null. The flag is
                        // true for any nonzero value, so 1 or 2 gives true and 0 gives false; both
                        // longs are narrowed to int.
                        IndexedFlag fastingTipsIndexedFlagEntity = statement.step() ? new IndexedFlag((int) statement.getLong(idIndex), ((int) statement.getLong(tipsIndex)) != 0) : null;
                        return fastingTipsIndexedFlagEntity;
                    } finally {
                        statement.close();
                    }
                case 2:
                    return MessageComposerKt.k((MetricData) obj);
                case 3:
                    return SurveyComponentKt.j((CoroutineScope) obj);
                case 4:
                    return LongTextQuestionKt.d((KeyboardActionScope) obj);
                // Every index outside 0 to 4 lands here. obj must be an Integer and its value is
                // not used; a null obj throws NullPointerException.
                default:
                    ((Integer) obj).intValue();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and the original throwable is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
