package io.rx_cache;

/** Stand-in for RxCache's EvictDynamicKey (RxCache is not served by any registry): true drops the entry. */
public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
