/*
 * Generic callback that receives either a result value or a notice that there is none.
 */
package com.vallalia.lvtu.instant;

public interface ResultCallback<T> {
    void onEmpty();

    void onResult(final T p0);
}
