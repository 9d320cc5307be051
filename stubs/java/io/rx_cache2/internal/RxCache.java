// Stand-in for RxCache 2 (io.rx_cache2), which no registry serves. using(Class) implements a provider interface
// whose methods take (Observable<T> loader, [EvictProvider]) and return Observable<Reply<T>>: a reply stored in
// the persistence directory is answered while its @LifeCache lasts and no eviction is asked; otherwise the
// loader's fresh data is handed on and stored.
package io.rx_cache2.internal;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.Observable;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

public final class RxCache {
    private final File cacheDirectory;
    private final Gson gson;

    private RxCache(File cacheDirectory, Gson gson) {
        this.cacheDirectory = cacheDirectory;
        this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Observable<Object> loader = null;
            boolean evict = false;
            // Only Observable and EvictProvider arguments are read here, so a DynamicKey or
            // DynamicKeyGroup argument is ignored in this stub, unlike RxCache, which keeps a
            // separate record for each key.
            for (Object arg : args) {
                if (arg instanceof Observable) {
                    loader = (Observable<Object>) arg;
                } else if (arg instanceof EvictProvider) {
                    evict = ((EvictProvider) arg).evict();
                }
            }
            return provide(providers.getName() + "." + method.getName(), method, loader, evict);
        });
    }

    private Observable<Reply<Object>> provide(String key, Method method, Observable<Object> loader, boolean evict) {
        File record = new File(cacheDirectory, key);
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        return Observable.defer(() -> {
            // This stub reads the record from disk on every call and keeps no memory layer, unlike
            // RxCache, which answers from memory first.
            if (!evict && record.exists()) {
                String[] stored = new String(Files.readAllBytes(record.toPath()), StandardCharsets.UTF_8).split("\n", 2);
                long age = System.currentTimeMillis() - Long.parseLong(stored[0]);
                if (lifeCache == null || age < lifeCache.timeUnit().toMillis(lifeCache.duration())) {
                    return Observable.just(new Reply<>(gson.fromJson(stored[1], dataType(method))));
                }
            }
            return loader.map(data -> {
                store(record, data);
                return new Reply<>(data);
            });
        });
    }

    private void store(File record, Object data) throws IOException {
        cacheDirectory.mkdirs();
        String text = System.currentTimeMillis() + "\n" + gson.toJson(data);
        Files.write(record.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The T of the method's Observable<Reply<T>> return type. */
    private static Type dataType(Method method) {
        Type reply = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return ((ParameterizedType) reply).getActualTypeArguments()[0];
    }

    public static final class Builder {
        public RxCache persistence(File cacheDirectory, Gson gson) {
            return new RxCache(cacheDirectory, gson);
        }
    }
}
