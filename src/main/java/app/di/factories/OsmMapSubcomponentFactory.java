/*
 * Builds the injector for an OsmMapFragment; unlike the other factories here, create returns a
 * MapAndWidgetFragmentInjector built from the ActivityComponent alone, with the value 1.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindOsmMapFragment.OsmMapFragmentSubcomponent;
import com.gartebex.ui.common.map.OsmMapFragment;

import dagger.android.AndroidInjector;

public final class OsmMapSubcomponentFactory implements
        FragmentsModule_BindOsmMapFragment.OsmMapFragmentSubcomponent.Factory
{
    public final ActivityComponent dependencies;

    public OsmMapSubcomponentFactory(
            AppComponent2 component,
            ActivityComponent dependencies)
    {
        this.dependencies = dependencies;
    }

    @Override
    public AndroidInjector create(
            Object builder)
    {
        // Any argument of another type throws ClassCastException here.
        OsmMapFragment fragment = (OsmMapFragment) builder;
        return new MapAndWidgetFragmentInjector(
                dependencies, 1);
    }
}
