package com.zoho.desk.asap.api.response;

/**
 * A ticket of the signed-in user (or one a guest created).
 */
public class Ticket {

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

    public String getPriority() {
        return priority;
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
