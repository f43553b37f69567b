package collect;

import java.util.ArrayList;
import java.util.Collection;

public final class ImmutableSequenceBuilder {
    private final ArrayList elements;

    public ImmutableSequenceBuilder(int capacity) {
        elements = new ArrayList(capacity);
    }

    public void addAll(Collection collection) {
        elements.addAll(collection);
    }

    // The sequence of what was added, in order.
    public ImmutableSequence build() {
        return new ImmutableSequence(elements.toArray());
    }
}
