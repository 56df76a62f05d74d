package app.order;

import app.repository.AppStateRepository;
import app.repository.CompositeDataSource;
import app.repository.DatabaseDataSourceImpl;
import app.repository.ServiceAction;

import com.freshchat.consumer.sdk.Freshchat;

import completable.CompletableError;

import io.reactivex.rxjava3.functions.Action;

/**
 * Mode 0 signs out; any other mode deletes the account first. Both then clear two database stores,
 * call markFirstAppStart, reset the Freshchat user and clear the selected slot.
 */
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
                DatabaseDataSourceImpl databaseDataSource = profileImpl.dataSource.databaseDataSource;
                databaseDataSource.getClass();
                // Each await finishes one database clear before the next starts. Sign-out runs
                // ServiceAction 1 and then 0; deletion runs 0 and then 1.
                new CompletableError(new ServiceAction(databaseDataSource, 1), 2).await();
                CompositeDataSource compositeDataSource = profileImpl.dataSource;
                DatabaseDataSourceImpl databaseDataSourceImpl = compositeDataSource.databaseDataSource;
                databaseDataSourceImpl.getClass();
                new CompletableError(new ServiceAction(databaseDataSourceImpl, 0), 2).await();
                compositeDataSource.markFirstAppStart();
                AppStateRepository appStateDataSourceImpl = compositeDataSource.appStateDataSource;
                // Clears the Freshchat user state held for this app context.
                Freshchat.resetUser(appStateDataSourceImpl.context);
                // Cleared last, after the data stores and chat user are reset.
                appStateDataSourceImpl.selectedSlot.set(null);
                return;
            default:
                ProfileImpl profileImpl2 = this.owner;
                // If the remote deletion throws, run stops here and no local data is cleared.
                profileImpl2.dataSource.remoteDataSource.api.deleteAccount().await();
                CompositeDataSource compositeDataSource2 = profileImpl2.dataSource;
                DatabaseDataSourceImpl databaseDataSource2 = compositeDataSource2.databaseDataSource;
                databaseDataSource2.getClass();
                new CompletableError(new ServiceAction(databaseDataSource2, 0), 2).await();
                DatabaseDataSourceImpl databaseDataSource3 = compositeDataSource2.databaseDataSource;
                databaseDataSource3.getClass();
                new CompletableError(new ServiceAction(databaseDataSource3, 1), 2).await();
                compositeDataSource2.markFirstAppStart();
                AppStateRepository appStateDataSourceImpl2 = compositeDataSource2.appStateDataSource;
                Freshchat.resetUser(appStateDataSourceImpl2.context);
                appStateDataSourceImpl2.selectedSlot.set(null);
                return;
        }
    }
}
