/*
 * Passes each periodic AudioRecord position update to the owning AudioRecorder by submitting its
 * chatAdapter task to its executor, unless the recorder's state is STOPPED. Marker updates are
 * ignored.
 */
package app.chat.transfer;

import android.media.AudioRecord;

import com.zoho.livechat.android.utils.WavAudioRecorder;

public final class RecordPositionListener implements AudioRecord.OnRecordPositionUpdateListener
{
    public final AudioRecorder owner;

    public RecordPositionListener( AudioRecorder owner1 )
    {
        owner = owner1;
    }

    @Override
    public void onMarkerReached( AudioRecord audioRecord )
    {
    }

    @Override
    public void onPeriodicNotification( AudioRecord audioRecord )
    {
        if( WavAudioRecorder.State.STOPPED == owner.state )
        {
            return;
        }
        owner.executor.submit( owner.chatAdapter );
    }
}
