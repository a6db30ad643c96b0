/*
 * Stateless view event exposed through one shared static instance.
 */
package app.message;

import event.ViewEvent;

public final class AttachmentPickerClosed extends ViewEvent {
  public static final AttachmentPickerClosed instance = new AttachmentPickerClosed();
}
