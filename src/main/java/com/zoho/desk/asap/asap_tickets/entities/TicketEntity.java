package com.zoho.desk.asap.asap_tickets.entities;

/**
 * A ticket kept in the DeskTickets table.
 */
public class TicketEntity {

    private long rowId;
    private String id;
    private String ticketNumber;
    private String subject;
    private String description;
    private String status;
    private String priority;
    private String channel;
    private String departmentId;
    private String productId;
    private String email;
    private String phone;
    private String createdTime;
    private String modifiedTime;
    private String dueDate;
    private String closedTime;
    private int threadCount;
    private int commentCount;

    public long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getId() {
        return id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getChannel() {
        return channel;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getProductId() {
        return productId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getClosedTime() {
        return closedTime;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
