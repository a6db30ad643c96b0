package app.dispatch3;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.graphics.drawable.Icon;

/**
 * Helper for accessing features in
 * {@link android.app.Notification.CallStyle CallStyle}.
 */
public abstract class CallStyleCompat {

  /**
   * Sets the color hint of the answer action.
   *
   * @param builder Builder instance on which to set the color.
   * @param color An ARGB color to apply to the answer button.
   * @return Builder instance on which the color was set.
   */
  public static Notification.CallStyle setAnswerButtonColor(
      Notification.CallStyle builder, int color) {
    // Like every method here, returns the builder from the platform call so calls can be chained.
    // Notification.CallStyle needs API 31.
    return builder.setAnswerButtonColorHint(color);
  }

  /**
   * Sets whether authentication is required for the action.
   * @param builder Builder instance on which to set whether the action is authenticated.
   * @param authenticationRequired Whether authentication is required.
   * @return Builder instance on which the authentication required state was set.
   */
  public static Notification.Action.Builder setActionAuthenticationRequired(
      Notification.Action.Builder builder, boolean authenticationRequired) {
    // The platform setter this wraps needs API 31, the same as CallStyle.
    return builder.setAuthenticationRequired(authenticationRequired);
  }

  /**
   * Sets the color hint of the decline action.
   *
   * @param builder Builder instance on which to set the color.
   * @param color An ARGB color to apply to the decline button.
   * @return Builder instance on which the color was set.
   */
  public static Notification.CallStyle setDeclineButtonColor(
      Notification.CallStyle builder, int color) {
    return builder.setDeclineButtonColorHint(color);
  }

  /**
   * Sets whether the call is a video call.
   * @param builder Builder instance on which to set whether the call is a video call.
   * @param isVideo Whether it is a video call.
   * @return Builder instance on which the video state was set.
   */
  public static Notification.CallStyle setVideo(
      Notification.CallStyle builder, boolean isVideo) {
    // Marks the call as a video call; false is a voice call.
    return builder.setIsVideo(isVideo);
  }

  /**
   * Sets the {@link Icon} for the verification state of the caller.
   * @param builder Builder instance on which to set the icon.
   * @param icon An {@link Icon} to be shown for the verification state.
   * @return Builder instance on which the icon was set.
   */
  public static Notification.CallStyle setVerificationIcon(
      Notification.CallStyle builder, Icon icon) {
    // A null icon is passed through unchanged; the verification text is set separately.
    return builder.setVerificationIcon(icon);
  }

  /**
   * Sets the text that describes the verification state of the caller.
   * @param builder Builder instance on which to set the description.
   * @param verificationText A string describing the verification state.
   * @return Builder instance on which the text was set.
   */
  public static Notification.CallStyle setVerificationText(
      Notification.CallStyle builder, CharSequence verificationText) {
    return builder.setVerificationText(verificationText);
  }

  /**
   * Creates a {@link android.app.Notification.CallStyle CallStyle} notification style for an
   * incoming call.
   *
   * @param caller The call participant which initiated the call.
   * @param hangUpIntent Intent to hang up.
   * @param answerIntent Intent to answer.
   * @return A CallStyle notification style for an incoming call.
   */
  public static Notification.CallStyle createIncomingCallStyle(
      Person caller, PendingIntent hangUpIntent, PendingIntent answerIntent) {
    // For an incoming call, hangUpIntent serves as the decline action. The platform rejects a
    // caller without a non-empty name.
    return Notification.CallStyle.forIncomingCall(caller, hangUpIntent, answerIntent);
  }

  /**
   * Creates a {@link android.app.Notification.CallStyle CallStyle} notification style for an
   * ongoing call.
   *
   * @param caller The call participant which initiated the call.
   * @param hangUpIntent Intent to hang up.
   * @return A CallStyle notification style for an ongoing call.
   */
  public static Notification.CallStyle createOngoingCallStyle(
      Person caller, PendingIntent hangUpIntent) {
    // An ongoing call takes no answer intent; only hanging up is offered.
    return Notification.CallStyle.forOngoingCall(caller, hangUpIntent);
  }

  /**
   * Creates a {@link android.app.Notification.CallStyle CallStyle} notification style for a call
   * screening.
   *
   * @param caller The call participant which initiated the call.
   * @param hangUpIntent Intent to hang up.
   * @param answerIntent Intent to answer.
   * @return A CallStyle notification style for a call screening.
   */
  public static Notification.CallStyle createScreeningCallStyle(
      Person caller, PendingIntent hangUpIntent, PendingIntent answerIntent) {
    // Takes the same arguments as an incoming call, but builds the screening variant.
    return Notification.CallStyle.forScreeningCall(caller, hangUpIntent, answerIntent);
  }
}
