/*
 * Handles messages on a Looper for pending results. A what of 1 runs a result callback, a what of
 * 2 forces a pending result to fail with Status.g, and any other value is logged through Log.wtf.
 */
package api.client;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class CallbackHandler extends com.google.android.gms.internal.measurement.b0_2 {

  public CallbackHandler(Looper looper, int flags) {
    super(looper, flags);
  }

  @Override
  public final void handleMessage(Message msg) {
    int what = msg.what;
    switch (what) {
      case 1:
        Pair pair = (Pair) msg.obj;
        ResultCallback result = (ResultCallback) pair.first;
        Result status = (Result) pair.second;
        // If the callback throws, the paired Result is passed to BasePendingResult.zal before the
        // exception is rethrown, so the failure still leaves the handler.
        try {
          result.a();
          break;
        } catch (RuntimeException e) {
          BasePendingResult.zal(status);
          throw e;
        }
      case 2:
        ((BasePendingResult) msg.obj).forceFailureUnlessReady(Status.g);
        break;
      default:
        StringBuilder text = new StringBuilder(31);
        text.append("Don't know how to handle message: ").append(what);
        Log.wtf("BasePendingResult", text.toString(), new Exception());
    }
  }
}
