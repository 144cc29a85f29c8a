package io.rx_cache.internal;

import com.google.gson.reflect.TypeToken;

import io.rx_cache.DynamicKey;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.LifeCache;
import io.rx_cache.Reply;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import rx.Observable;

/**
 * Stand-in for RxCache (not served by any registry): each provider call keeps its source's result as a
 * JSON file per method and dynamic key, read back while younger than the method's @LifeCache.
 */
public final class RxCache {
    private final File dir;
    private final GsonSpeaker speaker;

    private RxCache(File dir, GsonSpeaker speaker) {
        this.dir = dir;
        this.speaker = speaker;
    }

    public static class Builder {
        public RxCache persistence(File dir, GsonSpeaker speaker) {
            dir.mkdirs();
            return new RxCache(dir, speaker);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        // Each provider method must take its source, a DynamicKey and an EvictDynamicKey as its
        // first three arguments, in that order. RxCache itself also accepts providers that leave
        // the keys out.
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> call(method, (Observable<Object>) args[0], (DynamicKey) args[1],
                        (EvictDynamicKey) args[2]));
    }

    private Observable<Reply<Object>> call(Method method, Observable<Object> items, DynamicKey key,
                                           EvictDynamicKey evict) {
        return Observable.defer(() -> {
            File file = new File(dir, method.getName() + "$"
                    + String.valueOf(key.getDynamicKey()).replaceAll("[^A-Za-z0-9._-]", "_"));
            if (evict.evict()) file.delete();
            // The lifetime always comes from @LifeCache here. RxCache keeps the entries of a
            // provider without that annotation until they are evicted.
            LifeCache life = method.getAnnotation(LifeCache.class);
            // Observable<Reply<X>> -> X
            Type reply = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            Type data = ((ParameterizedType) reply).getActualTypeArguments()[0];
            if (file.exists()) {
                try {
                    Record<Object> record = speaker.fromJson(new String(Files.readAllBytes(file.toPath()),
                            StandardCharsets.UTF_8), TypeToken.getParameterized(Record.class, data).getType());
                    if (System.currentTimeMillis() - record.time < life.timeUnit().toMillis(life.duration())) {
                        return Observable.just(new Reply<>(record.data));
                    }
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
            return items.map(result -> {
                Record<Object> record = new Record<>();
                record.time = System.currentTimeMillis();
                record.data = result;
                try {
                    Files.write(file.toPath(), speaker.toJson(record).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                return new Reply<>(result);
            });
        });
    }

    /** One cache file: when it was written and the data. */
    static class Record<T> {
        long time;
        T data;
    }
}
