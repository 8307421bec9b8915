/*
 * Replaces ARouter's dex scan with a class-path scan under Robolectric. It returns the fully
 * qualified names of the classes found under a package, so that ARouter's init can load the route
 * classes from ordinary jars and class directories.
 */
package com.syvetor.main;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Robolectric has no dex files: ARouter's scan of the app's dex files (ClassUtils.getFileNameByPackageName) finds its
 * generated route classes on the JVM class path instead, so that ARouter.init loads the routes arouter-compiler made.
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowArouterClassUtils {

    /**
     * Every class-path root that holds the package directory is visited, whether it is a jar or a
     * folder. The names from all roots are merged in one HashSet, so a class found in two roots
     * appears once.
     */
    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        // For example, the package "a.b" becomes the resource path "a/b", which getResources
        // matches in each root.
        String path = packageName.replace('.', '/');
        Enumeration<URL> roots = ShadowArouterClassUtils.class.getClassLoader().getResources(path);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("jar".equals(root.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        String name = entries.nextElement().getName();
                        // In a jar, every entry under the path matches, so classes in subpackages
                        // are included as well as direct members. For example, "a/b/c/X.class"
                        // also passes the prefix test "a/b/".
                        if (name.startsWith(path + "/") && name.endsWith(".class")) {
                            // The 6 characters removed are ".class", and the slashes become dots.
                            // For example, "a/b/X.class" becomes "a.b.X".
                            classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                }
            } else {
                File[] files;
                try {
                    // In a folder, only the direct children are listed, with no recursion. Unlike
                    // the jar branch, classes in subpackages are not found here.
                    files = new File(root.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    // The method declares only IOException, so a bad URI is wrapped in one.
                    throw new IOException(e);
                }
                // listFiles returns null when the path cannot be listed, and that case is treated
                // as an empty folder.
                for (File file : files == null ? new File[0] : files) {
                    if (file.getName().endsWith(".class")) {
                        classNames.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
                    }
                }
            }
        }
        return classNames;
    }
}
