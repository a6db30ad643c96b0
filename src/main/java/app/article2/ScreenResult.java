/*
 * Abstract base for screen results; it declares no members of its own.
 */
package app.article2;

import beaconmvi.ActionClickListener;

public abstract class ScreenResult implements ActionClickListener {

}
