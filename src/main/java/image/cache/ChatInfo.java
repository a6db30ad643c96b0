package image.cache;

/** What the app is told of the visitor's current chat when it changes: its state and its last message. */
public final class ChatInfo {
    public String flags;
    public String question;
    public String attenderName;
    public String attenderEmail;
    public String attenderId;
    public String departmentName;
    public String lastMessage;
    public String statusName;
    public int unreadCount;
}
