package com.zoho.desk.asap.api.response;

public class TicketSection {
}
