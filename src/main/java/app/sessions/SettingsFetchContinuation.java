/*
 * Resume frame for ChatViewModel.fetchSettings. On resumption it stores the result, sets the top
 * bit of label while keeping its lower bits, and calls fetchSettings again with this frame.
 */
package app.sessions;

import coroutines.ContinuationFrame;

public final class SettingsFetchContinuation extends ContinuationFrame {
    public ChatViewModel initializer$view_api_body;
    public int label;
    public final ChatViewModel owner;
    public Object result;

    public SettingsFetchContinuation(ChatViewModel owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSettings(this);
    }
}
