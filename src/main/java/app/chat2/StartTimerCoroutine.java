/*
 * Coroutine body that restarts the chat view model's ten-second expiry timer. It cancels the timer
 * held in retryTimer, if there is one, then starts a new ExpiryCountDownTimer and stores it in
 * that field. The body never suspends, so it finishes in one step. Because the field holds a
 * single timer, each run postpones the errorState post; with runs at 0 s and 6 s, the post happens
 * once, at 16 s.
 */
package app.chat2;

import android.os.CountDownTimer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;

    public StartTimerCoroutine(ChatViewModel chatViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance, which keeps every run bound to its own continuation.
        return new StartTimerCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartTimerCoroutine coroutine = (StartTimerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ChatViewModel chatViewModel = this.viewModel;
        // Restart the timeout: cancel any running timer before starting a new one
        CountDownTimer countDownTimer = chatViewModel.retryTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        chatViewModel.retryTimer = new ExpiryCountDownTimer(chatViewModel).start();
        return Unit.INSTANCE;
    }
}
