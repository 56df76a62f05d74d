/*
 * Abstract Binder base for the install referrer service, carrying a constant marker that is always
 * 0.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

public abstract class ReferrerStub extends Binder implements IGetInstallReferrerService, IInterface {
    public static final int marker;

    static {
        marker = 0;
    }
}
