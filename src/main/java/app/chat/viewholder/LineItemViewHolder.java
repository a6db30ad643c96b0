/*
 * Binds a line item row by finding its single text view under a FrameLayout root and wrapping both
 * in an ItemViewHolder. If the view is missing, it fails with a NullPointerException that names
 * the view.
 */
package app.chat.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvinia.beacon.ui.R;

import app.chat.ui4.ItemViewHolder;
import util.ViewUtils;

public final class LineItemViewHolder extends ChatItemViewHolder {
  public final View root;

  public final ItemViewHolder binding;

  public LineItemViewHolder(View root) {
    super(root);
    this.root = root;
    int id = R.id.chatItemLineItemText;
    AppCompatTextView titleTextView =
        (AppCompatTextView) ViewUtils.findView(id, root);
    if (titleTextView == null) {
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    FrameLayout rootLayout = (FrameLayout) root;
    // The same root object fills both layout positions of ItemViewHolder.
    binding = new ItemViewHolder(rootLayout, titleTextView, rootLayout);
  }
}
