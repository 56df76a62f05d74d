/*
 * Kotlin zero-argument callback that asks an AddressDetailsEditPresenter to load one address and
 * returns Unit. The presenter and the address id are fixed at construction, and kind picks the
 * branch in invoke.
 */
package app.addressdetails;

import com.gartebex.ui.main.addressDetails.AddressDetailsEditPresenter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class AddressDetailsCallback2 implements Function0 {
    public final int kind;
    public final AddressDetailsEditPresenter presenter;
    public final long addressId;

    public AddressDetailsCallback2(AddressDetailsEditPresenter presenter, long j, int i) {
        this.kind = i;
        this.presenter = presenter;
        this.addressId = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same loadAddress call, so any kind value, 0 or not, has the same
        // effect.
        switch (this.kind) {
            case 0:
                this.presenter.loadAddress(this.addressId);
                return Unit.INSTANCE;
            default:
                this.presenter.loadAddress(this.addressId);
                return Unit.INSTANCE;
        }
    }
}
