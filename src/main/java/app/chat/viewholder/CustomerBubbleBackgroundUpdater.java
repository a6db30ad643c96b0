/*
 * Marks a customer message bubble as failed by setting one of two failed-bubble drawables on the
 * FrameLayout that the owner's binding holds as primaryView. The work is wrapped as a
 * zero-argument Kotlin function. Variant 0 applies the normal failed background and any other
 * value applies the initial failed one; invoke does the update and returns Unit.
 */
package app.chat.viewholder;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvinia.beacon.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import databinding.RatingCalloutBinding;
import kotlin.jvm.internal.Lambda;

public final class CustomerBubbleBackgroundUpdater extends Lambda implements Function0 {
  // Selects which failed-bubble background is applied.
  public final int variant;
  public final CustomerMessageViewHolder owner;

  /**
   * Reads the binding from the owner on each call and resolves the drawable with the root layout's
   * context, so the change lands on the views the holder binds at that moment.
   */
  public final void updateBubbleBackground() {
    int variant = this.variant;
    CustomerMessageViewHolder owner = this.owner;
    switch (variant) {
      case 0:
        {
          RatingCalloutBinding binding = owner.binding;
          ((FrameLayout) binding.primaryView)
              .setBackground(androidx.core.content.ContextCompat.getDrawable(((ConstraintLayout) binding.rootLayout).getContext(),
                  R.drawable.hs_beacon_customer_chat_normal_bubble_failed_bg));
          return;
        }
      default:
        {
          RatingCalloutBinding binding = owner.binding;
          ((FrameLayout) binding.primaryView)
              .setBackground(androidx.core.content.ContextCompat.getDrawable(((ConstraintLayout) binding.rootLayout).getContext(),
                  R.drawable.hs_beacon_customer_chat_initial_bubble_failed_bg));
          return;
        }
    }
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        updateBubbleBackground();
        return Unit.INSTANCE;
      default:
        updateBubbleBackground();
        return Unit.INSTANCE;
    }
  }

  public CustomerBubbleBackgroundUpdater(CustomerMessageViewHolder owner, int variant) {
    super(0);
    this.variant = variant;
    this.owner = owner;
  }
}
