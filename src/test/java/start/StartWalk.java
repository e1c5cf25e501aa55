package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;


import com.sun.net.httpserver.HttpServer;
import com.taltafen.furnituremod.awesomecraft.mccpminecraft.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import configserver.ConfigServer;
import testing.Loopers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app from its launcher entry with the stand-in config server,
 * taps each screen's forward control, and prints and photographs every screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWalk {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void walk() throws Exception {
        // The config folder is read from the config.dir property and defaults to
        // stubs/configserver. The finally stops the server even when a step fails, so port 8765 is
        // free for the next run.
        HttpServer server = ConfigServer.start(8765, new File(System.getProperty("config.dir", "stubs/configserver")));
        try {
            // The providers are made before the first screen is built.
            testing.Providers.installAll();
            shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            // Takes the first launcher activity the package declares. If none is declared, get(0)
            // throws.
            Intent intent = launch.setClassName(app, launchers.get(0).activityInfo.name);
            File folder = new File("target/screens");
            folder.mkdirs();
            // The loop ends when goForward returns null, which happens only after Home. If a
            // screen starts nothing, nextStarted fails after 10 seconds.
            for (int step = 1; intent != null; step++) {
                // Each step builds a new activity from the started intent. setup() takes it
                // through create, start and resume.
                Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                View root = screen.getWindow().getDecorView();
                List<String> texts = new ArrayList<>();
                collectTexts(root, texts);
                System.out.println(step + ". " + screen.getClass().getSimpleName() + ": " + texts);
                // The floor of 1 pixel is kept because createBitmap throws on a zero width or
                // height, which a view that was never laid out has.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // Example: step 3 on FMActivity_Home writes target/screens/3-FMActivity_Home.png.
                try (FileOutputStream out = new FileOutputStream(new File(folder, step + "-" + screen.getClass().getSimpleName() + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                intent = goForward(screen);
            }
        } finally {
            server.stop(0);
        }
    }

    private Intent goForward(Activity screen) throws InterruptedException {
        // On the terms screen, both boxes are checked before the accept control is tapped below.
        View terms = screen.findViewById(R.id.btn_accept);
        if (terms != null) {
            ((CheckBox) screen.findViewById(R.id.first_check)).setChecked(true);
            ((CheckBox) screen.findViewById(R.id.second_check)).setChecked(true);
        }
        // Order matters: only the first of these controls found on the screen is clicked.
        int[] forward = {R.id.btn_accept, R.id.iv_permission, R.id.iv_start, R.id.iv_continue, R.id.next};
        for (int id : forward) {
            View control = screen.findViewById(id);
            if (control != null) {
                control.performClick();
                break;
            }
        }
        // Home is the last screen. It is still clicked, but no next screen is awaited.
        if (screen.getClass().getSimpleName().equals("FMActivity_Home")) {
            return null;
        }
        return Loopers.nextStarted(screen);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
