package app.companion;

/** AnimationController's companion; it holds nothing. */
public final class AnimationControllerCompanion {
}
