/*
 * Finds every generated *Binding class of three packages on the class path and inflates each one
 * under Robolectric with the app theme, collecting failures instead of stopping at the first.
 * bindingClasses yields the sorted class names, the test loop calls check for each with a fresh
 * FrameLayout parent, and check picks the three-argument inflate or, for merge layouts, the
 * two-argument one before asserting that every public instance field was filled. One assertion at
 * the end reports every failing class with its cause.
 */
package com.hz.constantdelight.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.hz.baserequest.base.ShareContentProvider;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;

/**
 * Every compiled ViewBinding class of the three app packages inflates its layout: bind() finds each
 * view it looks up, with the class it casts to, and fills every field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AllBindingsInflateTest {

    private static final String[] PACKAGES = {
            "com.hz.constantdelight.databinding", "com.hz.baserequest.databinding",
            "com.pridadex.trainai.databinding"};

    @Test
    public void everyBindingInflatesAgainstItsLayout() throws Exception {
        // the system creates the manifest's providers before the app runs; some widgets read it
        Robolectric.setupContentProvider(ShareContentProvider.class);
        // Layouts are inflated against AppTheme, so theme attributes they reference resolve as in
        // the app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> names = bindingClasses();
        // Guards against a vacuous pass: when the classes are not in plain directories, for
        // example when packed in a jar, no names are found and the loop would run zero times.
        assertFalse("no binding classes found", names.isEmpty());
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            try {
                // A new parent for every binding, so views a merge layout adds to one parent never
                // reach the next check.
                check(Class.forName(name), inflater, new FrameLayout(context));
            } catch (Throwable t) {
                // Reflection wraps an exception thrown inside inflate in
                // InvocationTargetException; unwrapping reports the inflation error itself.
                Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
                failures.add(name + ": " + cause);
            }
        }
        // Fails with the number of bindings checked and one line per failing class.
        assertEquals(names.size() + " bindings, failing:\n" + String.join("\n", failures), 0, failures.size());
    }

    private static void check(Class<?> type, LayoutInflater inflater, FrameLayout parent) throws Exception {
        ViewBinding binding;
        try {
            // Ordinary bindings expose inflate(inflater, parent, attachToParent); passing false
            // keeps the root out of the parent, so getRoot must be the layout's own root.
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            assertNotNull(binding.getRoot());
        } catch (NoSuchMethodException merge) {
            // a <merge> layout: its views go straight into the parent, which becomes the root
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            binding = (ViewBinding) inflate.invoke(null, inflater, parent);
            assertSame(parent, binding.getRoot());
        }
        // getFields returns public fields, inherited ones included; skipping static ones leaves
        // the view references bind() assigned.
        for (Field field : type.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
    }

    /** The *Binding classes compiled into the build, found on the class path. */
    private static List<String> bindingClasses() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (String pkg : PACKAGES) {
            Enumeration<URL> dirs = AllBindingsInflateTest.class.getClassLoader().getResources(pkg.replace('.', '/'));
            for (URL url : Collections.list(dirs)) {
                // Only directories on disk can be listed; a non-file URL such as a jar entry gives
                // null, which the loop turns into no files.
                File[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).listFiles() : null;
                for (File file : files == null ? new File[0] : files) {
                    String n = file.getName();
                    // Names with $ are nested classes; the TreeSet sorts the names and drops
                    // duplicates when a package appears in more than one class-path root.
                    if (n.endsWith("Binding.class") && !n.contains("$")) {
                        names.add(pkg + "." + n.substring(0, n.length() - ".class".length()));
                    }
                }
            }
        }
        return new ArrayList<>(names);
    }
}
