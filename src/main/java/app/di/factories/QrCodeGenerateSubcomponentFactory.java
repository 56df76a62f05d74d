/*
 * Produces the injector for a QrCodeGenerateFragment, casting the argument and returning a
 * FragmentSubcomponentImpl2 built from the stored components with the value 12.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindCodeGenerateFragment.QrCodeGenerateFragmentSubcomponent;
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGenerateFragment;

import dagger.android.AndroidInjector;

public final class QrCodeGenerateSubcomponentFactory
        implements FragmentsModule_BindCodeGenerateFragment.QrCodeGenerateFragmentSubcomponent.Factory
{
    public final AppComponent2 dependencies;
    public final ActivityComponent component;

    /**
     * Stores the AppComponent2 in dependencies and the ActivityComponent in component, crossing
     * the parameter names.
     */
    public QrCodeGenerateSubcomponentFactory(AppComponent2 component, ActivityComponent dependencies)
    {
        this.dependencies = component;
        this.component = dependencies;
    }

    @Override
    public AndroidInjector create(Object builder)
    {
        // Any other type throws ClassCastException here.
        QrCodeGenerateFragment fragment = (QrCodeGenerateFragment) builder;
        return new FragmentSubcomponentImpl2(
                dependencies, component, 12);

    }
}
