/*
 * Holds the title, description and root container views of an unfurled text item, looked up once
 * in the constructor with findViewById.
 */
package app.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvinia.beacon.ui.R;

public final class UnfurledTextViewHolder extends ChatItemViewHolder {
  public final TextView title;

  public final TextView description;

  public final ViewGroup container;

  public UnfurledTextViewHolder(View view) {
    super(view);
    View titleView = view.findViewById(R.id.chatItemUnfurledTitle);
    // A null lookup fails here with the given message. The cast that follows assumes a TextView,
    // so a view of another type throws ClassCastException instead.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.chatItemUnfurledTitle)");
    this.title = (TextView) titleView;
    View descriptionView = view.findViewById(R.id.chatItemUnfurledDescription);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descriptionView, "view.findViewById(R.id.c\u2026tItemUnfurledDescription)");
    this.description = (TextView) descriptionView;
    View containerView = view.findViewById(R.id.chatItemRootContainer);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(containerView, "view.findViewById(R.id.chatItemRootContainer)");
    // Typed as ViewGroup, the parameter type that ChatItemViewHolder.applySpacing accepts.
    this.container = (ViewGroup) containerView;
  }
}
