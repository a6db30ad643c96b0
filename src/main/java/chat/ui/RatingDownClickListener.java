/*
 * Handles a thumbs-down click on a chat message. It first updates the rating views and reports the
 * rating through the interaction listener. It then saves, in a background job, a rated copy of the
 * message together with a new follow-up message, and finally re-posts the view model's message
 * data.
 */
package chat.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat.ui2.ChatResultConsumer;
import app.chat.ui2.ChatViewModel;
import app.chat.ui2.ConditionalDisposeTask;
import app.chat.ui2.MessageDbTask;

import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import java.util.Date;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class RatingDownClickListener implements View.OnClickListener {
    public final ChatViewHolder adapter;
    public final ImageView thumbsUpView;
    public final TextView ratingLabel;
    public final ImageView thumbsDownView;
    public final ZDMessage message;

    public RatingDownClickListener(ChatViewHolder adapter, ImageView thumbsUpView, TextView ratingLabel,
                                   ImageView thumbsDownView, ZDMessage message) {
        this.adapter = adapter;
        this.thumbsUpView = thumbsUpView;
        this.ratingLabel = ratingLabel;
        this.thumbsDownView = thumbsDownView;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        // The views change before any other work. Making the down icon unclickable stops the same
        // view from sending a second down rating.
        ChatViewHolder.showRatedThanks(thumbsUpView, ratingLabel);
        thumbsDownView.setClickable(false);
        thumbsDownView.setSelected(true);
        ZDChatInteractionEventInterface interactionListener = adapter.interactionListener;
        interactionListener.giveRating("down", message);
        try {
            // Copy of the original marked rated with rating 0; the database task receives it
            // together with the new message.
            final ZDMessage clonedMessageForRatingDown = message.clone();
            clonedMessageForRatingDown.getChat().setRated(true);
            clonedMessageForRatingDown.getChat().setRating(0);

            // A second copy becomes the follow-up reply: a DEFAULT message carrying the no-info
            // label and the submit-ticket option.
            final ZDMessage newMsgForRatingDown = this.message.clone();
            newMsgForRatingDown.getChat().setShowSubmitTicket(true);
            newMsgForRatingDown.getChat().setRated(true);
            newMsgForRatingDown.getChat().setRating(0);
            newMsgForRatingDown.getChat().setType("DEFAULT");
            newMsgForRatingDown.getChat().setMessage(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.NO_INFO_FOUND));

            ChatViewModel viewModel = adapter.actionHandler;
            ZDMessage latestMsg = adapter.clickHandler.getLatestMessage();
            String messageType = newMsgForRatingDown.getChat().getType();
            ZDMessage addingMsg = newMsgForRatingDown.clone();
            addingMsg.getChat().setType(messageType);
            addingMsg.getChat().setShowSubmitTicket(true);
            Date date = new Date();
            // The index is the current time in milliseconds. This gives the new message an index
            // unlike the existing ones, which matters because ChatMessageDiffCallback matches rows
            // by index.
            addingMsg.getChat().setIndex(date.getTime());
            // The created time comes from the latest message's created time, so getLatestMessage
            // must return a message here or this line throws.
            addingMsg.getChat().setCreatedTime(ZDDateUtil.getCurrentDateForDummyMessage(latestMsg.getChat().getCreatedTime()));
            CompositeDisposable disposableBag = new CompositeDisposable();
            MessageDbTask dbTask = new MessageDbTask(viewModel, clonedMessageForRatingDown, addingMsg, 1);
            Completable job = Completable.fromRunnable(dbTask);
            Scheduler ioScheduler = Schedulers.io();
            // Subscription and observation both use the io scheduler, so the task, the completion
            // action and the error consumer all run off the main thread.
            Completable scheduledJob = job.subscribeOn(ioScheduler).observeOn(ioScheduler);
            ConditionalDisposeTask disposeTask = new ConditionalDisposeTask(disposableBag, 6);
            ChatResultConsumer resultConsumer = new ChatResultConsumer(viewModel, 13);
            // The subscription goes into a bag that is local to this click and was also handed to
            // the completion task.
            Disposable observer = scheduledJob.subscribe(disposeTask, resultConsumer);
            disposableBag.add(observer);
            // Re-emit the current value so observers refresh
            viewModel.messageData.postValue(viewModel.messageData.getValue());

        } catch (CloneNotSupportedException e) {
        }
    }

}
