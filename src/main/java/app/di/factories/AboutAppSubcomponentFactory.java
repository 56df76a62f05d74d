/*
 * Creates the injector for an AboutAppFragment by casting the given instance and returning a
 * FragmentSubcomponentImpl built from the two components held since construction.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindAboutAppFragment.AboutAppFragmentSubcomponent;
import com.gartebex.ui.main.aboutApp.AboutAppFragment;

import dagger.android.AndroidInjector;

public final class AboutAppSubcomponentFactory implements
        FragmentsModule_BindAboutAppFragment.AboutAppFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * The AppComponent2 argument lands in dependencies and the ActivityComponent argument in
     * component.
     */
    public AboutAppSubcomponentFactory(AppComponent2 component,
            ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(
            Object builder)
    {
        // Any other type fails here with ClassCastException before an injector is built.
        AboutAppFragment fragment = (AboutAppFragment) builder;
        return new FragmentSubcomponentImpl(
                this.dependencies, this.component, 0);

    }
}
