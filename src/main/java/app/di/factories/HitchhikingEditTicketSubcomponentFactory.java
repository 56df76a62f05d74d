/*
 * Creates the injector for a HitchhikingEditTicketFragment, casting the argument and returning a
 * FragmentSubcomponentImpl over the stored AppComponent2 and ActivityComponent with the value 23.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindHitchhikingEditTicketFragment.HitchhikingEditTicketFragmentSubcomponent;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment;

import dagger.android.AndroidInjector;

public final class HitchhikingEditTicketSubcomponentFactory
        implements FragmentsModule_BindHitchhikingEditTicketFragment.HitchhikingEditTicketFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * Field and parameter names cross: dependencies receives the AppComponent2, component the
     * ActivityComponent.
     */
    public HitchhikingEditTicketSubcomponentFactory(AppComponent2 component, ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(Object builder)
    {
        HitchhikingEditTicketFragment fragment = (HitchhikingEditTicketFragment) builder;
        // The argument order, AppComponent2 then ActivityComponent, matches the other
        // FragmentSubcomponentImpl calls.
        return new FragmentSubcomponentImpl(dependencies, component, 23);

    }
}
