package app.chat.ui2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o0_2;

import app.dispatch2.TaskRunnable;

import com.zoho.desk.conversation.database.ZDChatLocalDataSource;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.util.ArrayList;

import tasks.ChatDatabaseTask;

import yk.s_2;

public final class ChatViewModel extends ViewModel {
    public long latestIndex = -1;
    public rk.b_2 disposables = new rk.b_2(0);
    public final ZDChatLocalDataSource dataSource;
    public final o0_2 messageData = new o0_2();
    public final o0_2 chatData = new o0_2();

    /**
     * This uses its own container, separate from disposables, so onCleared does not reach it. The
     * result goes to consumer type 10, which ignores it.
     */
    public void insertChats(ArrayList data){
        rk.b_2 disposable = new rk.b_2(0);

        pk.a_2 completable = new xk.b_2(new ChatDatabaseTask(21, this, data), 3)
                .f(fl.e_2.c)
                .c(fl.e_2.c);
        wk.c_2 observer = new wk.c_2(new ConditionalDisposeTask(disposable, 3), new ChatResultConsumer(this, 10));
        completable.d(observer);
        disposable.a(observer);
    }

    /**
     * Like insertChats, this uses a local container. Consumer type 2 ignores the result.
     */
    public void updateChats(ArrayList data1, ArrayList data){
            rk.b_2 disposable = new rk.b_2(0);

            pk.a_2 completable = new xk.b_2(new TaskRunnable(this, data1, data, 23, 0), 3)
                    .f(fl.e_2.c)
                    .c(qk.c_2.a());
            wk.c_2 observer = new wk.c_2(new ConditionalDisposeTask(disposable, 0), new ChatResultConsumer(this, 2));
            completable.d(observer);
            disposable.a(observer);

    }


    public ChatViewModel(ZDChatLocalDataSource dataSource, String thirdPartyId, String key){
        this.dataSource = dataSource;
        if (!disposables.i()) disposables.d();
        disposables = new rk.b_2(0);
        // Message lists reach consumer type 14 and so are published to messageData; type 0 ignores
        // what it receives.
        disposables.a(dataSource.getMessages(thirdPartyId, key)
                .i(fl.e_2.c)
                .d(qk.c_2.a())
                .f(new ChatResultConsumer(this, 14),
                        new ChatResultConsumer(this, 0),
                        FlowableInternalHelper.RequestMax.INSTANCE));
        // Latest chats go to type 7, which may send a submitted chat through SendMessageTask.
        disposables.a(new s_2(dataSource.getLastChats(thirdPartyId, key))
                .i(fl.e_2.c)
                .d(qk.c_2.a())
                .f(new ChatResultConsumer(this, 7),
                        new ChatResultConsumer(this, 8),
                        FlowableInternalHelper.RequestMax.INSTANCE));
    }

    @Override
    public final void onCleared() {
        if (!disposables.i()) {
            disposables.d();
        }
    }
}
