package collect;

import java.util.AbstractList;

/**
 * An unmodifiable List, equal to any List of the same elements.
 */
public final class ImmutableSequence extends AbstractList {
    private final Object[] elements;

    ImmutableSequence(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
