package io.rx_cache;

/** Stand-in for RxCache's Reply (RxCache is not served by any registry): the data a provider emits. */
public class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
