/*
 * Holds an immutable agent-reply push. Action, chatId, eventId and body are required, while title,
 * agentName and agentPhotoUrl may be null. equals, hashCode and toString all cover all seven
 * fields, and the nullable ones are handled so that null compares equal to null and hashes as 0.
 */
package app.notification;

import com.bumptech.glide.e_2;

import hash.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class ChatReplyNotification extends e_2 {

  @Override
  public final int hashCode() {
    // This is a 31-multiplier chain over the fields in declaration order. The order must stay
    // fixed, or equal objects built in one run could hash differently after an edit.
    int result = this.action.hashCode() * 31;
    result = HashCodes.accumulate(this.chatId, result, 31);
    result = HashCodes.accumulate(this.eventId, result, 31);
    // A null title contributes 0, and the sum is then multiplied by 31 before the next field. This
    // mirrors what HashCodes.accumulate is applied to for the non-null fields.
    result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
    result = HashCodes.accumulate(this.body, result, 31);
    result = (result + (this.agentName == null ? 0 : this.agentName.hashCode())) * 31;
    // The last field is added without a trailing multiply. A null photo URL adds 0.
    return result + (this.agentPhotoUrl != null ? this.agentPhotoUrl.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return com.applovin.impl.sdk.c.f_2.j(new StringBuilder("BeaconChatReplyNotification(action=").append(this.action)
        .append(", chatId=").append(this.chatId).append(", eventId=").append(this.eventId).append(", title=").append(this.title)
        .append(", body=").append(this.body).append(", agentName=").append(this.agentName).append(", agentPhotoUrl="), this.agentPhotoUrl, ")");
  }

  /**
   * Only four parameters are checked for null. Title, agent name and photo URL come from optional
   * map entries and are stored as given.
   */
  public ChatReplyNotification(String action, String chatId, String eventId, String title, String body, String agentName, String agentPhotoUrl) {
    Intrinsics.checkNotNullParameter(action, "action");
    Intrinsics.checkNotNullParameter(chatId, "chatId");
    Intrinsics.checkNotNullParameter(eventId, "eventId");
    Intrinsics.checkNotNullParameter(body, "body");
    this.action = action;
    this.chatId = chatId;
    this.eventId = eventId;
    this.title = title;
    this.body = body;
    this.agentName = agentName;
    this.agentPhotoUrl = agentPhotoUrl;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ChatReplyNotification)) {
      return false;
    }
    ChatReplyNotification chatReplyNotification = (ChatReplyNotification) obj;
    // Intrinsics.areEqual treats two nulls as equal. Replies that both lack a title or photo can
    // therefore still be equal.
    if (Intrinsics.areEqual(this.action, chatReplyNotification.action) && Intrinsics.areEqual(this.chatId, chatReplyNotification.chatId) && Intrinsics.areEqual(this.eventId, chatReplyNotification.eventId) && Intrinsics.areEqual(this.title, chatReplyNotification.title) && Intrinsics.areEqual(this.body, chatReplyNotification.body) && Intrinsics.areEqual(this.agentName, chatReplyNotification.agentName) && Intrinsics.areEqual(this.agentPhotoUrl, chatReplyNotification.agentPhotoUrl)) {
      return true;
    }
    return false;
  }

  public final String action;
    public final String chatId;
    public final String eventId;
    public final String title;
    public final String body;
    public final String agentName;
    public final String agentPhotoUrl;

}
