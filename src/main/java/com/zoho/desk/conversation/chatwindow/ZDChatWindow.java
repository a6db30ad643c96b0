/*
 * Hosts a chat transcript as a Fragment: it reads a session id and app id from its arguments,
 * builds a view model over the local Room-backed data source, and renders the view model's message
 * and chat LiveData in a reverse-ordered RecyclerView. Lifecycle order matters: onAttach resolves
 * the interaction listener, onCreate creates the view model and its subscriptions, onViewCreated
 * looks up the views, and onActivityCreated wires the adapter and observers that need all of them.
 * Outgoing messages are written locally as temporary DEFAULT entries, and gaps between
 * neighbouring message indices can be marked with synthetic entries of type MISSED.
 */
package com.zoho.desk.conversation.chatwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.w_2;

import app.chat.image.ImageChatHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.chatwindow.adapter.ZDChatInteractionEventInterface;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.conversation.util.ZDDateUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.chat.ui2.ChatViewModel;
import app.chat.ui2.InsertChatTask;
import app.chat.ui2.ChatWindowObserver;
import app.chat.ui2.ChatViewModelFactory;

import chat.ui.ChatAdapter;


import app.chat.ui2.ConditionalDisposeTask;
import app.chat.ui2.ChatResultConsumer;

public class ZDChatWindow extends Fragment {

    /**
     * Taken from the parent fragment, or else the host activity, in onAttach; it must be set
     * before onActivityCreated passes it to the adapter.
     */
    public ZDChatInteractionEventInterface interactionListener;
    public ChatViewModel viewModel;
    public String sessionId;
    public RecyclerView chatList;
    public ChatAdapter adapter;
    public EditText inputField;
    /**
     * Cleared in onStop; createTemporaryViewData collects its insert into a local
     * CompositeDisposable of its own, not into this one.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ImageChatHandler messageCallback;
    public FloatingActionButton scrollDownButton;

    /**
     * Built once per fragment instance and handed to the view model factory in onCreate.
     */
    public final ZDChatLocalDataSource dataSource;

