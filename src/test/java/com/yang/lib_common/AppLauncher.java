package com.yang.lib_common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;

/**
 * The app's start under Robolectric, the Android host here: the manifest's Application class, then
 * the manifest's launcher activity. Prints the screen that shows and its visible texts, and saves
 * target/screenshots/start.png where this machine has Robolectric's native graphics library.
 * Run with {@code mvn -q test -Dtest=AppLauncher} (surefire's default includes skip this class).
 */
@RunWith(AppLauncher.Runner.class)
public class AppLauncher {
    /** Runs {@link #screenshot} only where Robolectric's native graphics library exists for this machine. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> getChildren() {
            // Only the arm names are told apart; any other os.arch is looked up as x86_64.
            String arch = System.getProperty("os.arch").matches("aarch64|arm64") ? "aarch64" : "x86_64";
            boolean nativeGraphics = AppLauncher.class.getClassLoader()
                    .getResource("native/linux/" + arch + "/librobolectric-nativeruntime.so") != null;
            List<FrameworkMethod> all = new ArrayList<>(super.getChildren());
            if (!nativeGraphics) {
                System.out.println("=== no Robolectric native graphics library for linux/" + arch + ": no screenshot");
                // The method is removed from the children, so JUnit neither runs nor reports it,
                // instead of failing on the missing library.
                all.removeIf(m -> m.getName().equals("screenshot"));
            }
            return all;
        }
    }

    @BeforeClass
    public static void backend() {
        // Touching the server here starts it before any activity loads, so app.baseUrl is set
        // before the app reads its configuration.
        System.out.println("=== stand-in backend at " + StandInBackend.getServer().getBaseUrl());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void launch() throws Exception {
        start();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshot() throws Exception {
        Activity shown = start();
        // No launcher activity class is in the build, so there is nothing to draw.
        if (shown == null) return;
        View decor = shown.getWindow().getDecorView();
        // setup() must have laid out the decor view. A width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("=== screenshot saved: " + out.getAbsolutePath());
    }

    /** Boots the launcher activity and follows the activities it starts; returns the one that shows. */
    private static Activity start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("=== application: " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The manifest must declare a launcher activity for this package, because the next line
        // dereferences the result.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        String name = launcher.activityInfo.name;
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("=== launcher activity " + name + " is not in the build yet");
            return null;
        }
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // Runs work posted to the main thread, so an activity start posted from it is recorded
        // before the check below.
        shadowOf(Looper.getMainLooper()).idle();
        Activity shown = activity;
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Follows each started activity until one starts nothing. An intent without a component,
        // such as an implicit one, also ends the walk.
        while (next != null && next.getComponent() != null) {
            System.out.println("=== " + shown.getClass().getName() + " starts " + next.getComponent().getClassName());
            // The started intent is passed on, so the next activity sees its extras.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(shown).getNextStartedActivity();
        }
        System.out.println("=== showing: " + shown.getClass().getName());
        dump(shown.getWindow().getDecorView(), "");
        return shown;
    }

    private static void dump(View v, String indent) {
        // An invisible or gone view is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of depth adds two spaces of indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
