/*
 * Clears a whole table through the owner's DAOs when run as an RxJava action.
 */
package app.repository;

import io.reactivex.rxjava3.functions.Action;

public final class ServiceAction implements Action {
    public final int mode;
    public final DatabaseDataSourceImpl owner;

    public ServiceAction(DatabaseDataSourceImpl owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Mode 0 deletes every time-start work status, and any other mode deletes every saved
        // address.
        switch (this.mode) {
            case 0:
                this.owner.getTimeStartWorkStatusInfoDao().deleteAllTimeStartWorkStatuses();
                break;
            default:
                this.owner.getMyAddressDao().deleteAllMyAddresses();
                break;
        }
    }
}
