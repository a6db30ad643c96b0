/*
 * Sets the background drawable of an attachment holder's bubble. It picks one of four drawables
 * from a fixed variant number and wraps that work as a zero-argument Kotlin function, so callers
 * can pass it wherever a Function0 is expected. Each instance is tied to one AttachmentViewHolder
 * and one variant when it is built, and invoke runs updateBubbleBackground and then returns Unit.
 */
package app.chat.viewholder;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvinia.beacon.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import databinding.RatingCalloutBinding;
import kotlin.jvm.internal.Lambda;

public final class AgentBubbleBackgroundUpdater extends Lambda implements Function0 {
  // Selects which bubble background is applied.
  public final int variant;
  public final AttachmentViewHolder owner;

  /**
   * Reads the owner's binding each time it runs, so it acts on the bubble the holder binds at that
   * moment, and takes the context for the drawable lookup from the binding's root layout. Variant
   * 0 gives the normal failed bubble, 1 the initial failed bubble and 2 the normal bubble. Any
   * other value, for example 3 or -1, gives the initial bubble.
   */
  public final void updateBubbleBackground() {
    int variant = this.variant;
    AttachmentViewHolder owner = this.owner;
    switch (variant) {
      case 0:
        {
          RatingCalloutBinding binding = owner.binding;
          ((FrameLayout) binding.secondaryView)
              .setBackground(androidx.core.content.ContextCompat.getDrawable(((ConstraintLayout) binding.rootLayout).getContext(),
                  R.drawable.hs_beacon_customer_chat_normal_bubble_failed_bg));
          return;
        }
      case 1:
        {
          RatingCalloutBinding binding = owner.binding;
          ((FrameLayout) binding.secondaryView)
              .setBackground(androidx.core.content.ContextCompat.getDrawable(((ConstraintLayout) binding.rootLayout).getContext(),
                  R.drawable.hs_beacon_customer_chat_initial_bubble_failed_bg));
          return;
        }
      case 2:
        {
          RatingCalloutBinding binding = owner.binding;
          ((FrameLayout) binding.secondaryView)
              .setBackground(androidx.core.content.ContextCompat.getDrawable(((ConstraintLayout) binding.rootLayout).getContext(),
                  R.drawable.hs_beacon_customer_chat_normal_bubble_bg));
          return;
        }
      default:
        {
          RatingCalloutBinding binding = owner.binding;
          ((FrameLayout) binding.secondaryView)
              .setBackground(androidx.core.content.ContextCompat.getDrawable(((ConstraintLayout) binding.rootLayout).getContext(),
                  R.drawable.hs_beacon_customer_chat_initial_bubble_bg));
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
      case 1:
        updateBubbleBackground();
        return Unit.INSTANCE;
      case 2:
        updateBubbleBackground();
        return Unit.INSTANCE;
      default:
        updateBubbleBackground();
        return Unit.INSTANCE;
    }
  }

  public AgentBubbleBackgroundUpdater(AttachmentViewHolder owner, int variant) {
    // Passes arity 0 to the Kotlin Lambda base, which matches Function0.
    super(0);
    this.variant = variant;
    this.owner = owner;
  }
}
