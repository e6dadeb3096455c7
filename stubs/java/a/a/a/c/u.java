/*
 * greenDAO 1.3 under the obfuscated names the app uses: LazyList. Wraps a real
 * de.greenrobot.dao.query.LazyList (entities read as they are reached) or an already loaded list;
 * close() releases the cursor of a lazy one.
 */
package a.a.a.c;

import java.io.Closeable;
import java.io.IOException;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class u<E> extends AbstractList<E> implements Closeable {
    final List<E> list;

    public u(List<E> list) {
        this.list = list;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Iterator<E> iterator() {
        return list.iterator();
    }

    @Override
    public void close() {
        if (list instanceof Closeable) {
            try {
                ((Closeable) list).close();
            } catch (IOException e) {
                // LazyList.close does not throw
            }
        }
    }
}
