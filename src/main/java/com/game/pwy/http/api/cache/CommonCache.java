/*
 * RxCache provider that wraps the home game sort request; the result comes back wrapped in a
 * Reply.
 */
package com.game.pwy.http.api.cache;

import com.game.pwy.http.entity.result.HomeGameSortData;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.concurrent.TimeUnit;

public interface CommonCache {
    /**
     * Entries expire after ten milliseconds, so cached data is almost never reused.
     */
    @LifeCache(duration = 10, timeUnit = TimeUnit.MILLISECONDS)
    Observable<Reply<HomeGameSortData>> getHomeGameSortCacheData(Observable<HomeGameSortData> observable, EvictProvider evictProvider);
}
