/*
 * Creates the LoginFragment injector by casting the argument and returning a
 * FragmentSubcomponentImpl over the AppComponent2 and ActivityComponent stored at construction,
 * with the value 25.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindLoginFragment.LoginFragmentSubcomponent;
import com.gartebex.ui.main.login.LoginFragment;

import dagger.android.AndroidInjector;

public final class LoginSubcomponentFactory
        implements FragmentsModule_BindLoginFragment.LoginFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * The AppComponent2 parameter is stored in dependencies; the ActivityComponent parameter in
     * component.
     */
    public LoginSubcomponentFactory(AppComponent2 component,
            ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(
            Object builder)
    {
        // Other types fail with ClassCastException.
        LoginFragment fragment = (LoginFragment) builder;
        return new FragmentSubcomponentImpl(
                this.dependencies, this.component, 25);

    }
}
