/*
 * Checks the three shared dialogs on a bare Activity. Each helper shows a dialog, and press takes
 * the newest dialog, checks its title and content, taps a button by its label and expects the
 * dialog to close. The callbacks append to calls, which the tests compare with the expected order.
 */
package com.drabefen.xxxsh.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.drabefen.xxxsh.view.book.Ui.nextStarted;
import static com.drabefen.xxxsh.view.book.Ui.tap;
import static com.drabefen.xxxsh.view.book.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The shared dialogs show their texts and call back on OK / cancel. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void open() {
        // A plain Activity is enough as a host; setup() brings it to the resumed state so dialogs
        // can be shown on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void commonDialogCallsBackOnlyOnOk() {
        // The first dialog is cancelled and the second confirmed, so a single "ok" proves that the
        // callback runs only on the confirm button.
        CommonDialog.showDialog(activity, "提示", "确定删除吗？", () -> calls.add("ok"));
        press("提示", "确定删除吗？", "取消");
        CommonDialog.showDialog(activity, "提示", "确定删除吗？", () -> calls.add("ok"));
        press("提示", "确定删除吗？", "确定");
        assertEquals(Arrays.asList("ok"), calls);
    }

    @Test
    public void saveDialogCallsNoOrOk() {
        // no() and ok() are recorded in the order pressed, so the expected [no, ok] also checks
        // which button maps to which callback.
        SaveDialog.OkBtnClickListener listener = new SaveDialog.OkBtnClickListener() {
            public void no() {
                calls.add("no");
            }

            public void ok() {
                calls.add("ok");
            }
        };
        SaveDialog.showDialog(activity, "提示", "是否保存修改？", listener);
        press("提示", "是否保存修改？", "不保存");
        SaveDialog.showDialog(activity, "提示", "是否保存修改？", listener);
        press("提示", "是否保存修改？", "保存");
        assertEquals(Arrays.asList("no", "ok"), calls);
    }

    @Test
    public void permissDialogOpensTheAppSettings() {
        PermissDialog.showMissingPermissionDialog(activity);
        press("帮助", "当前应用缺少必要权限。\n请点击“设置”-“权限”打开所需权限。", "确定");
        // Confirming must start the system app-details settings screen for this app's own package.
        Intent intent = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.drabefen.xxxsh", intent.getDataString());
    }

    /** Checks the shown dialog's title and content, presses a button and checks it closed. */
    private static void press(String title, String content, String button) {
        // Always takes the most recent dialog, so each show must be followed by its press before
        // the next show.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(text(root, title));
        assertNotNull(text(root, content));
        // The button is found with the same text lookup as the title and content, then tapped.
        tap(text(root, button));
        assertFalse(dialog.isShowing());
    }
}