    /**
     * The framework recreates fragments through a public no-argument constructor. This one reads
     * the SDK-wide context, so ZDChatSDK must already hold a context when the fragment is
     * constructed.
     */
    public ZDChatWindow(){
        this.dataSource = new ZDChatLocalDataSource(ZDChatDatabase
                .getInstance(ZDChatSDK.getInstance().context)
                .chatDao());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys are written by newInstance, which is how arguments reach this method.
        this.sessionId = getArguments().getString("sessionId");
        String appId = getArguments().getString("appId");
        ChatViewModelFactory viewModelFactory = new ChatViewModelFactory(dataSource, sessionId, appId);
        // The view model is scoped to this fragment, so the same instance comes back after a
        // configuration change and the factory runs only when none exists yet.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ChatViewModel.class);
        // Subscribe the view model to the stored time zones and labels.
        viewModel.disposables.add(viewModel.dataSource.getTimeZones()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatResultConsumer(viewModel, 5), new ChatResultConsumer(viewModel, 1)));
        // Reads run on the io scheduler and results arrive on the main thread; the first consumer
        // gets each emission and the second any error. Both subscriptions go into the view model's
        // disposables rather than this fragment's, so clearing in onStop does not cancel them.
        viewModel.disposables.add(viewModel.dataSource.getResources()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatResultConsumer(viewModel, 6), new ChatResultConsumer(viewModel, 9)));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container supplies layout parameters, but attachToRoot is false because the fragment
        // manager attaches the view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.zd_fragment_chat_window, container,false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The parent fragment wins when both it and the activity implement the interface; if
        // neither does, attaching fails with a RuntimeException that names the context.
        if(getParentFragment() instanceof ZDChatInteractionEventInterface){
            this.interactionListener = (ZDChatInteractionEventInterface) getParentFragment();
        }else if(getActivity() instanceof ZDChatInteractionEventInterface ){
            this.interactionListener =(ZDChatInteractionEventInterface) getActivity();
        }else {
            throw new RuntimeException(context.toString()
                    + " must implement ZDChatInteractionEventInterface");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.chatList = view.findViewById(R.id.chat_list);
        this.scrollDownButton = view.findViewById(R.id.scroll_down_button);
        // onPause disables this view.
        inputField = view.findViewById(R.id.dummy);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Holds the item count seen at the previous layout pass; an AtomicInteger serves as a
        // mutable holder the lambda can update. While it is zero (the first pass, or an empty list
        // last time), each layout scrolls to position 0. Example: passes with counts 0, 5, 6
        // scroll on the first two passes only.
        AtomicInteger lastLength = new AtomicInteger(0);
        this.chatList.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (lastLength.get() == 0)
                scrollTo(0);
            // adapter is assigned further down in this method; the listener only runs on a later
            // layout pass, after that assignment.
            lastLength.set(adapter.getItemCount());
        });
        this.chatList.addOnScrollListener(new w_2(this, 3));
        this.messageCallback = new ImageChatHandler(this, 1);
        // reverseLayout true draws adapter position 0 at the bottom edge with later positions
        // above it, so scrollTo(0) goes to the bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(false);
        this.chatList.setLayoutManager(layoutManager);
        // Keeps up to 500 off-screen item views bound before they go to the recycled pool, trading
        // memory for faster scrolling back.
        this.chatList.setItemViewCacheSize(500);
        this.chatList.setHasFixedSize(false);
        // Created only here because it needs the view model from onCreate, the listener from
        // onAttach and the callback just above.
        this.adapter = new ChatAdapter(viewModel, interactionListener, messageCallback);
        this.chatList.setAdapter(this.adapter);
        this.scrollDownButton.setOnClickListener(v -> scrollTo(0));
        // Both observers are bound to the view's lifecycle, so they detach when the view is
        // destroyed even if the fragment itself lives on.
        this.viewModel.messageData.observe(getViewLifecycleOwner(), new ChatWindowObserver(this, 0));
        this.viewModel.chatData.observe(getViewLifecycleOwner(), new ChatWindowObserver(this, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 100 is handled; a missing "message" extra is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                ZDMessage formMessage =
                        data.getParcelableExtra("message");
                if (formMessage != null) {
                    String invalidTxt = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EMPTY);
                    ChatMessageUtil.validateAndSubmit(formMessage, invalidTxt, viewModel);
                }
            }
        }
    }

    /**
     * Wraps the single message in a list and splits it into its chat row and its layout rows,
     * which the view model updates together; a message with no layouts contributes only its chat.
     */
    public void setChatList(ZDMessage message) {
        List<ZDMessage> chats = new ArrayList<ZDMessage>();
        chats.add(message);
        ArrayList<ZDLayoutDetail> layoutDetails = new ArrayList<>();
        ArrayList<ZDChat> zdChats = new ArrayList<>();
        for (ZDMessage zdMessage : chats) {
            layoutDetails.addAll(zdMessage.getLayouts());
            zdChats.add(zdMessage.getChat());
        }
        viewModel.updateChats(zdChats, layoutDetails);
    }

    /**
     * The bundle set here is what onCreate reads, and unlike constructor arguments it survives
     * fragment recreation.
     */
    public static ZDChatWindow newInstance(String sessionId, String appId){
        ZDChatWindow chatWindow = new ZDChatWindow();
        Bundle args = new Bundle();
        args.putString("sessionId", sessionId);
        args.putString("appId", appId);
        chatWindow.setArguments(args);
        return chatWindow;
    }

    /**
     * Returns the input unchanged when empty; otherwise builds a copy, inserting a MISSED entry
     * between two neighbours whose indices do not step down by exactly one, unless either
     * neighbour is DEFAULT or ANIMATION. The marker takes the earlier neighbour's index. Example
     * with ordinary entries 10, 9, 7: 10 to 9 steps by one, 9 to 7 does not, so the result is 10,
     * 9, MISSED(9), 7.
     */
    public List<ZDMessage> onMessageMissed(List<ZDMessage> messages) {

        if (messages.isEmpty())
            return messages;

        List<ZDMessage> list = new ArrayList<>();
        list.add(messages.get(0));


        for (int i = 0; i < messages.size() - 1; i++) {
            ZDMessage message1 = messages.get(i);
            ZDMessage message = messages.get((i + 1));

            // A DEFAULT entry, such as the temporary ones from createTemporaryViewData with a
            // timestamp index, never produces a marker on either side.
            if ((message1.getChat().getIndex() - 1) != message.getChat().getIndex()
                    && !message1.getChat().getType().equals("DEFAULT") && !(message.getChat().getType().equals("DEFAULT"))
                    && !message1.getChat().getType().equals("ANIMATION") && !(message.getChat().getType().equals("ANIMATION"))) {
                ZDMessage missedMessage = new ZDMessage();
                missedMessage.setChat(new ZDChat());
                missedMessage.getChat().setType("MISSED");
                missedMessage.getChat().setIndex(message1.getChat().getIndex());
                list.add(missedMessage);
            }
            list.add(message);
        }

        return list;

    }

    @Override
    public void onPause() {
        super.onPause();
        inputField.setEnabled(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes everything held but, unlike dispose, leaves the container usable after
        // the fragment restarts.
        disposables.clear();
    }

    public void scrollTo(int position) {
        // Animated scroll; under the reversed layout set in onActivityCreated, position 0 is the
        // bottom edge.
        chatList.smoothScrollToPosition(position);
    }

    public void createTemporaryViewData(ZDMessage message) {
        try {
            // Works on a clone so the caller's message is left as it was; if cloning is
            // unsupported, nothing is written or posted.
            ZDMessage newMessage = message.clone();
            newMessage.getChat().setType("DEFAULT");
            newMessage.getChat().setShowSubmitTicket(false);
            Date date = new Date();
            // The current time in milliseconds becomes the index; the DEFAULT type set above means
            // onMessageMissed never inserts a MISSED entry beside it, whatever that index is.
            newMessage.getChat().setIndex(date.getTime());
            newMessage.getChat().setCreatedTime(ZDDateUtil.getCurrentDateForDummyMessage(newMessage.getChat().getCreatedTime()));
            CompositeDisposable disposables = new CompositeDisposable();
            // The insert runs on the io scheduler, and its completion and error callbacks stay
            // there rather than returning to the main thread.
            Completable localCreatedMessage = Completable.fromRunnable(new InsertChatTask(viewModel, newMessage, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
            Disposable resultObserver = localCreatedMessage.subscribe(new ConditionalDisposeTask(disposables, 4), new ChatResultConsumer(viewModel, 11));
            disposables.add(resultObserver);
            // Posting the current value again re-notifies the messageData observers, since
            // LiveData does not skip equal values; this runs right after subscribing, without
            // waiting for the insert to finish.
            viewModel.messageData.postValue(viewModel.messageData.getValue());
        } catch (CloneNotSupportedException e) {
        }
    }
}
