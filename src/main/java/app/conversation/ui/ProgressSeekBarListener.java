/*
 * Keeps a chat's value and a floating label in step with a seek bar whose progress counts from
 * zero across the range mStart to mEnd.
 */
package app.conversation.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.os.Build;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.dispatch3.NotificationHelper2;

import com.zoho.desk.conversation.pojo.ZDChat;

public final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ZDChat chat;
    public final TextView valueView;
    public final int mStart;
    public final int mEnd;


    public ProgressSeekBarListener(int mStart, ZDChat chat, TextView valueView, int mEnd) {
        this.mStart = mStart;
        this.chat = chat;
        this.valueView = valueView;
        this.mEnd = mEnd;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // snaps the progress to a step of 1
        int updatedProgress = (progress / 1) * 1;
        // On API level N and above, progress is set through NotificationHelper2; older versions
        // call setProgress directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationHelper2.setProgress(seekBar, updatedProgress);
        } else {
            seekBar.setProgress(updatedProgress);

        }
        // The stored value is offset by mStart: with mStart 10 and progress 25, the chat value and
        // label both read 35.
        String value = "" + (mStart + updatedProgress);
        chat.setValue(value);
        valueView.setVisibility(View.VISIBLE);
        valueView.setText(value);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) valueView.getLayoutParams();
        // The bias places the label along the bar: progress 25 over a range of 10 to 60 gives
        // 25/50 = 0.5, which centres it. The float factor avoids integer division.
        layoutParams.horizontalBias = (float) (updatedProgress / ((1.0f) * (mEnd - mStart)));
        valueView.setLayoutParams(layoutParams);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
