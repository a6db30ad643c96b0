/*
 * Abstract Android Service base that exposes a single mode constant, zero.
 */
package app.ui5;

import android.app.Service;

public abstract class BaseService
extends Service {
    public static final int DEFAULT_MODE = 0;
}
