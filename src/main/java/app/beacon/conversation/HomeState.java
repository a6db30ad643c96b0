package app.beacon.conversation;

/** What the home screen offers: answers only, ask only, or both with a selected tab. */
public abstract class HomeState {
}
