/*
 * Finishes the scale transitions that ScrollScaleTask starts, which create these listeners in
 * pairs for the X and Y animations: 0 and 1 for scaling up, 2 and 3 for scaling back. The
 * recorder's hasError field is the pairing flag. A callback that finds it false only sets it, and
 * the next callback commits the transition: it sets hasStarted (true for 0 and 1, false
 * otherwise), clears isLooping so a new transition may start, and resets hasError. A cancel counts
 * as a finish.
 */
package app.chat.transfer;

import android.animation.Animator;

public final class ScaleAnimatorListener implements Animator.AnimatorListener
{
    public final int actionType;
    public final ScrollScaleTask target;
    /**
     * Set by onAnimationCancel so that the end callback Android delivers after a cancel is not
     * counted a second time for the same animation.
     */
    private boolean cancelled;

    public ScaleAnimatorListener( ScrollScaleTask target, int actionType )
    {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd( Animator animation )
    {
        // Example: the X scale-up ends first and hasError goes from false to true; then the Y one
        // ends and sets hasStarted true, isLooping false and hasError false. Without this early
        // return, a cancelled animation would advance the pair twice.
        if( cancelled )
        {
            cancelled = false;
            return;
        }
        switch( actionType )
        {
            case 0:
                if( !( ( AudioRecorder ) target.owner.recorder ).hasError )
                {
                    ( ( AudioRecorder ) target.owner.recorder ).hasError = true;
                    // First of the pair to finish: record it and wait for the other half.
                    break;
                }
                ( ( AudioRecorder ) target.owner.recorder ).hasStarted = true;
                ( ( AudioRecorder ) target.owner.recorder ).isLooping = false;
                ( ( AudioRecorder ) target.owner.recorder ).hasError = false;
                break;

            case 1:
                if( !( ( AudioRecorder ) target.owner.recorder ).hasError )
                {
                    ( ( AudioRecorder ) target.owner.recorder ).hasError = true;
                    break;
                }
                ( ( AudioRecorder ) target.owner.recorder ).hasStarted = true;
                ( ( AudioRecorder ) target.owner.recorder ).isLooping = false;
                ( ( AudioRecorder ) target.owner.recorder ).hasError = false;
                break;

            case 2:
                if( !( ( AudioRecorder ) target.owner.recorder ).hasError )
                {
                    ( ( AudioRecorder ) target.owner.recorder ).hasError = true;
                    break;
                }
                ( ( AudioRecorder ) target.owner.recorder ).hasStarted = false;
                ( ( AudioRecorder ) target.owner.recorder ).isLooping = false;
                ( ( AudioRecorder ) target.owner.recorder ).hasError = false;
                break;

            // Reached for actionType 3, the Y half of the scale-back pair, and handled like 2.
            default:
                if( !( ( AudioRecorder ) target.owner.recorder ).hasError )
                {
                    ( ( AudioRecorder ) target.owner.recorder ).hasError = true;
                    break;
                }
                ( ( AudioRecorder ) target.owner.recorder ).hasStarted = false;
                ( ( AudioRecorder ) target.owner.recorder ).isLooping = false;
                ( ( AudioRecorder ) target.owner.recorder ).hasError = false;

            break;
        }
    }

    @Override
    public final void onAnimationStart( Animator animation )
    {
    }

    @Override
    public final void onAnimationCancel( Animator animation )
    {
        cancelled = true;
        // Same pairing step as in onAnimationEnd. A transition cut short still clears isLooping
        // once both halves report, which lets a later ScrollScaleTask start another.
        switch( actionType )
        {
            case 0:
                if( !( ( AudioRecorder ) target.owner.recorder ).hasError )
                {
                    ( ( AudioRecorder ) target.owner.recorder ).hasError = true;
                    break;
                }
                ( ( AudioRecorder ) target.owner.recorder ).hasStarted = true;
                ( ( AudioRecorder ) target.owner.recorder ).isLooping = false;
                ( ( AudioRecorder ) target.owner.recorder ).hasError = false;
                break;

            case 1:
                if( !( ( AudioRecorder ) target.owner.recorder ).hasError )
                {
                    ( ( AudioRecorder ) target.owner.recorder ).hasError = true;
                    break;
                }
                ( ( AudioRecorder ) target.owner.recorder ).hasStarted = true;
                ( ( AudioRecorder ) target.owner.recorder ).isLooping = false;
                ( ( AudioRecorder ) target.owner.recorder ).hasError = false;
                break;

            case 2:
                if( !( ( AudioRecorder ) target.owner.recorder ).hasError )
                {
                    ( ( AudioRecorder ) target.owner.recorder ).hasError = true;
                    break;
                }
                ( ( AudioRecorder ) target.owner.recorder ).hasStarted = false;
                ( ( AudioRecorder ) target.owner.recorder ).isLooping = false;
                ( ( AudioRecorder ) target.owner.recorder ).hasError = false;
                break;

            default:
                if( !( ( AudioRecorder ) target.owner.recorder ).hasError )
                {
                    ( ( AudioRecorder ) target.owner.recorder ).hasError = true;
                    break;
                }
                ( ( AudioRecorder ) target.owner.recorder ).hasStarted = false;
                ( ( AudioRecorder ) target.owner.recorder ).isLooping = false;
                ( ( AudioRecorder ) target.owner.recorder ).hasError = false;

            break;
        }
    }

    @Override
    public final void onAnimationRepeat( Animator animation )
    {
    }
}
