/*
 * Creates the injector for a PaymentSelectionFragment: create casts its argument and returns a
 * FragmentSubcomponentImpl2, not FragmentSubcomponentImpl, over the stored components with the
 * value 8.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindPaymentSelectionFragment.PaymentSelectionFragmentSubcomponent;
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment;

import dagger.android.AndroidInjector;

public final class PaymentSelectionSubcomponentFactory implements
        FragmentsModule_BindPaymentSelectionFragment.PaymentSelectionFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * The AppComponent2 goes into dependencies and the ActivityComponent into component.
     */
    public PaymentSelectionSubcomponentFactory(
            AppComponent2 component,
            ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(
            Object builder)
    {
        PaymentSelectionFragment fragment = (PaymentSelectionFragment) builder;
        // The factories that use FragmentSubcomponentImpl2 pass 8 through 12, one value each.
        return new FragmentSubcomponentImpl2(
                dependencies, component, 8);

    }
}
