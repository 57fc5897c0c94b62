// Stand-in for kotlin ArrayIterator as copied in (library internal).
package androidx.core.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class c_2 implements Iterator<Object> {
    public final Object[] array;
    public int index;

    public c_2(Object[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
