/*
 * Robolectric tests that drive the pad's start-up screens on a landscape tablet configuration.
 * They check what each screen shows, which screen it opens next, and what it stores in shared
 * preferences and the local database. Each test prepares preferences and data through AppRun,
 * starts an activity and acts on its views. It then runs the main looper with idle, so queued work
 * such as toasts and dialogs has happened before it asserts. Work that reaches the POS over a
 * socket ends off the main thread, so those tests wait for the visible result with AppRun.waitFor.
 * getNextStartedActivity removes the intent it returns, so each assertNext sees the next screen
 * opened since the previous check.
 */
package com.raldavel.padorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavel.padorder.activity.LoginWaiterActivity;
import com.raldavel.padorder.activity.SettingActivity;
import com.raldavel.padorder.activity.downloaddate.DownloadDataActivity;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.activity.table.TableActivity;
import com.raldavel.padorder.activity.table.TableDetailsActivity;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.db.DaoSession;
import com.raldavel.padorder.db.FoodDao;
import com.raldavel.padorder.db.dbutils.GreenDaoUtils;
import com.raldavel.padorder.utils.SharedPreferencesUtils;
import com.raldavel.padorder.view.IPEditText;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Start routes, licence check, settings, menu download, update check and waiter login. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartJobsTest {
    /** A port where the POS host listens to nothing: the pad finds no server. */
    private static final String NO_POS_PORT = String.valueOf(Integer.parseInt(AppRun.POS_PORT) + 1);

    @Test
    public void startOpensSettingsInGuestModeButNotAfterDownloadInWaiterMode() throws Exception {
        // In guest mode after a download, the login screen must hand over to settings at once.
        AppRun.settings(Contans.STR_GUEST, Contans.AFTER_PAY);
        AppRun.download();
        assertNext(SettingActivity.class, start(LoginWaiterActivity.class));
        // Only the stored processing method changes between the two starts, so it alone decides
        // whether the login screen stays and starts nothing.
        SharedPreferencesUtils.setParam(AppRun.app(), "processingMethod", Contans.STR_WAITER);
        assertNull(shadowOf(start(LoginWaiterActivity.class)).getNextStartedActivity());
    }

    @Test
    public void licenceRefusesWrongCodeAndCannotBeClosedByBack() throws Exception {
        // With AppRun.device applied, starting settings must show the registration dialog, checked
        // here by its simple class name.
        AppRun.device();
        Activity a = start(SettingActivity.class);
        Dialog d = AppRun.dialog();
        assertEquals("RegistDialog", d.getClass().getSimpleName());
        View root = d.getWindow().getDecorView();
        assertTrue(AppRun.texts(root).contains("机器码："));
        // find walks the dialog's views depth first, so this is the first EditText in that order,
        // and the click below hits the first Button.
        find(root, EditText.class).setText("not-a-code");
        // Clearing earlier toasts makes the latest toast the one this click produced.
        ShadowToast.reset();
        find(root, Button.class).performClick();
        idle();
        assertEquals("注册码错误，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // Back must neither close the dialog nor finish the settings screen, and a wrong code
        // leaves isRegist false.
        d.onBackPressed();
        idle();
        assertTrue(d.isShowing());
        assertFalse(a.isFinishing());
        assertFalse((Boolean) pref("isRegist", false));
    }

    @Test
    public void settingsRefuseEmptyFieldsSaveBeforeDownloadAndGuestWithoutTable() throws Exception {
        AppRun.settings(Contans.STR_WAITER, Contans.AFTER_PAY);
        Activity a = start(SettingActivity.class);
        IPEditText ip = a.findViewById(R.id.iptext);
        EditText port = a.findViewById(R.id.edit_port);
        EditText machine = a.findViewById(R.id.et_machine_number);
        assertEquals(AppRun.POS_IP, ip.getText());
        // Each pass empties exactly one field while the other two hold valid values: pass 0
        // empties the IP, pass 1 the port and pass 2 the machine number; every pass must get the
        // empty-fields toast.
        for (int empty = 0; empty < 3; empty++) {
            ip.setText(empty == 0 ? "" : "10.9.9.9");
            port.setText(empty == 1 ? "" : "6000");
            machine.setText(empty == 2 ? "" : "009");
            assertEquals("ip、端口号、机器号不能为空！", clickForToast(a, R.id.btn_set_save));
        }
        // The last pass left the machine number empty, so download is refused with the same toast
        // and opens no screen.
        assertEquals("ip、端口号、机器号不能为空！", clickForToast(a, R.id.btn_download_data));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The three stored values still match those from before the test typed anything, so no
        // refused save wrote to preferences.
        assertEquals(AppRun.POS_IP + AppRun.POS_PORT + "001", "" + pref("Ip", "") + pref("Port", "") + pref("Machine", ""));

        ip.setText(AppRun.POS_IP);
        port.setText(AppRun.POS_PORT);
        machine.setText("001");
        // With valid fields but no downloaded data yet, the save succeeds with a prompt to
        // download first and starts nothing.
        assertEquals("保存成功,请先下载数据~", clickForToast(a, R.id.btn_set_save));
        assertNull(shadowOf(a).getNextStartedActivity());

        AppRun.download();
        // After a download, choosing guest mode shows the table-number field; saving with it empty
        // is refused and the settings screen stays open.
        click(a, R.id.rb_guest);
        assertEquals(View.VISIBLE, a.findViewById(R.id.et_table_no).getVisibility());
        assertEquals("请输入桌号", clickForToast(a, R.id.btn_set_save));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void settingsSaveUnderReadKeysAndOpenOrderBillOrLogin() throws Exception {
        AppRun.settings(Contans.STR_WAITER, Contans.AFTER_PAY);
        AppRun.download();
        Activity a = start(SettingActivity.class);
        ((EditText) a.findViewById(R.id.et_machine_number)).setText("002");
        // Each click toggles one checkbox; the final check requires cash off and member on, with
        // WeChat and Alipay, which are not clicked, reading true.
        click(a, R.id.cb_loacal_money);
        click(a, R.id.cb_loacal_member);
        // Guest mode with before-pay must send the save straight to the order screen for the typed
        // table.
        click(a, R.id.rb_guest);
        ((EditText) a.findViewById(R.id.et_table_no)).setText("0103");
        click(a, R.id.rb_befor_pay);
        assertEquals("保存成功", clickForToast(a, R.id.btn_set_save));
        Intent i = assertNext(OrderActivity.class, a);
        assertEquals("0103", ((Table) i.getSerializableExtra("table")).getTableNo());
        // The order screen started with that same intent must render without any text reading
        // null.
        assertFalse(AppRun.texts(AppRun.start(OrderActivity.class, i).getWindow().getDecorView()).contains("null"));
        // The stored values are joined in one string, so a single assertion checks mode, pay
        // method, IP, port and machine number together.
        assertEquals(Contans.STR_GUEST + Contans.BEFOR_PAY + AppRun.POS_IP + AppRun.POS_PORT + "002",
                "" + pref("processingMethod", "") + pref("payMethod", "") + pref("Ip", "") + pref("Port", "") + pref("Machine", ""));
        // Each default passed to pref is the opposite of the expected value, so a key the save
        // never wrote fails the check.
        assertEquals("false true true true", pref(Contans.LOCAL_MONEY, true) + " " + pref(Contans.LOCAL_WECHAT, false)
                + " " + pref(Contans.LOCAL_ALIPAY, false) + " " + pref(Contans.LOCAL_MEMBER, false));

        // Reopening settings must restore the saved table number; after-pay then routes the save
        // to the details screen for that table.
        a = start(SettingActivity.class);
        assertEquals("0103", ((EditText) a.findViewById(R.id.et_table_no)).getText().toString());
        click(a, R.id.rb_after_pay);
        click(a, R.id.btn_set_save);
        i = assertNext(TableDetailsActivity.class, a);
        assertEquals("0103", ((Table) i.getSerializableExtra("table")).getTableNo());
        assertEquals("桌号：0103|", ((TextView) AppRun.start(TableDetailsActivity.class, i).findViewById(R.id.tv_table_detail_table_no)).getText().toString());
        assertEquals(Contans.AFTER_PAY, pref("payMethod", ""));

        a = start(SettingActivity.class);
        // Waiter mode sends the save to the waiter login screen and stores the waiter method.
        click(a, R.id.rb_waiter);
        click(a, R.id.btn_set_save);
        assertNext(LoginWaiterActivity.class, a);
        assertEquals(Contans.STR_WAITER, pref("processingMethod", ""));
    }

    @Test
    public void updateCheckFindsNoNewerVersion() throws Exception {
        AppRun.settings(Contans.STR_WAITER, Contans.AFTER_PAY);
        assertEquals("已经是最新版本", clickForToast(start(SettingActivity.class), R.id.btn_update_version));
    }

    @Test
    public void downloadFillsLocalDbFromPosAndSecondDownloadReplaces() throws Exception {
        AppRun.settings(Contans.STR_WAITER, Contans.AFTER_PAY);
        // Two passes: the second download must leave the same row counts, so it replaces the rows
        // instead of appending to them.
        for (int n = 0; n < 2; n++) {
            TextView state = download();
            AppRun.waitFor(() -> state.getText().toString().startsWith("下载成功"));
            // Counts in the order counts() joins them: 3 waiters, 5 departments, 11 foods, 4
            // specs, 5 methods, 2 set-meal groups, 6 set-meal items and 4 return reasons.
            assertEquals("3 5 11 4 5 2 6 4", counts());
            DaoSession s = db();
            // In loadAll order the second waiter sits at index 1; food 1001 must carry its short
            // spelling from the downloaded data.
            assertEquals("李四", s.getWaiterDao().loadAll().get(1).getWiterName());
            assertEquals("gbjd", s.getFoodDao().queryBuilder().where(FoodDao.Properties.FoodNo.eq("1001")).unique().getFoodJaneSpell());
            assertTrue((Boolean) pref("isDownloadData", false));
        }
    }

    @Test
    public void downloadWithoutServerSaysSoAndKeepsData() throws Exception {
        AppRun.settings(Contans.STR_WAITER, Contans.AFTER_PAY);
        AppRun.download();
        // Only the port changes, so the rows from the earlier successful download must survive
        // this failed one.
        SharedPreferencesUtils.setParam(AppRun.app(), "Port", NO_POS_PORT);
        ShadowToast.reset();
        TextView state = download();
        AppRun.waitFor(() -> state.getText().toString().equals("没有连接服务器，数据未下载"));
        assertEquals("没有连接服务器", ShadowToast.getTextOfLatestToast());
        assertEquals("3 5 11 4 5 2 6 4", counts());
        assertTrue((Boolean) pref("isDownloadData", false));
    }

    @Test
    public void loginListsDbWaitersAndOpensTablesForChosenWaiter() throws Exception {
        AppRun.settings(Contans.STR_WAITER, Contans.AFTER_PAY);
        AppRun.download();
        Activity a = start(LoginWaiterActivity.class);
        NiceSpinner spinner = a.findViewById(R.id.nice_spinner);
        // The spinner starts on the first downloaded waiter; its text is checked by prefix only.
        assertTrue(spinner.getText().toString().startsWith("张三"));
        // Opening the spinner lists the three downloaded waiters in an AlertDialog.
        spinner.performClick();
        idle();
        ListView list = ((AlertDialog) AppRun.dialog()).getListView();
        assertEquals(3, list.getCount());
        assertEquals("王五", list.getItemAtPosition(2));
        // Choosing row 1 must switch the spinner to the second waiter, whose password is then
        // typed.
        shadowOf(list).performItemClick(1);
        idle();
        assertTrue(spinner.getText().toString().startsWith("李四"));
        ((EditText) a.findViewById(R.id.et_waiter_password)).setText("2222");
        click(a, R.id.login_go_btn);
        // Login answers from a socket thread, so wait until a start is queued; peek leaves the
        // intent for assertNext.
        AppRun.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertNext(TableActivity.class, a);
        // A successful login stores the chosen waiter's number, name and password and finishes the
        // login screen.
        assertEquals("102 李四 2222", pref("waiterNo", "") + " " + pref("waiterNameStr", "") + " " + pref("waiterPwd", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void loginRefusesEmptyAndWrongPasswordAndSaysWhenNoServer() throws Exception {
        AppRun.settings(Contans.STR_WAITER, Contans.AFTER_PAY);
        AppRun.download();
        Activity a = start(LoginWaiterActivity.class);
        EditText password = a.findViewById(R.id.et_waiter_password);
        // Each refused attempt yields only a toast: an empty password, then 9999, then 1111 sent
        // to a port with no listener.
        assertEquals("密码不能为空，请重新输入！", clickForToast(a, R.id.login_go_btn));
        password.setText("9999");
        assertEquals("密码错误，登录失败", clickForToast(a, R.id.login_go_btn));
        // A port without a listener must give the same no-server toast as the silent server tried
        // next.
        SharedPreferencesUtils.setParam(AppRun.app(), "Port", NO_POS_PORT);
        password.setText("1111");
        assertEquals("没有连接服务器", clickForToast(a, R.id.login_go_btn));
        // a server that takes the request but never answers
        SharedPreferencesUtils.setParam(AppRun.app(), "Port", "" + AppRun.silentServer());
        assertEquals("没有连接服务器", clickForToast(a, R.id.login_go_btn));
        // Waiting for the socket threads to end keeps a late answer from starting a screen or
        // writing preferences after the checks below or in later tests.
        AppRun.waitForSocketThreadsToEnd();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", pref("waiterNo", ""));
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // Starts the activity through AppRun with a plain explicit intent for that class.
        return AppRun.start(cls, new Intent(AppRun.app(), cls));
    }

    private static Intent assertNext(Class<?> cls, Activity from) {
        // A missing intent compares as null, so the assertion fails with the expected class name
        // instead of throwing.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    private static void idle() {
        // Runs every task queued on the main looper now, so posted UI work such as toasts and
        // dialogs is done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Clicks and waits for the toast it brings (the socket thread may answer meanwhile). */
    private static String clickForToast(Activity a, int id) throws Exception {
        // Resetting first means a toast from an earlier step can neither end the wait nor be
        // returned.
        ShadowToast.reset();
        click(a, id);
        AppRun.waitFor(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    private static TextView download() {
        // Opens the download screen with state extra "1" and returns its status line, which
        // callers poll until the download reports its outcome.
        Intent i = new Intent(AppRun.app(), DownloadDataActivity.class).putExtra("state", "1");
        return AppRun.start(DownloadDataActivity.class, i).findViewById(R.id.tv_download_state);
    }

    private static Object pref(String key, Object def) {
        return SharedPreferencesUtils.getParam(AppRun.app(), key, def);
    }

    private static DaoSession db() {
        return GreenDaoUtils.getInstance().getSession(AppRun.app());
    }

    /** Rows of waiters, depts, foods, specs, methods, set-meal groups and items, return reasons. */
    private static String counts() {
        DaoSession s = db();
        // Joins the eight table counts with single spaces, so one string assertion compares them
        // all.
        return s.getWaiterDao().count() + " " + s.getFoodDeptDao().count() + " " + s.getFoodDao().count() + " "
                + s.getFoodSizeSpecsDao().count() + " " + s.getFoodOperandiDao().count() + " "
                + s.getFoodGroupsDao().count() + " " + s.getFoodGroupCounteDao().count() + " "
                + s.getRetreatReasonDao().count();
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        // Pre-order search: the view itself is tested before its children, and the first match in
        // child order wins; null when nothing in the tree matches.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }
}
