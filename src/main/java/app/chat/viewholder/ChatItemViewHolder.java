/*
 * Base RecyclerView holder for chat items. It adds a helper that chooses a margin by chat mode and
 * then runs an optional binding callback for that mode.
 */
package app.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import views.ActivityUtils;
import kotlin.jvm.functions.Function0;

public abstract class ChatItemViewHolder extends RecyclerView.ViewHolder {
  public static final int largeSpacing = ActivityUtils.dp(16);

  public static final int smallSpacing = ActivityUtils.dp(6);

  public static void applySpacing(
      ViewGroup container,
      boolean groupChat,
      Function0 bindGroupSpecifics,
      Function0 bindNormalSpecifics
  ) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "container");

    // Group chats get smallSpacing (from dp(6)) and other chats get largeSpacing (from dp(16)).
    // Only the callback for the chosen mode runs, and a null callback is skipped.
    if (groupChat) {
      ActivityUtils.setMarginDp(container, smallSpacing, null, 13);
      if (bindGroupSpecifics != null) {
        bindGroupSpecifics.invoke();
      }
    } else {
      ActivityUtils.setMarginDp(container, largeSpacing, null, 13);
      if (bindNormalSpecifics != null) {
        bindNormalSpecifics.invoke();
      }
    }
  }

  public ChatItemViewHolder(View view) {
    super(view);
  }
}
