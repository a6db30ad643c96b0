package app.desk.tickets;

/**
 * The presenter a ticket form field belongs to; the field holder keeps it beside the field's texts.
 */
public class TicketPresenter {
}
