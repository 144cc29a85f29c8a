package io.rx_cache;

/** Stand-in for RxCache's DynamicKey (RxCache is not served by any registry): names one cache entry. */
public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
