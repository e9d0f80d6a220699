/*
 * Lists the classes of one package. In an installed APK they are read from its dex; where the
 * app's file holds no dex, as on the JVM under Robolectric, they are read from the class loader's
 * class-path entries for that package, folders and jars alike.
 */
package com.brabevel.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.zip.ZipFile;

import dalvik.system.DexFile;

public class ClassUtils {

    /**
     * Subpackages are included on every path. NameNotFoundException reaches the caller, while an
     * IOException is logged and whatever was found so far is returned.
     */
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws PackageManager.NameNotFoundException {
        Set<String> classNames = new HashSet<>();
        String sourceDir = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).sourceDir;
        try {
            // The app file's contents, not the platform, decide which way the classes are read.
            if (holdsDex(sourceDir)) {
                DexFile dexFile = new DexFile(sourceDir);
                Enumeration<String> entries = dexFile.entries();
                while (entries.hasMoreElements()) {
                    String className = entries.nextElement();
                    // The trailing dot keeps "com.a.b" from matching classes of "com.a.bc".
                    if (className.startsWith(packageName + ".")) {
                        classNames.add(className);
                    }
                }
                dexFile.close();
            } else {
                String path = packageName.replace('.', '/');
                // Every class-path entry holding the package's folder is returned, so classes
                // split across folders and jars are all found; the Set drops duplicate names.
                Enumeration<URL> urls = context.getClassLoader().getResources(path);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if ("file".equals(url.getProtocol())) {
                        // Percent escapes in the file URL are decoded, so "%20" becomes a space
                        // before the folder is opened.
                        addFolder(new File(URLDecoder.decode(url.getFile(), "UTF-8")), packageName, classNames);
                    } else if ("jar".equals(url.getProtocol())) {
                        // The whole jar listing is scanned and filtered by the folder prefix; the
                        // folder's own entry is skipped because it does not end in ".class".
                        Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                        while (entries.hasMoreElements()) {
                            String name = entries.nextElement().getName();
                            if (name.startsWith(path + "/") && name.endsWith(".class")) {
                                // For example, "com/a/b/Route.class" becomes "com.a.b.Route". A
                                // nested class such as "Route$1" is kept as well.
                                classNames.add(name.substring(0, name.length() - ".class".length()).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            LogUtil.i("类扫描失败：" + e);
        }
        return classNames;
    }

    /**
     * The finally block closes the zip even after the return value has been computed.
     */
    private static boolean holdsDex(String sourceDir) throws IOException {
        ZipFile zipFile = new ZipFile(sourceDir);
        try {
            return zipFile.getEntry("classes.dex") != null;
        } finally {
            zipFile.close();
        }
    }

    /**
     * The folder corresponds to packageName. Each subfolder's name is appended to it, so
     * "b/C.class" under package "a" is added as "a.b.C".
     */
    private static void addFolder(File folder, String packageName, Set<String> classNames) {
        File[] files = folder.listFiles();
        // listFiles returns null when the path is not a folder or cannot be read, and then nothing
        // is added.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                addFolder(file, packageName + "." + name, classNames);
            } else if (name.endsWith(".class")) {
                classNames.add(packageName + "." + name.substring(0, name.length() - ".class".length()));
            }
        }
    }
}
