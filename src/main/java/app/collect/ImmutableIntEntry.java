/*
 * A binding entry that passes its int and two objects unchanged to IncludedBinding.
 */
package app.collect;

import bindings.IncludedBinding;

public final class ImmutableIntEntry extends IncludedBinding {

    public ImmutableIntEntry(int i, Object first, Object second) {
        super(i, first, second);

    }

}
