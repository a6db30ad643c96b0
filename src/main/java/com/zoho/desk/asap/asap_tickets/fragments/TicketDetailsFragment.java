package com.zoho.desk.asap.asap_tickets.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.asap_community.fragments.u_2;
import com.zoho.desk.asap.asap_tickets.activities.TicketReplyActivity;
import com.zoho.desk.asap.asap_tickets.adapters.TicketConversationAdapter;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketConversationLoadCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketPriorityUpdateCallback;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;
import com.zoho.desk.asap.asap_tickets.utils.TicketsFragmentContract;
import com.zoho.desk.asap.asap_tickets.viewmodels.c_2;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import tickets.callbacks.PriorityUpdateObserver;

/**
 * A ticket: its conversation (threads and comments), its priority, replying and
 * commenting, and editing or deleting a comment (a long tap on it).
 */
public class TicketDetailsFragment extends Fragment {

    public static final List<String> PRIORITIES = Arrays.asList("Low", "Medium", "High");

    public TicketEntity mTicketDetailsResponse;
    public TicketRepository repository;
    public RecyclerView mConversationRecyclerView;
    public TicketConversationAdapter mConversationAdapter;
    public MutableLiveData conversationLiveData;
    public String updatedPriority;
    public String closedStatus = "Closed";
    public c_2 ticketDetailsViewModel;
    public int serverMsgResource;

