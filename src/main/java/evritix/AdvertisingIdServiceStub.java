/*
 * Abstract Binder base for the service side of zzf, with TRANSACTION_CODE fixed at 0 by a static
 * initializer.
 */
package evritix;

import android.os.Binder;
import android.os.IInterface;

import com.google.android.gms.internal.ads_identifier.zzf;

public abstract class AdvertisingIdServiceStub extends Binder implements zzf, IInterface {
    public static final int TRANSACTION_CODE;

    static {
        TRANSACTION_CODE = 0;
    }
}
