/*
 * Produces the injector for an AddressDetailsEditFragment, returning a FragmentSubcomponentImpl
 * that shares the AppComponent2 and ActivityComponent this factory was built with, plus the value
 * 2.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindAddressDetailsEditFragment.AddressDetailsEditFragmentSubcomponent;
import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment;

import dagger.android.AndroidInjector;

public final class AddressDetailsEditSubcomponentFactory implements
        FragmentsModule_BindAddressDetailsEditFragment.AddressDetailsEditFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * Stores the AppComponent2 in dependencies and the ActivityComponent in component; both fields
     * are final.
     */
    public AddressDetailsEditSubcomponentFactory(AppComponent2 component, ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(Object builder)
    {
        // Any object that is not an AddressDetailsEditFragment throws ClassCastException here.
        AddressDetailsEditFragment fragment = (AddressDetailsEditFragment) builder;
        return new FragmentSubcomponentImpl(
                dependencies, component, 2);

    }
}
