/*
 * Inflates every generated view binding class under Robolectric and fails if any of them throws.
 * The binding classes are found by listing the compiled-class folder beside ActivitySplashBinding,
 * loading each "*Binding.class" by name and calling its static inflate through reflection.
 * Failures are collected with the binding's name instead of stopping at the first, so one run
 * reports them all.
 */
package com.soldarel.connect.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soldarel.connect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Every binding class finds all of its views, of the right types, in its own layout. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // Layouts that refer to theme attributes only inflate under the app theme, so the theme is
        // applied before the inflater is built.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // If ActivitySplashBinding is not on the test classpath, requireNonNull fails the test
        // here instead of silently scanning nothing.
        File folder = new File(Objects.requireNonNull(getClass().getClassLoader()
                .getResource("com/soldarel/connect/databinding/ActivitySplashBinding.class")).toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : Objects.requireNonNull(folder.list())) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("com.soldarel.connect.databinding." + file.replace(".class", ""));
            try {
                inflate(binding, inflater, new FrameLayout(context));
                bound++;
            } catch (InvocationTargetException e) {
                // getCause unwraps the error that inflate itself threw. Any other exception, such
                // as a binding with neither inflate signature, ends the test at once.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertEquals(folder.list((dir, name) -> name.endsWith("Binding.class")).length, bound);
    }

    private static void inflate(Class<?> binding, LayoutInflater inflater, ViewGroup parent) throws Exception {
        try {
            // Passing false keeps the view out of the parent, which only supplies layout params.
            Method method = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            method.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException e) {
            // a <merge> layout: its binding inflates into the parent
            binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
        }
    }
}
