/*
 * Produces the injector for a HitchhikingFilterFragment: create casts its argument and returns a
 * FragmentSubcomponentImpl over the stored components with the value 24.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindHitchhikingFilterFragment.HitchhikingFilterFragmentSubcomponent;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment;

import dagger.android.AndroidInjector;

public final class HitchhikingFilterSubcomponentFactory implements
        FragmentsModule_BindHitchhikingFilterFragment.HitchhikingFilterFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * dependencies holds the AppComponent2 and component the ActivityComponent, the reverse of the
     * parameter names.
     */
    public HitchhikingFilterSubcomponentFactory(
            AppComponent2 component,
            ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(Object builder)
    {
        // A non-HitchhikingFilterFragment argument throws ClassCastException here.
        HitchhikingFilterFragment fragment = (HitchhikingFilterFragment) builder;
        return new FragmentSubcomponentImpl(dependencies, component, 24);

    }
}
