/*
 * Creates the injector for a PromoCodeFragment: create casts its argument, then returns a
 * FragmentSubcomponentImpl2 over the stored AppComponent2 and ActivityComponent with the value 11.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindPromoCodeFragment.PromoCodeFragmentSubcomponent;
import com.gartebex.ui.main.promoCode.PromoCodeFragment;

import dagger.android.AndroidInjector;

public final class PromoCodeSubcomponentFactory
        implements FragmentsModule_BindPromoCodeFragment.PromoCodeFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * The AppComponent2 argument is kept in dependencies, the ActivityComponent argument in
     * component.
     */
    public PromoCodeSubcomponentFactory(AppComponent2 component, ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(Object builder)
    {
        // Wrong types fail with ClassCastException.
        PromoCodeFragment fragment = (PromoCodeFragment) builder;
        return new FragmentSubcomponentImpl2(
                dependencies, component, 11);

    }
}
