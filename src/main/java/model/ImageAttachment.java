package model;

/**
 * An image of the chat shown in the image pager: its file name, the key it is kept under
 * (ImageUtils.h(chatId, name)) and its full size, which the kept file must reach to be shown.
 */
public final class ImageAttachment {
    public String name;
    public long chatId;
    public long size;
}
