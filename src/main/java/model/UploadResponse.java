package model;

/** The answer to an attachment upload of the help center's chat (the chat reads nothing from it). */
public final class UploadResponse {
}
