package com.zoho.desk.asap.asap_tickets.utils;

/**
 * The host app's settings for the tickets module, kept by TicketManager.
 */
public class ZDPTicketConfiguration {
}
