package learn.dao;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt;
import io.intercom.android.sdk.m5.navigation.TicketDetailDestinationKt;
import io.intercom.android.sdk.models.ReplyOption;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.callbacks.StatementFactory;
import app.ids2.EntityId;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.AnimatedContentTransitionScope;

public final class LearnQueryFunction implements Function1 {
    public final int queryIndex;

    public LearnQueryFunction(int i) {
        this.queryIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index fixed at construction picks one fixed behaviour; any value other than 0 to 3
        // falls through to the default branch.
        switch (this.queryIndex) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                String str = "DELETE FROM learn_trending_entity";
                SQLiteStatement prepare = StatementFactory.prepare(str, "$_sql", connection, "_connection", str);
                try {
                    prepare.step();
                } finally {
                    prepare.close();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                String str2 = "SELECT * FROM um_conversation";
                SQLiteStatement prepare2 = StatementFactory.prepare(str2, "$_sql", connection2, "_connection", str2);
                ArrayList arrayList;
                try {
                    // Looking up the column before the first step makes a missing id column fail
                    // fast instead of reading a wrong column.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "id");
                    arrayList = new ArrayList();
                    // Rows are collected until step() returns false; an empty table yields an
                    // empty list, never null.
                    while (prepare2.step()) {
                        EntityId entityId = new EntityId(prepare2.getText(columnIndexOrThrow));
                        arrayList.add(entityId);
                    }
                } finally {
                    // The statement is closed whether reading succeeds or throws, and the list is
                    // returned only after that.
                    prepare2.close();
                }
                return arrayList;
            }
            case 2: {
                ReplyOption replyOption = (ReplyOption) obj;
                // Cases 2 and up do not touch the database; they cast the argument and hand it to
                // another function, so the caller must pass the matching type.
                return ConversationScreenKt.s(replyOption);
            }
            case 3: {
                AttributeData attributeData = (AttributeData) obj;
                return MessageListKt.c(attributeData);
            }
            default: {
                AnimatedContentTransitionScope transitionScope = (AnimatedContentTransitionScope) obj;
                return TicketDetailDestinationKt.p(transitionScope);
            }
        }
    }
}
