package images;

/**
 * One image of a chat as the image viewer pages through it: its message id, the file it is kept
 * in, when it was sent and who sent it.
 */
public final class ChatImageItem {
    public final String imageId;
    public final String imagePath;
    public final Long time;
    public final String senderName;

    public ChatImageItem(String imageId, String imagePath, Long time, String senderName) {
        this.imageId = imageId;
        this.imagePath = imagePath;
        this.time = time;
        this.senderName = senderName;
    }
}
