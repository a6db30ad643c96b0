/*
 * Abstract base for the message form states, so every form state can be used wherever a HomeAction
 * is expected.
 */
package app.message;

import app.state.HomeAction;

public abstract class FormState implements HomeAction {

}
