/*
 * Gives callers cached access to the init and list endpoints. Each method builds the network
 * Observable, maps the BaseBean response down to its payload with ResultFunction, and passes it to
 * the matching RxCache provider under a key derived from the arguments. The provider answers from
 * the disk cache while the record is under two minutes old and has not been evicted; otherwise it
 * subscribes to the network call and stores the result. Passing true as the update flag forces
 * that refresh for the one key only.
 */
package com.example.jiemodui.jmd.data;

import com.example.jiemodui.jmd.moudle.ActiveBanner;
import com.example.jiemodui.jmd.moudle.ActiveBean;
import com.example.jiemodui.jmd.moudle.BannerBean;
import com.example.jiemodui.jmd.moudle.InitBean;
import com.example.jiemodui.jmd.moudle.MarkBean;
import com.example.jiemodui.jmd.moudle.NewsBean;
import com.example.jiemodui.jmd.utils.rxjava.ResultFunction;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.Reply;
import io.rx_cache.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.util.List;

import rx.Observable;

public class Repository {
    private final ApiService restApi;
    private final CacheProviders cacheProviders;

    public static Repository init(File cacheDir){
        return  new Repository(cacheDir);
    }

    /**
     * RxCache keeps its records as JSON in this directory through GsonSpeaker.
     */
    public Repository(File cache) {
        this.cacheProviders =
                new RxCache.Builder().persistence(cache, new GsonSpeaker()).using(CacheProviders.class);
        // Takes the single ApiService from ApiFactory, so every Repository shares one HTTP client.
        this.restApi = ApiFactory.getApi();
    }

    /**
     * With type "1" the key is "1banner_list", so each banner type gets its own cache entry.
     */
    public Observable<Reply<List<BannerBean>>> requestBanner(String type,boolean isUpdate){
        return cacheProviders.getBanner(restApi.getBanner(type).map(new ResultFunction<List<BannerBean>>()),new DynamicKey(type+"banner_list"),new EvictDynamicKey(isUpdate))
                ;
    }
    public Observable<Reply<InitBean>> init(boolean isUpdate) {
        return cacheProviders.init(restApi.init().map(new ResultFunction<InitBean>()), new DynamicKey("1init"),
                new EvictDynamicKey(isUpdate))
                ;
    }
    /**
     * For category 3 and page 2 the key is "3_2".
     */
    public Observable<Reply<List<NewsBean>>> requestNews2(int type, int index, int count,boolean isUpdata) {
        // The key joins category and page index. Calls with another count but the same category and
        // index read the same entry until it expires or is evicted.
        return  cacheProviders.getNewsList2(restApi.getNewsList2(type, index, count).map(new ResultFunction<List<NewsBean>>()),new DynamicKey(type+"_"+index),new EvictDynamicKey(isUpdata))
                ;
    }
    public Observable<Reply<List<ActiveBanner>>> requestActiveBanner(String type,boolean isUpdate){
            return cacheProviders.getActiveBanner(restApi.getActiveBanner(type).map(new ResultFunction<List<ActiveBanner>>()),new DynamicKey(type+"active_banner_list"),new EvictDynamicKey(isUpdate))
                    ;
    }
    public Observable<Reply<List<ActiveBean>>> requestActiveNews(String type,int num,boolean isADD,boolean isUpdate){
        // The key joins status and page number; isADD does not separate entries.
        return cacheProviders.getActiveList(restApi.active(num,type,isADD).map(new ResultFunction<List<ActiveBean>>()),new DynamicKey(type+"_"+num),new EvictDynamicKey(isUpdate))
                ;
    }



    /**
     * With userid "u1", status "0" and page 1 the key is "u1_0_1".
     */
    public Observable<Reply<List<MarkBean>>> requestMarkNews(String userid,String token,int num, String status,boolean isUpdate) {
        // The key joins user, status and page number, so users and statuses keep their own entries.
        return cacheProviders.getMackList(restApi.collection(userid,token,num,status).map(new ResultFunction<List<MarkBean>>()),new DynamicKey(userid+"_"+status+"_"+num),new EvictDynamicKey(isUpdate))
                ;
    }
}
