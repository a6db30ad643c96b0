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
    private String threadCount;
    private String commentCount;
    private String assigneeId;
    private String assigneeName;
    private String assigneePhotoURL;
    private String category;
    private String classification;
    private String contactId;
    private String creatorName;
    private String creatorPhotoURL;
    private String modifiedByUserID;
    private String modifiedByUserName;
    private String modifiedByUserPhotoURL;
    private String resolution;
    private String responseDueDate;
    private boolean hasBlueprint;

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

    public String getThreadCount() {
        return threadCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setClosedTime(String closedTime) {
        this.closedTime = closedTime;
    }

    public void setThreadCount(String threadCount) {
        this.threadCount = threadCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getAssigneeId() {
        return assigneeId;
    }

    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }

    public String getAssigneeName() {
        return assigneeName;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public String getAssigneePhotoURL() {
        return assigneePhotoURL;
    }

    public void setAssigneePhotoURL(String assigneePhotoURL) {
        this.assigneePhotoURL = assigneePhotoURL;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorPhotoURL() {
        return creatorPhotoURL;
    }

    public void setCreatorPhotoURL(String creatorPhotoURL) {
        this.creatorPhotoURL = creatorPhotoURL;
    }

    public String getModifiedByUserID() {
        return modifiedByUserID;
    }

    public void setModifiedByUserID(String modifiedByUserID) {
        this.modifiedByUserID = modifiedByUserID;
    }

    public String getModifiedByUserName() {
        return modifiedByUserName;
    }

    public void setModifiedByUserName(String modifiedByUserName) {
        this.modifiedByUserName = modifiedByUserName;
    }

    public String getModifiedByUserPhotoURL() {
        return modifiedByUserPhotoURL;
    }

    public void setModifiedByUserPhotoURL(String modifiedByUserPhotoURL) {
        this.modifiedByUserPhotoURL = modifiedByUserPhotoURL;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResponseDueDate() {
        return responseDueDate;
    }

    public void setResponseDueDate(String responseDueDate) {
        this.responseDueDate = responseDueDate;
    }

    public boolean isHasBlueprint() {
        return hasBlueprint;
    }

    public void setHasBlueprint(boolean hasBlueprint) {
        this.hasBlueprint = hasBlueprint;
    }
}
