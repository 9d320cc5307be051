package com.game.pwy;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.server.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * The application under Robolectric (robolectric.properties), doing the host's part before GameApplication starts:
 * each test is a fresh install in a fresh process, so the library statics that the shared sandbox keeps from an
 * earlier test are reset; and ARouter gets the route classes that its scan of the APK's dex finds on a device
 * (there is no dex here), through the cache that ARouter itself reads at init. The IM and backend servers
 * (stand-ins) start afresh on this machine before the app, the IM one first: the backend writes the rooms' entries on it. Requests run at once on the test's thread, and their
 * replies reach the screens through the main looper, as on a device: a test lets the looper run (TestSupport.idle())
 * where it waits for a reply.
 */
public class TestGameApplication extends GameApplication {
    private static final String ROUTES_PACKAGE = "com/alibaba/android/arouter/routes";
    public static BackendServer server;

    @Override
    public void onCreate() {
        try {
            RongIMClient.getInstance().reset();
            server = new BackendServer();
            server.start();
            setStatic(org.simple.eventbus.EventBus.class, "sDefault", null);
            setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
            RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
            RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
            setStatic(ARouter.class, "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            Field spUtils = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spUtils.setAccessible(true);
            ((Map<?, ?>) spUtils.get(null)).clear();
            Field floats = com.lzf.easyfloat.EasyFloat.class.getDeclaredField("floats");
            floats.setAccessible(true);
            ((Map<?, ?>) floats.get(null)).clear();

            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", routeClasses())
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The classes of ARouter's route package on the class path. */
    private static Set<String> routeClasses() throws IOException, URISyntaxException {
        Set<String> names = new HashSet<>();
        Enumeration<URL> urls = TestGameApplication.class.getClassLoader().getResources(ROUTES_PACKAGE);
        for (URL url : Collections.list(urls)) {
            if ("jar".equals(url.getProtocol())) {
                for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                    addRouteClass(names, entry.getName());
                }
            } else {
                for (String file : new File(url.toURI()).list()) {
                    addRouteClass(names, ROUTES_PACKAGE + "/" + file);
                }
            }
        }
        return names;
    }

    private static void addRouteClass(Set<String> names, String path) {
        if (path.startsWith(ROUTES_PACKAGE + "/") && path.endsWith(".class") && path.indexOf('/', ROUTES_PACKAGE.length() + 1) < 0) {
            names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
    }
}
