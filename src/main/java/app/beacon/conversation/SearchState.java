package app.beacon.conversation;

import app.state.HomeAction;

/** The state of an article search: idle, loading, results, no results or failed. */
public abstract class SearchState implements HomeAction {
}
