package app.chat.ui3;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.chat.transfer.ChatState;
import chat.network.VisitorRequestThread2;
import utils.ChatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ScreenHandler
extends Handler {
    public int mode;
    public final ChatFragment host;

    public ScreenHandler(ChatFragment chatFragment, int n) {
        this.mode = n;
        this.host = chatFragment;
    }

    public ScreenHandler(ChatFragment chatFragment, int n, int flags) {
        // flags is ignored. Any n other than 1 or 2 becomes mode 0.
        this(chatFragment, n == 1 ? 1 : (n == 2 ? 2 : 0));
    }

    // Mode 0 refreshes the input state, mode 1 reports changed input text every 3 s,
    // any other mode drives the recording timer
    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0: {
                int defaultType = ChatFragment.TYPE_DEFAULT;
                this.host.updateInputState();
                return;
            }
            case 1: {
                if (this.host.chat == null) {
                    // Keeps polling every 3 s before a chat exists, so reporting starts once chat
                    // is set.
                    this.sendEmptyMessageDelayed(0, 3000L);
                    return;
                }
                String text = this.host.binding.messageInput.getText().toString().trim();
                // The comparison ignores case and surrounding whitespace, so only real text
                // changes send a request.
                if (!this.host.lastInput.equalsIgnoreCase(text)) {
                    new VisitorRequestThread2(2, this.host.chat.chatId, text, ChatUtils.getVisitorId(), this.host.chat.convId).start();
                    this.host.lastInput = text;
                }
                this.sendEmptyMessageDelayed(0, 3000L);
                return;
            }
            default: {
                int ticks = this.host.touchTicks;
                int maxTicks = 600;
                // Ticks repeat every 100 ms, so 600 ticks stop after about 60 s.
                // The displayed time comes from the clock, not from the tick count.
                if (ticks <= maxTicks && this.host.recording) {
                    // UTC keeps the device time zone from shifting the elapsed time. Hundredths
                    // are appended, so 5030 ms shows as "0:05.03".
                    TimeZone timeZone = TimeZone.getTimeZone("UTC");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("m:ss", Locale.getDefault());
                    simpleDateFormat.setTimeZone(timeZone);
                    long elapsedMs = System.currentTimeMillis() - this.host.touchStartTime;
                    String elapsed = simpleDateFormat.format(new Date(elapsedMs)) + String.format(Locale.getDefault(), ".%02d", elapsedMs % 1000L / 10L);
                    this.host.binding.recordTimeText.setText(elapsed);
                    this.host.touchTicks++;
                    this.host.recordHandler.sendEmptyMessageDelayed(0, 100L);
                }
                // Releases the record button once the maximum duration is reached
                if (this.host.touchTicks >= maxTicks) {
                    try {
                        // Action 1 is ACTION_UP at (0,0). The record button handles it as if the
                        // finger were lifted.
                        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100L, 1, 0.0f, 0.0f, 0);
                        this.host.binding.recordButton.dispatchTouchEvent(event);
                    }
                    catch (Exception exception) {
                        if (ChatState.debugEnabled) {}
                    }
                }
                return;
            }
        }
    }
}
