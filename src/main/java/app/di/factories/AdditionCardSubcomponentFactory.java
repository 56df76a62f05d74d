/*
 * Creates the injector for an AdditionCardFragment: create checks the type by casting, then
 * returns a FragmentSubcomponentImpl from the stored components with the value 1.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindAdditionCardFragment.AdditionCardFragmentSubcomponent;
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardFragment;

import dagger.android.AndroidInjector;

public final class AdditionCardSubcomponentFactory
        implements FragmentsModule_BindAdditionCardFragment.AdditionCardFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * Parameter names are crossed relative to fields: the AppComponent2 goes to dependencies, the
     * ActivityComponent to component.
     */
    public AdditionCardSubcomponentFactory(AppComponent2 component,
            ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(
            Object builder)
    {
        AdditionCardFragment fragment = (AdditionCardFragment) builder;
        // Argument order matches the other FragmentSubcomponentImpl calls, AppComponent2 first,
        // then ActivityComponent.
        return new FragmentSubcomponentImpl(
                this.dependencies, this.component, 1);

    }
}
