/*
 * Returns the injector for a HitchhikingCreateTicketFragment: the argument is cast to that type,
 * then a FragmentSubcomponentImpl is built from the stored components and the value 22.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindHitchhikingCreateTicketFragment.HitchhikingCreateTicketFragmentSubcomponent;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment;

import dagger.android.AndroidInjector;

public final class HitchhikingCreateTicketSubcomponentFactory
        implements FragmentsModule_BindHitchhikingCreateTicketFragment.HitchhikingCreateTicketFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * The AppComponent2 goes into dependencies and the ActivityComponent into component, opposite
     * to the parameter names.
     */
    public HitchhikingCreateTicketSubcomponentFactory(AppComponent2 component, ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(Object builder)
    {
        // Other types throw ClassCastException here.
        HitchhikingCreateTicketFragment fragment = (HitchhikingCreateTicketFragment) builder;
        return new FragmentSubcomponentImpl(dependencies, component, 22);

    }
}
