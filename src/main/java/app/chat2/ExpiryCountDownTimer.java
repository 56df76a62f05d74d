/*
 * Timeout timer for the chat view model. It runs for ten seconds and ignores its one-second ticks.
 * When it finishes, it posts a fresh wrapped object to errorState.
 */
package app.chat2;

import android.os.CountDownTimer;

import app.util.ValueHolder;

public final class ExpiryCountDownTimer extends CountDownTimer {
    public final ChatViewModel viewModel;

    public ExpiryCountDownTimer(ChatViewModel chatViewModel) {
        // The total duration is 10 000 ms, with a tick every 1 000 ms.
        super(10000L, 1000L);
        this.viewModel = chatViewModel;
    }

    @Override
    public final void onFinish() {
        // Signals the error state once the 10-second countdown has elapsed
        this.viewModel.errorState.postValue(new ValueHolder(new Object()));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
