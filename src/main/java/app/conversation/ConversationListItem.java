/*
 * Parcelable base for conversation rows; ThreadItem and ShowMoreItem extend it.
 */
package app.conversation;

import android.os.Parcelable;

public abstract class ConversationListItem implements Parcelable {
}
