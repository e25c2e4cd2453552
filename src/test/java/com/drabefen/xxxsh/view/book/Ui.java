package com.drabefen.xxxsh.view.book;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabefen.xxxsh.view.readbook.download.DownloadService;
import com.drabefen.xxxsh.viewutils.clickutils.ClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the search, book and dialog tests. */
public class Ui {

    /** Runs the main looper until the condition holds (replies come from the stand-in), or fails after 10 s. */
    public static void waitFor(BooleanSupplier done) {
        await(done::getAsBoolean);
    }

    /** Runs the main looper (and its clock) until the value is there, or fails after about 10 s. */
    public static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** A user tap, past ButterKnife's debouncer and ClickUtils' 500 ms window. */
    public static void tap(View view) {
        try {
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idle();
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The row at an adapter position of a shown list. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The first shown TextView under root with exactly this text. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the detail screen's bindService reach a real DownloadService, as on a device. */
    public static ServiceController<DownloadService> downloadService() {
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.get().onBind(null));
        return service;
    }

    /** The next started screen is the detail of this book. */
    public static void assertDetail(String siteId) {
        Intent intent = nextStarted();
        assertEquals(BookDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(siteId, intent.getStringExtra(BookDetailActivity.INTENT_BOOKDETAILACTIVITY_SITEID));
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
