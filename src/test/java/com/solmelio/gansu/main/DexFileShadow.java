package com.solmelio.gansu.main;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Host support: Robolectric has no dex, so a DexFile lists the classes on the JVM class path.
 * ARouter's own route scan then finds the generated route tables.
 */
@Implements(DexFile.class)
public class DexFileShadow extends ShadowDexFile {

    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        List<String> names = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File root = new File(entry);
            if (root.isDirectory()) {
                collect(root, root.getPath().length() + 1, names);
            }
        }
        return names.toArray(new String[0]);
    }

    private static void collect(File dir, int prefix, List<String> names) {
        for (File file : dir.listFiles()) {
            String path = file.getPath();
            if (file.isDirectory()) {
                collect(file, prefix, names);
            } else if (path.endsWith(".class")) {
                names.add(path.substring(prefix, path.length() - 6).replace(File.separatorChar, '.'));
            }
        }
    }
}
