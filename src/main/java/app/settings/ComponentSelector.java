/*
 * Builds protobuf-lite messages that start from a chosen message type's default instance. Each
 * overloaded constructor takes a type number plus a second argument whose static type picks the
 * overload; the value of that argument is ignored. Each overload clamps the number into its own
 * allowed set and forwards it to the single-int constructor. That constructor passes
 * `defaultInstance(value)` to the builder superclass, so the number alone decides which message
 * type is built.
 */
package app.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.applovin.impl.sdk.c.f_2;

import app.inappmessaging.proto.AppLocaleStore;
import app.inappmessaging.proto.TransitionListener;
import app.inappmessaging.proto.ValueMessage;

import app.inappmessaging.proto.BannerMessage;
import app.inappmessaging.proto.ImageMessage;
import app.inappmessaging.proto.ModalMessage;
import app.inappmessaging.proto.AlertDialogHolder;
import app.inappmessaging.proto.LocaleManagerApi;
import app.inappmessaging.proto.ChatCardAdapter;
import app.inappmessaging.proto.ChatViewModel;
import app.inappmessaging.proto.TypingViewHolder;
import app.inappmessaging.proto.DismissCallback;
import app.inappmessaging.proto.RatingDiscardEvent;
import app.inappmessaging.proto.MenuItemSelectListener;

import app.proto.ActionHost;
import app.proto.ActorMessageViewHolder;
import app.proto.DocumentChange;
import app.proto.TargetMessage;
import app.proto.ProfileMessage;
import app.proto.NoticeMessage;
import app.proto.ErrorMessage;
import app.proto.ScheduleMessage;
import app.proto.FeedMessage;

import app.records.ActionClickListener;
import app.records.CardListMessage;

import app.entries.PermissionMessage;
import app.entries.CarouselViewModel;
import app.entries.DialogNegativeClickListener;

public final class ComponentSelector extends GeneratedMessageLite.Builder {
  /**
   * Type 6 is kept and any other number becomes 5. For example, 7 maps to 5, which starts from
   * `ModalMessage`.
   */
  public ComponentSelector(int type, Object marker) {
    this(type != 6 ? 5 : 6);
  }

  /**
   * Only 16 is kept, giving `CardListMessage`. Any other number becomes 15, which gives
   * `ActionClickListener`.
   */
  public ComponentSelector(int type, RecordBuilderTag marker) {
    this(type != 16 ? 15 : 16);
  }

  /**
   * Types 2, 3 and 4 pass through, while anything else (including 0 and 1) becomes 1,
   * `BannerMessage`. The second int is never read.
   */
  public ComponentSelector(int type, int ignored) {
    this(type == 2 ? 2 : type == 3 ? 3 : type == 4 ? 4 : 1);
  }

  /**
   * Only this constructor passes an unclamped number, so kinds 17 to 26 are reachable only through
   * it.
   */
  public ComponentSelector(int value) {
    super(defaultInstance(value));
  }

  /**
   * Types 28 and 29 pass through. Any other number becomes 27, which gives `PermissionMessage`.
   */
  public ComponentSelector(int type, EntryBuilderTag marker) {
    this(type == 28 ? 28 : type == 29 ? 29 : 27);
  }

  /**
   * Numbers in the range 8 to 14 pass through unchanged; for example, 10 gives `ChatViewModel`.
   * Anything outside the range, such as 15, becomes 7, `LocaleManagerApi`.
   */
  public ComponentSelector(int type, f_2 marker) {
    this(type >= 8 && type <= 14 ? type : 7);
  }

  // Default message instance the builder starts from, by builder kind.
  private static GeneratedMessageLite defaultInstance(int type) {
    // The cases cover 1 to 29, and any other number, such as 0 or 30, falls to the default.
    switch (type) {
      case 1:
        return BannerMessage.getDefaultInstance();
      case 2:
        return ValueMessage.getDefaultInstance();
      case 3:
        return ImageMessage.getDefaultInstance();
      case 4:
        return TransitionListener.getDefaultInstance();
      case 5:
        return ModalMessage.getDefaultInstance();
      case 6:
        return AlertDialogHolder.getDefaultInstance();
      case 7:
        return LocaleManagerApi.getDefaultInstance();
      case 8:
        return AppLocaleStore.getDefaultInstance();
      case 9:
        return ChatCardAdapter.getDefaultInstance();
      case 10:
        return ChatViewModel.getDefaultInstance();
      case 11:
        return TypingViewHolder.getDefaultInstance();
      case 12:
        return DismissCallback.getDefaultInstance();
      case 13:
        return RatingDiscardEvent.getDefaultInstance();
      case 14:
        return MenuItemSelectListener.getDefaultInstance();
      case 15:
        return ActionClickListener.getDefaultInstance();
      case 16:
        return CardListMessage.getDefaultInstance();
      case 17:
        return ActorMessageViewHolder.getDefaultInstance();
      case 18:
        return DocumentChange.getDefaultInstance();
      case 19:
        return ActionHost.getDefaultInstance();
      case 20:
        // This class is fully qualified because the imported `ChatCardAdapter` used for case 9 is
        // a different class with the same simple name.
        return app.proto.ChatCardAdapter.getDefaultInstance();
      case 21:
        return TargetMessage.getDefaultInstance();
      case 22:
        return ProfileMessage.getDefaultInstance();
      case 23:
        return NoticeMessage.getDefaultInstance();
      case 24:
        return ErrorMessage.getDefaultInstance();
      case 25:
        return ScheduleMessage.getDefaultInstance();
      case 26:
        return FeedMessage.getDefaultInstance();
      case 27:
        return PermissionMessage.getDefaultInstance();
      case 28:
        return CarouselViewModel.getDefaultInstance();
      case 29:
        return DialogNegativeClickListener.getDefaultInstance();
      default:
        // Only the single-int constructor can reach this default, because every other overload
        // clamps its number into a listed case.
        return FileAttachmentViewHolder.getDefaultInstance();
    }
  }
}
