/*
 * Computes where an alignment point falls inside an item view along one orientation, in the item
 * view's own coordinates. The alignment object supplies a child view id, a fixed offset, a
 * percentage of the size and a padding flag. The shared static rect converts a child's position
 * into the parent's coordinates. Orientation 0 works horizontally, with a mirrored path for
 * right-to-left layout; any other orientation works vertically.
 */
package androidx.leanback.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public abstract class w_2
{
    /**
     * Scratch rectangle shared by every call. Only one edge is written before each conversion, and
     * only that same edge is read back afterward.
     */
    public static final Rect a = new Rect();

    // Position of the alignment point within the item view along the given orientation.
    public static int a(final View view, final u_2 alignment, final int orientation) {
        final n_2 layoutParams = (n_2) view.getLayoutParams();
        final int viewId = alignment.a;
        View target;
        // A zero id, or an id not found under the view, makes the item view itself the target.
        if (viewId == 0 || (target = view.findViewById(viewId)) == null) {
            target = view;
        }
        int offset = alignment.b;
        final Rect rect = w_2.a;
        int position;
        int margin;
        if (orientation == 0) {
            if (view.getLayoutDirection() == 1) {
                int width;
                if (target == view) {
                    // When the target is the item view, its width excludes the insets g and i held
                    // in the layout params; a child target uses its full width.
                    width = target.getWidth() - layoutParams.g - layoutParams.i;
                }
                else {
                    width = target.getWidth();
                }
                // In right-to-left layout the offset is measured from the right edge. For example,
                // a width of 200 and an offset of 10 place the point at 190.
                offset = width - offset;
                // With the padding flag set, 0 percent moves inside the right padding and 100
                // percent moves inside the left padding, mirroring the left-to-right case.
                if (alignment.d) {
                    final float percent = alignment.c;
                    if (percent == 0.0f) {
                        offset -= target.getPaddingRight();
                    }
                    else if (percent == 100.0f) {
                        offset += target.getPaddingLeft();
                    }
                }
                if (alignment.c != -1.0f) {
                    int width2;
                    if (target == view) {
                        width2 = target.getWidth() - layoutParams.g - layoutParams.i;
                    }
                    else {
                        width2 = target.getWidth();
                    }
                    // Here the percentage is subtracted, so 25 percent of a 200 width moves the
                    // point 50 to the left. A value of -1 turns the percentage off.
                    offset -= (int) (width2 * alignment.c / 100.0f);
                }
                if (view != target) {
                    // Only the right edge of the rect is set. offsetDescendantRectToMyCoords
                    // shifts it by the child's position within the item view, and the inset i is
                    // then added.
                    rect.right = offset;
                    ((ViewGroup) view).offsetDescendantRectToMyCoords(target, rect);
                    offset = rect.right + layoutParams.i;
                }
                return offset;
            }
            // Left-to-right adds padding and percentage from the left edge. For example, an offset
            // of 10 at 0 percent with the flag set and a left padding of 8 gives 18.
            if (alignment.d) {
                final float percent = alignment.c;
                if (percent == 0.0f) {
                    offset += target.getPaddingLeft();
                }
                else if (percent == 100.0f) {
                    offset -= target.getPaddingRight();
                }
            }
            if (alignment.c != -1.0f) {
                int width;
                if (target == view) {
                    width = target.getWidth() - layoutParams.g - layoutParams.i;
                }
                else {
                    width = target.getWidth();
                }
                offset += (int) (width * alignment.c / 100.0f);
            }
            // With the item view as target, the offset is already in its coordinates and is
            // returned without any inset adjustment.
            if (view == target) {
                return offset;
            }
            rect.left = offset;
            ((ViewGroup) view).offsetDescendantRectToMyCoords(target, rect);
            position = rect.left;
            margin = layoutParams.g;
        }
        else {
            // Vertical alignment uses top and bottom padding and a height minus the insets h and
            // j; it has no right-to-left mirroring.
            if (alignment.d) {
                final float percent = alignment.c;
                if (percent == 0.0f) {
                    offset += target.getPaddingTop();
                }
                else if (percent == 100.0f) {
                    offset -= target.getPaddingBottom();
                }
            }
            if (alignment.c != -1.0f) {
                int height;
                if (target == view) {
                    height = target.getHeight() - layoutParams.h - layoutParams.j;
                }
                else {
                    height = target.getHeight();
                }
                offset += (int) (height * alignment.c / 100.0f);
            }
            if (view == target) {
                return offset;
            }
            rect.top = offset;
            ((ViewGroup) view).offsetDescendantRectToMyCoords(target, rect);
            position = rect.top;
            margin = layoutParams.h;
        }
        // For a child target, the leading inset g or h is subtracted after conversion, whereas the
        // right-to-left path adds i instead.
        offset = position - margin;
        return offset;
    }
}
