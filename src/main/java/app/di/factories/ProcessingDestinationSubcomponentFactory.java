/*
 * Returns the injector for a ProcessingDestinationAddressFragment: after the cast, a
 * FragmentSubcomponentImpl2 is built from the stored AppComponent2 and ActivityComponent with the
 * value 9.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindProcessingDestinationAddressFragment.ProcessingDestinationAddressFragmentSubcomponent;
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressFragment;

import dagger.android.AndroidInjector;

public final class ProcessingDestinationSubcomponentFactory
        implements FragmentsModule_BindProcessingDestinationAddressFragment.ProcessingDestinationAddressFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * Parameter and field names cross: dependencies takes the AppComponent2, component the
     * ActivityComponent.
     */
    public ProcessingDestinationSubcomponentFactory(AppComponent2 component, ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(Object builder)
    {
        // An argument of any other type throws ClassCastException before anything is built.
        ProcessingDestinationAddressFragment fragment = (ProcessingDestinationAddressFragment) builder;
        return new FragmentSubcomponentImpl2(
                dependencies, component, 9);

    }
}
