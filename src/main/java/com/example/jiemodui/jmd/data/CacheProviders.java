/*
 * Declares the RxCache providers that sit in front of the network calls. Repository passes each
 * one the network Observable, a DynamicKey that separates entries such as pages, and an
 * EvictDynamicKey that forces a refresh of that key. A cached record is reused for two minutes;
 * after that the loader runs again.
 */
package com.example.jiemodui.jmd.data;

import com.example.jiemodui.jmd.moudle.ActiveBanner;
import com.example.jiemodui.jmd.moudle.ActiveBean;
import com.example.jiemodui.jmd.moudle.BannerBean;
import com.example.jiemodui.jmd.moudle.InitBean;
import com.example.jiemodui.jmd.moudle.MarkBean;
import com.example.jiemodui.jmd.moudle.NewsBean;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * RxCache builds the implementation at runtime from these signatures, so each return type has to
 * be a Reply of the loader's element type.
 */
public interface CacheProviders {
  //创建缓存结果，这样可以过期消除持久化缓存
  @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
  Observable<Reply<InitBean>>init(Observable<InitBean> items, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

  @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
  Observable<Reply<List<BannerBean>>> getBanner(Observable<List<BannerBean>> items, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

  @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
  Observable<Reply<List<NewsBean>>> getNewsList2(Observable<List<NewsBean>> items, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

  @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
  Observable<Reply<List<ActiveBanner>>> getActiveBanner(Observable<List<ActiveBanner>> items, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

  @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
  Observable<Reply<List<ActiveBean>>> getActiveList(Observable<List<ActiveBean>> items, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

  @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
  Observable<Reply<List<MarkBean>>> getMackList(Observable<List<MarkBean>> items, DynamicKey dynamicKey, EvictDynamicKey evictDynamicKey);

}
