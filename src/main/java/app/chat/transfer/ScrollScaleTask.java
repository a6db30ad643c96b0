/*
 * Decides from offset whether the recorder's container grows or shrinks. Above 2800 it adds 0.85
 * to the X and Y scale over 150 ms, unless already enlarged or mid-transition. Otherwise it
 * returns both to 1.0 over 250 ms, but only if enlarged and not mid-transition. isLooping is set
 * before the animations start, so no second transition begins until ScaleAnimatorListener clears
 * it.
 */
package app.chat.transfer;

import concurrency.threads.ChatAdapter;

public final class ScrollScaleTask implements Runnable
{
    public final ChatAdapter owner;
    public final double offset;

    public ScrollScaleTask( ChatAdapter owner, double offset )
    {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public final void run()
    {
        // Example: offset 3000 with hasStarted false grows the container from a scale of 1.0 to
        // 1.85, while an offset of exactly 2800 takes the shrink branch.
        if( offset > 2800.0 )
        {
            if( !( ( AudioRecorder ) owner.recorder ).hasStarted && !( ( AudioRecorder ) owner.recorder ).isLooping )
            {
                ( ( AudioRecorder ) owner.recorder ).isLooping = true;
                ( ( AudioRecorder ) owner.recorder ).container.animate().scaleXBy( 0.85F ).setDuration( 150L ).setListener( new ScaleAnimatorListener( this, 0 ) ).start();
                ( ( AudioRecorder ) owner.recorder ).container.animate().scaleYBy( 0.85F ).setDuration( 150L ).setListener( new ScaleAnimatorListener( this, 1 ) ).start();
            }
        }
        else if( ( ( AudioRecorder ) owner.recorder ).hasStarted && !( ( AudioRecorder ) owner.recorder ).isLooping )
        {
            ( ( AudioRecorder ) owner.recorder ).isLooping = true;
            ( ( AudioRecorder ) owner.recorder ).container.animate().scaleX( 1.0F ).setDuration( 250L ).setListener( new ScaleAnimatorListener( this, 2 ) ).start();
            ( ( AudioRecorder ) owner.recorder ).container.animate().scaleY( 1.0F ).setDuration( 250L ).setListener( new ScaleAnimatorListener( this, 3 ) ).start();
        }
    }
}
