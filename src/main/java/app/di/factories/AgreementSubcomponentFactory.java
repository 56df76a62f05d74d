/*
 * Builds the agreement fragment's injector: create casts its argument to AgreementFragment and
 * returns a FragmentSubcomponentImpl over the stored components.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindAgreementFragment.AgreementFragmentSubcomponent;
import com.gartebex.ui.main.agreement.AgreementFragment;

import dagger.android.AndroidInjector;

/** A creator of {@link FragmentSubcomponentImpl} for the agreement screen. */
public final class AgreementSubcomponentFactory
        implements FragmentsModule_BindAgreementFragment.AgreementFragmentSubcomponent.Factory
{

    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * The AppComponent2 parameter is kept in dependencies, the ActivityComponent parameter in
     * component.
     */
    public AgreementSubcomponentFactory(AppComponent2 component, ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(Object builder)
    {
        AgreementFragment fragment = (AgreementFragment) builder;
        // Sibling factories pass 0, 1, 2, 22, 23, 24 and 25 to the same constructor; this one
        // passes 3.
        return new FragmentSubcomponentImpl(dependencies, component, 3);
    }
}
