/*
 * RxJava action with two ways of ending a session: mode 0 only clears local state, while any other
 * mode first deletes the account on the server. Both then run two database ServiceActions, mark
 * the next start as a first app start, reset the Freshchat user and clear the selected slot. Every
 * step blocks the running thread until it finishes, so the steps run strictly in order.
 */
package app.order;

import app.repository.AppStateRepository;
import app.repository.CompositeDataSource;
import app.repository.DatabaseDataSourceImpl;
import app.repository.ServiceAction;

import com.freshchat.consumer.sdk.Freshchat;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;

public final class SignOutAction implements Action {
    public final ProfileImpl owner;
    public final int mode;

    public SignOutAction(ProfileImpl profileImpl, int i) {
        this.mode = i;
        this.owner = profileImpl;

    }

    public final void run() {
        switch (mode) {
            case 0:
                ProfileImpl profileImpl = this.owner;
                DatabaseDataSourceImpl databaseDataSource = profileImpl.getDataSource().getDatabaseDataSourceImpl();
                // Fails with NullPointerException if there is no database source.
                databaseDataSource.getClass();
                // Mode 0 runs ServiceAction 1 before 0, and the other mode runs them in the
                // opposite order.
                Completable.fromAction(new ServiceAction(databaseDataSource, 1)).blockingAwait();
                CompositeDataSource compositeDataSource = profileImpl.getDataSource();
                DatabaseDataSourceImpl databaseDataSourceImpl = compositeDataSource.getDatabaseDataSourceImpl();
                databaseDataSourceImpl.getClass();
                Completable.fromAction(new ServiceAction(databaseDataSourceImpl, 0)).blockingAwait();
                compositeDataSource.markFirstAppStart();
                AppStateRepository appStateDataSourceImpl = compositeDataSource.getAppStateDataSourceImpl();
                Freshchat.resetUser(appStateDataSourceImpl.context);
                // Clears the remembered slot so that no slot stays selected after sign-out.
                appStateDataSourceImpl.selectedSlot.set(null);
                return;
            default:
                ProfileImpl profileImpl2 = this.owner;
                // blockingAwait rethrows a failed deletion, so run stops here and the local data
                // is left as it was.
                profileImpl2.getDataSource().getRemoteDataSourceImpl().getApi().deleteAccount().blockingAwait();
                CompositeDataSource compositeDataSource2 = profileImpl2.getDataSource();
                DatabaseDataSourceImpl databaseDataSource2 = compositeDataSource2.getDatabaseDataSourceImpl();
                databaseDataSource2.getClass();
                Completable.fromAction(new ServiceAction(databaseDataSource2, 0)).blockingAwait();
                DatabaseDataSourceImpl databaseDataSource3 = compositeDataSource2.getDatabaseDataSourceImpl();
                databaseDataSource3.getClass();
                Completable.fromAction(new ServiceAction(databaseDataSource3, 1)).blockingAwait();
                compositeDataSource2.markFirstAppStart();
                AppStateRepository appStateDataSourceImpl2 = compositeDataSource2.getAppStateDataSourceImpl();
                Freshchat.resetUser(appStateDataSourceImpl2.context);
                appStateDataSourceImpl2.selectedSlot.set(null);
                return;
        }
    }
}
