package com.google.common.collect;

import java.util.Iterator;

class Oooo00O<T> extends AbstractIterator<T> {
    final o00o ooOoo0o0;

    final Iterator<T> ooOOOO;

    Oooo00O(o00o filteredCollection) {
        this.ooOoo0o0 = filteredCollection;
        this.ooOOOO = filteredCollection.o0oOOoOO.iterator();
    }

    // Yields the elements of the first collection that are also contained in the second one.
    @Override
    protected T computeNext() {
        while (this.ooOOOO.hasNext()) {
            T element = this.ooOOOO.next();
            // Order and duplicates follow the source iterator, so a repeated matching element is
            // yielded each time.
            if (this.ooOoo0o0.o0OO0oOo.contains(element)) {
                return element;
            }
        }
        // AbstractIterator ignores the null that follows endOfData.
        endOfData();
        return null;
    }
}
