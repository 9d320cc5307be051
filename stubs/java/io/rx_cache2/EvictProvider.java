// Stand-in for RxCache 2 (io.rx_cache2), which no registry serves: true makes the provider drop its cached reply
// and load afresh.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
