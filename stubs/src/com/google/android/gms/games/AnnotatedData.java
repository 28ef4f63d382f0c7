// Stand-in for Play Games' AnnotatedData: data a client loaded.
package com.google.android.gms.games;

public class AnnotatedData<T> {
    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    /**
     * The loaded data; null when there is none.
     */
    public T get() {
        return data;
    }
}
