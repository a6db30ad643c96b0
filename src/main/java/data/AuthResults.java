package data;

/** The sign-in results store that app.viewmodel.AppViewModel holds as its repository; nothing of it is read. */
public final class AuthResults {
}
