package model;

/** A file being sent in the help center's chat: where it is, its name, type and size. */
public final class Attachment {
    public String path;
    public String name;
    public String mimeType;
    public String size;
}
