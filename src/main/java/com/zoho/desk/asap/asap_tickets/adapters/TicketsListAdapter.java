package com.zoho.desk.asap.asap_tickets.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.asap.R;
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;
import com.zoho.desk.asap.common.adapters.DeskLoadmoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the ticket list: number, subject and status; a tap hands the row's ticket on.
 */
public class TicketsListAdapter extends DeskLoadmoreAdapter {

    public final List<TicketEntity> data = new ArrayList<>();
    public final View.OnClickListener itemClickListener;

    public TicketsListAdapter(RecyclerView recyclerView, OnLoadMoreListener onLoadMoreListener, View.OnClickListener itemClickListener) {
        super(recyclerView, onLoadMoreListener);
        this.itemClickListener = itemClickListener;
    }

    public void setData(List tickets) {
        data.clear();
        data.addAll(tickets);
        notifyDataSetChanged();
    }

    public List<TicketEntity> getData() {
        return data;
    }

    public int getSize() {
        return data.size();
    }

    public void setLoadMoreFinished() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        return data.size() + (isLoading() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? 102 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ticket_holder, parent, false);
        view.setOnClickListener(itemClickListener);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int position) {
        TicketEntity ticket = data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.ticket_number)).setText("#" + ticket.getTicketNumber());
        ((TextView) holder.itemView.findViewById(R.id.ticket_subject)).setText(ticket.getSubject());
        ((TextView) holder.itemView.findViewById(R.id.ticket_status)).setText(ticket.getStatus());
        holder.itemView.setTag(ticket);
    }
}
