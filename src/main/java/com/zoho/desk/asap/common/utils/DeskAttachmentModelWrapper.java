package com.zoho.desk.asap.common.utils;

/**
 * An attachment upload's result, with the index the screen gave the attachment when it queued it.
 */
public class DeskAttachmentModelWrapper<T> extends DeskModelWrapper<T> {

    private final int attachIndex;

    public DeskAttachmentModelWrapper(int attachIndex) {
        this.attachIndex = attachIndex;
    }

    public int getAttachIndex() {
        return attachIndex;
    }
}
