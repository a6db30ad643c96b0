package upload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import model.ChatEventUi;

/** What the chat list calls with a file whose upload failed, when the customer taps it to retry. */
public interface UploadFailureCallback extends Function1<ChatEventUi, Unit> {
}
