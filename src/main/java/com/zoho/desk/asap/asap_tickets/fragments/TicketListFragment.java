package com.zoho.desk.asap.asap_tickets.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.asap_tickets.adapters.TicketsListAdapter;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;
import com.zoho.desk.asap.asap_tickets.utils.TicketsFragmentContract;
import com.zoho.desk.asap.asap_tickets.viewmodels.TicketListViewModel;

import tickets.callbacks.TicketClickListener;
import tickets.callbacks.TicketListObserver;
import tickets.callbacks.TicketLoadMoreListener;

/**
 * The signed-in user's tickets, a page at a time; a tap opens the ticket.
 */
public class TicketListFragment extends Fragment {

    public RecyclerView mTicketsList;
    public TicketsListAdapter mTicketsListAdapter;
    public View mProgressBar;
    public TextView mEmptyView;
    public TicketListViewModel ticketListViewModel;
    public int serverMsgResource;
    public int emptyMsgResource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_ticket_list, container, false);
        mTicketsList = view.findViewById(R.id.ticket_list);
        mProgressBar = view.findViewById(R.id.ticket_list_progress);
        mEmptyView = view.findViewById(R.id.ticket_list_empty);
        mTicketsList.setLayoutManager(new LinearLayoutManager(getContext()));
        mTicketsListAdapter = new TicketsListAdapter(mTicketsList, new TicketLoadMoreListener(this), new TicketClickListener(this));
        mTicketsList.setAdapter(mTicketsListAdapter);
        ticketListViewModel = new ViewModelProvider(this).get(TicketListViewModel.class);
        ticketListViewModel.repository = TicketRepository.getInstance(requireContext().getApplicationContext());
        ticketListViewModel.liveData.observe(getViewLifecycleOwner(), new TicketListObserver(this));
        ticketListViewModel.d(1, true);
        return view;
    }

    public TicketsFragmentContract.TicketListFragmentContract getTicketListFragmentContract() {
        return getActivity() instanceof TicketsFragmentContract.TicketListFragmentContract ? (TicketsFragmentContract.TicketListFragmentContract) getActivity() : null;
    }

    public TicketsFragmentContract.BGRefreshContract getBGRefreshContract() {
        return getActivity() instanceof TicketsFragmentContract.BGRefreshContract ? (TicketsFragmentContract.BGRefreshContract) getActivity() : null;
    }

    /**
     * With tickets shown only a toast tells of the error; without, the list's place says it.
     */
    public void handleError(ZDPortalException exception, boolean hasData) {
        String message = getString(exception.getErrorCode() == 101 ? R.string.DeskPortal_Nonetwork_msg
                : exception.getErrorCode() == 104 ? emptyMsgResource : serverMsgResource);
        if (hasData) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            mEmptyView.setText(message);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
