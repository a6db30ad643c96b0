package model;

/** The answer to an attachment upload of the help center's chat: the id the chat then sends as its value. */
public final class UploadResponse {
    public String id;
}
