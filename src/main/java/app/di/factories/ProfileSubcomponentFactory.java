/*
 * Builds the ProfileFragment injector by casting the argument and returning a
 * FragmentSubcomponentImpl2 over the stored components with the value 10.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindProfileFragment.ProfileFragmentSubcomponent;
import com.gartebex.ui.main.profileScreen.ProfileFragment;

import dagger.android.AndroidInjector;

public final class ProfileSubcomponentFactory
        implements FragmentsModule_BindProfileFragment.ProfileFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * dependencies receives the AppComponent2 and component the ActivityComponent.
     */
    public ProfileSubcomponentFactory(AppComponent2 component, ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(Object builder)
    {
        // Other types throw ClassCastException here, so only a ProfileFragment gets an injector.
        ProfileFragment fragment = (ProfileFragment) builder;
        return new FragmentSubcomponentImpl2(
                this.dependencies, this.component, 10);

    }
}
