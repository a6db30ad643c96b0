package tasks;

import androidx.emoji2.text.s_2;

/** Told once a task completes, successfully or not. */
public interface TaskCompleteListener {
    void onComplete(s_2 task);
}
