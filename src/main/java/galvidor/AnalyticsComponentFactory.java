/*
 * Stateless component factory whose single shared INSTANCE forwards each create call, with its
 * container, to the analytics connector registrar's getComponents lambda and returns what it
 * builds.
 */
package galvidor;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AnalyticsComponentFactory implements ComponentFactory
{
    public static final AnalyticsComponentFactory INSTANCE = new AnalyticsComponentFactory();

    @Override
    public final Object create(ComponentContainer container)
    {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
}