    public static TicketDetailsFragment newInstance(TicketEntity ticket) {
        TicketDetailsFragment fragment = new TicketDetailsFragment();
        Bundle args = new Bundle();
        args.putString("ticket", new Gson().toJson(ticket));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_ticket_details, container, false);
        mTicketDetailsResponse = new Gson().fromJson(requireArguments().getString("ticket"), TicketEntity.class);
        repository = TicketRepository.getInstance(requireContext().getApplicationContext());
        ticketDetailsViewModel = new androidx.lifecycle.ViewModelProvider(this).get(c_2.class);
        ticketDetailsViewModel.d = repository;
        mConversationRecyclerView = view.findViewById(R.id.ticket_conversation_list);
        mConversationRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mConversationAdapter = new TicketConversationAdapter(mTicketDetailsResponse, this::onCommentLongClicked);
        mConversationRecyclerView.setAdapter(mConversationAdapter);
        mConversationAdapter.draftListener = v -> openDraft((TicketThreadEntity) mConversationAdapter.w.get((int) v.getTag()));
        Spinner priority = view.findViewById(R.id.ticket_details_priority);
        priority.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, PRIORITIES));
        priority.setSelection(Math.max(0, PRIORITIES.indexOf(mTicketDetailsResponse.getPriority())), false);
        priority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                if (!PRIORITIES.get(position).equals(mTicketDetailsResponse.getPriority())) {
                    updatePriority(PRIORITIES.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        view.findViewById(R.id.ticket_reply).setOnClickListener(v -> openReply("reply", null, -1));
        view.findViewById(R.id.ticket_comment).setOnClickListener(v -> openReply("comment", null, -1));
        // a ticket not yet closed may be closed, after a confirmation
        view.findViewById(R.id.ticket_close).setVisibility(closedStatus.equals(mTicketDetailsResponse.getStatus()) ? View.GONE : View.VISIBLE);
        mConversationAdapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // the ticket's header changed: once closed, it offers no close
                view.findViewById(R.id.ticket_close).setVisibility(closedStatus.equals(mTicketDetailsResponse.getStatus()) ? View.GONE : View.VISIBLE);
            }
        });
        view.findViewById(R.id.ticket_close).setOnClickListener(v -> new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setMessage(R.string.DeskPortal_Label_close_ticket_alert_msg)
                .setPositiveButton(android.R.string.ok, new app.ui3.DialogClickListener(this, 5))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        conversationLiveData = new MutableLiveData();
        conversationLiveData.observe(getViewLifecycleOwner(), this::showConversation);
        HashMap<String, String> params = new HashMap<>();
        params.put("from", "1");
        params.put("limit", "20");
        ZDPortalTicketsAPI.getTicketConversation(new TicketConversationLoadCallback(repository, mTicketDetailsResponse.getId(), 1, new DeskModelWrapper(), conversationLiveData),
                mTicketDetailsResponse.getId(), params);
        return view;
    }

    public void showConversation(Object result) {
        DeskModelWrapper wrapper = (DeskModelWrapper) result;
        if (wrapper.getException() != null) {
            handleError(wrapper.getException(), true);
            return;
        }
        mConversationAdapter.w.clear();
        mConversationAdapter.w.addAll((List) wrapper.getData());
        mConversationAdapter.notifyDataSetChanged();
    }

    public TicketsFragmentContract.DetailsActivityContract getActivityContract() {
        return getActivity() instanceof TicketsFragmentContract.DetailsActivityContract ? (TicketsFragmentContract.DetailsActivityContract) getActivity() : null;
    }

    public void handleError(ZDPortalException exception, boolean showToast) {
        if (showToast && getContext() != null) {
            Toast.makeText(getContext(), exception.getErrorCode() == 101 ? R.string.DeskPortal_Nonetwork_msg
                    : serverMsgResource != 0 ? serverMsgResource : R.string.DeskPortal_Errormsg_general, Toast.LENGTH_SHORT).show();
        }
    }

    public void updatePriority(String priority) {
        MutableLiveData liveData = new MutableLiveData();
        liveData.observe(getViewLifecycleOwner(), new PriorityUpdateObserver(this, priority));
        HashMap<String, String> fields = new HashMap<>();
        fields.put("priority", priority);
        ZDPortalTicketsAPI.updateTicket(new TicketPriorityUpdateCallback(repository, mTicketDetailsResponse.getId(), priority, new DeskModelWrapper(), liveData),
                mTicketDetailsResponse.getId(), fields, null);
    }

    public void openReply(String type, TicketConversationEntity edited, int position) {
        Intent intent = new Intent(getContext(), TicketReplyActivity.class);
        intent.putExtra("ticketId", mTicketDetailsResponse.getId());
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        if (edited != null) {
            intent.putExtra("commentId", edited.getId());
            intent.putExtra("content", edited.getContent());
        }
        startActivityForResult(intent, 1);
    }

    /**
     * A comment offers to be edited or deleted.
     */
    public boolean onCommentLongClicked(View view) {
        int position = (int) view.getTag();
        TicketConversationEntity comment = (TicketConversationEntity) mConversationAdapter.w.get(position);
        new AlertDialog.Builder(requireContext())
                .setItems(new String[]{getString(R.string.DeskPortal_Options_edit), getString(R.string.DeskPortal_Options_delete)}, (dialog, which) -> {
                    if (which == 0) {
                        openReply("comment", comment, position);
                    } else {
                        new AlertDialog.Builder(requireContext()).setMessage(R.string.DeskPortal_Label_delete_comment_alert_msg)
                                .setPositiveButton(android.R.string.ok, new u_2(position, this))
                                .setNegativeButton(android.R.string.cancel, null).show();
                    }
                }).show();
        return true;
    }

    /**
     * A sent reply comes first in the conversation; a new comment too, an edited one replaces
     * itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Gson gson = new Gson();
        boolean edited = data.getBooleanExtra("isEdited", false);
        int position = data.getIntExtra("position", -1);
        TicketConversationEntity entry = data.getIntExtra("type", 0) == 1
                ? gson.fromJson(data.getStringExtra("thread"), TicketThreadEntity.class)
                : gson.fromJson(data.getStringExtra("comment"), TicketCommentEntity.class);
        if (edited && position >= 0) {
            mConversationAdapter.w.set(position, entry);
            mConversationAdapter.notifyItemChanged(position + 1);
        } else {
            mConversationAdapter.w.add(0, entry);
            mConversationAdapter.notifyItemInserted(1);
        }
        if (getActivityContract() != null) {
            if (entry instanceof TicketThreadEntity) {
                getActivityContract().onThreadAdded();
            } else if (edited) {
                getActivityContract().onTicketCommentEdited();
            } else {
                getActivityContract().onTicketCommentAdded();
            }
        }
    }

    /** The draft reply the reply screen goes on with. */
    public TicketThreadEntity draft;

    /**
     * Fetches the draft thread in full; the reply screen then opens with it (DraftSendObserver).
     */
    public void openDraft(TicketThreadEntity draft) {
        this.draft = draft;
        MutableLiveData liveData = new MutableLiveData();
        liveData.observe(getViewLifecycleOwner(), new tickets.callbacks.DraftSendObserver(this, null, null, 1));
        ZDPortalTicketsAPI.getThreadDetails(new com.zoho.desk.asap.asap_tickets.callbacks.ThreadDetailsStoreCallback(liveData, repository, new DeskModelWrapper(), draft.getId()),
                mTicketDetailsResponse.getId(), draft.getId(), null);
    }

    /**
     * Opens a draft reply again with what it had.
     */
    public void sendDraftDetails(String subject, String body, String content, ArrayList attachments, int requestType) {
        Intent intent = new Intent(getContext(), TicketReplyActivity.class);
        intent.putExtra("ticketId", mTicketDetailsResponse.getId());
        intent.putExtra("type", "reply");
        intent.putExtra("content", content);
        intent.putExtra("threadId", draft.getId());
        intent.putExtra("position", mConversationAdapter.w.indexOf(draft));
        startActivityForResult(intent, requestType);
    }
}
