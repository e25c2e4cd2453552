package com.drabefen.xxxsh;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabefen.xxxsh.stub.NovelApiServer;
import com.drabefen.xxxsh.view.main.MainActivity;
import com.drabefen.xxxsh.view.main.WelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric the way a user starts it, against the API stand-in.
 * Not a test (the name does not end in Test); run it with
 * mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * It saves target/home.png and prints the texts the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        NovelApiServer server = NovelApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());

        // the launcher registers the device, then opens the home screen
        Robolectric.buildActivity(WelActivity.class).setup();
        Intent next = null;
        // Polls up to 500 times, about 50 s of looper time, until the launcher has asked to start
        // its next activity; if that never happens, next stays null.
        for (int i = 0; next == null && i < 500; i++) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Thirty idle rounds give the shelf time to load its first page before the screen is
        // drawn.
        for (int i = 0; i < 30; i++) idle();   // the shelf's first page

        View screen = main.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at the display's exact pixel size before
        // drawing, so the bitmap matches the configured screen size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to " + png.getAbsolutePath() + "; it shows:");
        print(screen);
        server.stop();
    }

    /**
     * Advances the main looper's clock by 100 ms, then sleeps 20 ms of real time so work on other
     * threads can post its results to the looper.
     */
    private static void idle() throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    /**
     * Walks the view tree depth-first. A view that is not VISIBLE is skipped along with its whole
     * subtree, and each TextView with non-empty text is printed on its own line.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
