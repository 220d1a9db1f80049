// Stand-in for ARouter (com.alibaba:arouter-api): the router itself. @Route is kept only in the class
// files (CLASS retention), so init() reads them with ASM from the directory or jar the Application
// class was loaded from and keeps path -> class; navigation starts the Activity with the Postcard's
// extras and flags, or finds the @Route class that implements a requested service interface.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IProvider;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

final class _ARouter {
    private static final String TAG = "ARouter::";
    private static final String ROUTE_DESC = "Lcom/alibaba/android/arouter/facade/annotation/Route;";
    private static final byte[] ROUTE_BYTES = ROUTE_DESC.getBytes(StandardCharsets.UTF_8);

    private static volatile Context mContext;
    private static volatile ClassLoader loader;
    private static volatile Map<String, String> routes;
    private static final Map<Class<?>, Object> providers = new HashMap<>();
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    private _ARouter() {
    }

    static synchronized void init(Application application) {
        mContext = application;
        loader = application.getClass().getClassLoader();
        if (routes == null) {
            routes = Collections.unmodifiableMap(scan(application.getClass()));
            Log.i(TAG, "ARouter init over, " + routes.size() + " routes");
        }
    }

    static Postcard build(String path) {
        if (TextUtils.isEmpty(path)) {
            // An empty path throws IllegalArgumentException here, where the library throws its
            // HandlerException.
            throw new IllegalArgumentException(TAG + "Parameter is invalid!");
        }
        return new Postcard(path);
    }

    @SuppressWarnings("unchecked")
    static <T> T navigation(Class<? extends T> service) {
        synchronized (providers) {
            Object provider = providers.get(service);
            if (provider == null) {
                for (String className : routes.values()) {
                    Class<?> c = load(className);
                    if (c != null && service.isAssignableFrom(c)) {
                        try {
                            provider = c.getDeclaredConstructor().newInstance();
                        } catch (ReflectiveOperationException e) {
                            Log.e(TAG, "Init provider failed! " + e.getMessage());
                            return null;
                        }
                        if (provider instanceof IProvider) {
                            ((IProvider) provider).init(mContext);
                        }
                        providers.put(service, provider);
                        break;
                    }
                }
            }
            if (provider == null) {
                Log.w(TAG, "No provider implements " + service.getName());
            }
            return (T) provider;
        }
    }

    static Object navigation(final Context context, final Postcard postcard, final int requestCode,
                             final NavigationCallback callback) {
        String className = routes.get(postcard.getPath());
        Class<?> destination = className == null ? null : load(className);
        if (destination == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "]");
            // With no callback, the library hands a lost postcard to a DegradeService if one
            // exists; here it is only logged.
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        postcard.setDestination(destination);
        // No interceptors run here, so onInterrupt is never called. The library runs its
        // interceptors before arrival unless the postcard takes the green channel.
        if (callback != null) {
            callback.onFound(postcard);
        }
        final Context currentContext = context == null ? mContext : context;
        if (Activity.class.isAssignableFrom(destination)) {
            // The Intent gets only the extras and flags; this stub has no action, transition
            // animation or options bundle to pass on.
            final Intent intent = new Intent(currentContext, destination);
            intent.putExtras(postcard.getExtras());
            if (postcard.getFlags() != 0) {
                intent.setFlags(postcard.getFlags());
            }
            if (!(currentContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            runInMainThread(() -> {
                if (requestCode >= 0 && currentContext instanceof Activity) {
                    ((Activity) currentContext).startActivityForResult(intent, requestCode);
                } else {
                    currentContext.startActivity(intent);
                }
                if (callback != null) {
                    callback.onArrival(postcard);
                }
            });
            return null;
        }
        // A non-Activity route, such as a Fragment, is built through navigation(Class) and cached
        // like a provider, so the same instance comes back each time. The Postcard's extras are
        // not set as its arguments, as the library does for fragments.
        Object instance = navigation(destination);
        if (callback != null) {
            callback.onArrival(postcard);
        }
        return instance;
    }

    private static void runInMainThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    private static Class<?> load(String className) {
        try {
            return Class.forName(className, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            Log.w(TAG, "Route class not loadable: " + className);
            return null;
        }
    }

    /** path -> class name of every class file beside the given class that carries @Route. */
    private static Map<String, String> scan(Class<?> anchor) {
        Map<String, String> found = new HashMap<>();
        String resource = anchor.getName().replace('.', '/') + ".class";
        URL url = anchor.getClassLoader().getResource(resource);
        if (url == null && anchor.getProtectionDomain().getCodeSource() != null) {
            url = anchor.getProtectionDomain().getCodeSource().getLocation();
            resource = "";
        }
        if (url == null) {
            Log.e(TAG, "Cannot find where " + anchor.getName() + " was loaded from");
            return found;
        }
        try {
            if ("jar".equals(url.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    readJar(jar, found);
                }
            } else {
                File root = new File(url.toURI());
                if (!resource.isEmpty()) {
                    String path = root.getPath();
                    root = new File(path.substring(0, path.length() - resource.length()));
                }
                if (root.isFile() && root.getName().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(root)) {
                        readJar(jar, found);
                    }
                } else {
                    Deque<File> dirs = new ArrayDeque<>();
                    dirs.push(root);
                    while (!dirs.isEmpty()) {
                        File[] files = dirs.pop().listFiles();
                        if (files == null) {
                            continue;
                        }
                        for (File f : files) {
                            if (f.isDirectory()) {
                                dirs.push(f);
                            } else if (f.getName().endsWith(".class")) {
                                read(Files.readAllBytes(f.toPath()), found);
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            Log.e(TAG, "Scanning routes failed: " + e);
        }
        return found;
    }

    private static void readJar(JarFile jar, Map<String, String> found) throws IOException {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            JarEntry entry = entries.nextElement();
            if (entry.getName().endsWith(".class")) {
                try (InputStream in = jar.getInputStream(entry)) {
                    read(readAll(in), found);
                }
            }
        }
    }

    private static void read(byte[] classFile, final Map<String, String> found) {
        if (!contains(classFile, ROUTE_BYTES)) {
            return;
        }
        final ClassReader reader = new ClassReader(classFile);
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (!ROUTE_DESC.equals(descriptor)) {
                    return null;
                }
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) {
                        if ("path".equals(name)) {
                            found.put((String) value, reader.getClassName().replace('/', '.'));
                        }
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }

    private static boolean contains(byte[] data, byte[] pattern) {
        outer:
        for (int i = 0; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
