package com.zoho.desk.asap.asap_tickets.localdata;

import dao.AdState;
import dao.TicketFormsDao;

/**
 * The tickets database Room builds: one instance of each DAO.
 */
public final class DeskTicketsDatabase_Impl extends DeskTicketsDatabase {

    public TicketsDao ticketDao;
    public AdState commentDao;
    public TicketFormsDao ticketFormsDao;

    @Override
    public synchronized TicketsDao ticketDao() {
        if (ticketDao == null) {
            ticketDao = new TicketsDao(this);
        }
        return ticketDao;
    }

    @Override
    public synchronized AdState commentDao() {
        if (commentDao == null) {
            commentDao = new AdState(this);
        }
        return commentDao;
    }

    @Override
    public synchronized TicketFormsDao ticketFormsDao() {
        if (ticketFormsDao == null) {
            ticketFormsDao = new TicketFormsDao(this);
        }
        return ticketFormsDao;
    }
}
