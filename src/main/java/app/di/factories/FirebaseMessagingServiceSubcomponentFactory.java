/*
 * Creates the injector for GarteBexFirebaseMessagingService instances: create casts its argument
 * to that service type and returns a TaggedDelegate over the stored AppComponent2 with the value
 * 15.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.ServiceModule_BindMyFirebaseMessagingService.GarteBexFirebaseMessagingServiceSubcomponent;
import com.gartebex.services.GarteBexFirebaseMessagingService;

import app.delegates.TaggedDelegate;

import dagger.android.AndroidInjector;

public final class FirebaseMessagingServiceSubcomponentFactory
        implements ServiceModule_BindMyFirebaseMessagingService.GarteBexFirebaseMessagingServiceSubcomponent.Factory
{
    public final AppComponent2 appComponent;

    public FirebaseMessagingServiceSubcomponentFactory(AppComponent2 appComponent)
    {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object builder)
    {
        // A wrong type fails here with ClassCastException; unlike the fragment factories, no
        // ActivityComponent is involved.
        GarteBexFirebaseMessagingService service = (GarteBexFirebaseMessagingService) builder;
        return new TaggedDelegate(appComponent, 15);

    }
}
