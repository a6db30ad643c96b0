/*
 * Abstract Parcelable base shared by the author types of a thread item.
 */
package app.beacon.conversation;

import android.os.Parcelable;

public abstract class ThreadAuthor implements Parcelable {}
