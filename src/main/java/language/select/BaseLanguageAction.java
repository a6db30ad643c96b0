/*
 * Abstract Listener whose subclasses receive the chosen item through onSelected.
 */
package language.select;

import listeners.Listener;

public abstract class BaseLanguageAction implements Listener {

    public abstract void onSelected(Object item);
}
