/*
 * Stateless view event, used only through its shared static instance.
 */
package app.message;

import event.ViewEvent;

public final class AttachmentPickerOpened extends ViewEvent {
  public static final AttachmentPickerOpened instance = new AttachmentPickerOpened();
}
