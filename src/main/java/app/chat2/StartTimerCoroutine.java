package app.chat2;

import android.os.CountDownTimer;

import g9.y_2;

import jb.l_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that restarts the chat view model's expiry timer.
 */
public final class StartTimerCoroutine extends m9.g_2 implements Function2 {
    public final ChatViewModel viewModel;

    public StartTimerCoroutine(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartTimerCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away and returns the unit value; the body never suspends.
        StartTimerCoroutine coroutine = (StartTimerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        y_2 unit = y_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l9.a_2 coroutineSuspended = l9.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resume before any work is done.
        l_2.q(obj);
        ChatViewModel chatViewModel = this.viewModel;
        // Restart the timeout: cancel any running timer before starting a new one
        CountDownTimer countDownTimer = chatViewModel.retryTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Stores the new timer so a later restart can cancel it; start() returns the timer itself.
        chatViewModel.retryTimer = new ExpiryCountDownTimer(chatViewModel).start();
        return y_2.a;
    }
}
