/*
 * Robolectric tests of the floor-plan screen. Before each test, TableActivity starts for waiter
 * 101 in waiter after-pay mode, and the test waits until the list holds 16 table tiles. A test
 * then taps, long-presses or pulls the list and waits for the tiles or a toast to show the result.
 * Tiles are found by the Table each holds as its tag, and their text is read with AppRun.texts.
 * Table actions go through the long-press popup window and the dialogs it opens. Their answers
 * come back from a socket thread, so checks wait on the visible outcome rather than asserting at
 * once.
 */
package com.raldavel.padorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.activity.table.TableActivity;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Floor plan and table actions against the POS stand-in. Mutates only 0101, 0102, 0201, 0202, 0108. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TableJobsTest {
    /**
     * Kept so open can pause and resume the activity as if returning from the order screen.
     */
    private ActivityController<TableActivity> c;
    private TableActivity a;
    private RecyclerView rv;

    @Before
    public void start() throws Exception {
        AppRun.settings(Contans.STR_WAITER, Contans.AFTER_PAY);
        SharedPreferencesUtils.setParam(AppRun.app(), "waiterNo", "101");
        SharedPreferencesUtils.setParam(AppRun.app(), "waiterNameStr", "张三");
        // setup runs the activity through create, start and resume; the wait below holds until all
        // 16 tiles are bound.
        c = Robolectric.buildActivity(TableActivity.class, new Intent(AppRun.app(), TableActivity.class)).setup();
        a = c.get();
        rv = a.findViewById(R.id.table_recycler_view);
        AppRun.waitFor(() -> rv.getChildCount() == 16);
    }

    @Test
    public void floorPlanFiltersByAreaStatusAndSearchAndPullReloads() throws Exception {
        RecyclerView areas = a.findViewById(R.id.id_recyclerview_horizontal);
        // The area tabs are all areas followed by two named areas, each ending in a newline in the
        // joined text.
        assertEquals("全部区域\n大厅\n包间\n", AppRun.texts(areas));
        // Tab 2 is the second named area; its eight tables must replace the full list, and none
        // may mention the first area.
        areas.getChildAt(2).performClick();
        AppRun.waitFor(() -> rv.getChildCount() == 8);
        assertFalse(AppRun.texts(rv).contains("大厅"));
        a.findViewById(R.id.nice_spinner).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // 待清台
        // The wait ends once tile 0207 shows the chosen status, and then every shown tile must
        // show it.
        AppRun.waitFor(() -> shows("0207").contains("待清台"));
        for (int i = 0; i < rv.getChildCount(); i++) assertTrue(AppRun.texts(rv.getChildAt(i)).contains("待清台"));
        ((EditText) a.findViewById(R.id.et_search_table)).setText("6");
        AppRun.waitFor(() -> rv.getChildCount() == 1);
        assertTrue(shows("0206").contains("已预约"));
        // A pull reload must bring back all 16 tiles, so no area, status or search filter survives
        // it.
        pullToRefresh();
        assertEquals(16, rv.getChildCount());
    }

    @Test
    public void openFreeTableWithHeadCountThenOrders() throws Exception {
        assertTrue(shows("0101").contains("待开台"));
        // Two taps on add-person raise the dialog's count to 3 (1 + 2), which the POS then reports
        // back for 0101.
        Intent order = open("0101", 2);
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("0101", ((Table) order.getSerializableExtra("table")).getTableNo());
        assertEquals("3", persons("0101"));
    }

    @Test
    public void changeTableRefusedOntoReservedThenDoneOntoFree() throws Exception {
        // 0102 is opened first so the long-press popup acts on an occupied table.
        open("0102", 0);
        PopupWindow w = more("0102");
        // Typing 106 targets reserved table 0106: the change is refused, the popup stays open and
        // both tables keep their state.
        change(w, R.id.tv_more_change_table, "106");
        AppRun.waitForToast("目标台不是空台，转台失败");
        assertTrue(w.isShowing());
        // Typing 201 moves the table to free table 0201, which closes the popup and frees 0102.
        change(w, R.id.tv_more_change_table, "201");
        AppRun.waitFor(() -> shows("0201").contains("使用中"));
        assertFalse(w.isShowing());
        assertTrue(shows("0102").contains("待开台"));
        assertTrue(shows("0106").contains("已预约"));
    }

    @Test
    public void mergeTablesAddsHeadCountsAndFreesTheSource() throws Exception {
        open("0102", 1);
        open("0202", 2);
        // 0102, opened with 2 persons, merges into 0202, opened with 3, so 0202 must report 5 and
        // 0102 becomes free.
        change(more("0102"), R.id.tv_more_combine_table, "202");
        AppRun.waitFor(() -> shows("0102").contains("待开台"));
        assertEquals("5", persons("0202"));
    }

    @Test
    public void editHeadCountThenCancelTable() throws Exception {
        open("0102", 0);
        PopupWindow w = more("0102");
        w.getContentView().findViewById(R.id.tv_more_update_person).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.et_more_person)).setText("6");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitForToast("修改人数成功");
        assertFalse(w.isShowing());
        pullToRefresh();
        assertEquals("6", persons("0102"));
        // Pointing the activity's port at one with no listener makes the cancel end in the
        // no-server toast and leaves the table open.
        a.localPortInt = AppRun.NO_POS_PORT;
        more("0102").getContentView().findViewById(R.id.tv_more_cancel_table).performClick();
        AppRun.waitForToast("没有连接服务器");
        // The failed request's thread must end before the port is restored, so its failure cannot
        // land during the second cancel.
        AppRun.waitForSocketThreadsToEnd();
        a.localPortInt = Integer.parseInt(AppRun.POS_PORT);
        more("0102").getContentView().findViewById(R.id.tv_more_cancel_table).performClick();
        AppRun.waitFor(() -> shows("0102").contains("待开台"));
    }

    @Test
    public void aTappedReserveCardTurnsOverAndAReloadShowsEveryCardsFront() throws Exception {
        // Tapping reserved table 0106 turns its card over.
        rv.getChildAt(index("0106")).performClick();
        // Advancing the main looper five times by 400 ms, 2 s in all, lets the posted steps of the
        // turn run.
        for (int k = 0; k < 5; k++) { System.out.println("DBG " + k + " " + dbg()); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); }
        // Exactly the tapped card shows its back; after a reload no card does.
        assertEquals(1, backsShown());
        pullToRefresh();
        assertEquals(0, backsShown());
    }

    private String dbg() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup card = rv.getChildAt(i).findViewById(R.id.easyFlipView2);
            if (card != null) b.append(((Table) rv.getChildAt(i).getTag()).getTableNo() + ":" + System.identityHashCode(card) + ":" + card.getChildAt(0).getVisibility() + "/" + card.getChildAt(1).getVisibility() + "/" + card.getChildAt(0).getRotationY() + " ");
        }
        return b.toString();
    }

    /** Reserve cards that show their back. */
    private int backsShown() {
        int n = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup card = rv.getChildAt(i).findViewById(R.id.easyFlipView2);
            // A tile without a flip view is not a reserve card and is skipped; child 1 of the flip
            // view is the back.
            if (card != null && card.getChildAt(1).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    @Test
    public void tapOnTableInCheckoutCancelsTheCheckout() throws Exception {
        // 0108 starts locked for checkout; a tap must cancel the checkout and show the table in
        // use again.
        assertTrue(shows("0108").contains("已锁台"));
        rv.getChildAt(index("0108")).performClick();
        AppRun.waitFor(() -> shows("0108").contains("使用中"));
    }

    private int index(String no) {
        // Tiles are matched by the Table bound to each as its tag; -1 means no shown tile has that
        // number.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((Table) rv.getChildAt(i).getTag()).getTableNo().equals(no)) return i;
        }
        return -1;
    }

    private String shows(String no) {
        int i = index(no);
        // An absent tile reads as empty text, so contains checks fail instead of throwing.
        return i < 0 ? "" : AppRun.texts(rv.getChildAt(i));
    }

    /** Taps the free table, adds persons to the dialog's count, opens it, and comes back as from the order screen. */
    private Intent open(String no, int adds) throws Exception {
        rv.getChildAt(index(no)).performClick();
        Dialog d = AppRun.dialog();
        for (int i = 0; i < adds; i++) d.findViewById(R.id.tv_open_table_add_person).performClick();
        d.findViewById(R.id.tv_open_table_ok).performClick();
        // Waits until the order screen is requested; peek keeps the intent for the return value
        // below.
        AppRun.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertFalse(d.isShowing());
        // Pause then resume, as when the order screen closes, lets the list reload until the tile
        // shows in use.
        c.pause().resume();
        AppRun.waitFor(() -> shows(no).contains("使用中"));
        return shadowOf(a).getNextStartedActivity();
    }

    private PopupWindow more(String no) {
        rv.getChildAt(index(no)).performLongClick();
        // The popup is the latest one recorded by the application shadow, so each long press must
        // open a new one.
        PopupWindow w = shadowOf((Application) AppRun.app()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        return w;
    }

    /** The head count the POS reported, as the edit dialog of the MoreWindow shows it. */
    private String persons(String no) {
        PopupWindow w = more(no);
        w.getContentView().findViewById(R.id.tv_more_update_person).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String s = ((EditText) d.findViewById(R.id.et_more_person)).getText().toString();
        // Closing both leaves no dialog or popup open for the next step.
        d.dismiss();
        w.dismiss();
        return s;
    }

    /** Types the target table on ChangeTableDialog's keypad (key i is digit i+1, key 9 is 0) and confirms. */
    private void change(PopupWindow w, int action, String target) {
        w.getContentView().findViewById(action).performClick();
        // The looper runs before the dialog is fetched, so work the click posted has happened.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = AppRun.dialog();
        RecyclerView keys = d.findViewById(R.id.ry_keyboard);
        // Digit k maps to key k - 1 and 0 maps to key 9, so target 201 presses keys 1, 9 and 0.
        for (char k : target.toCharArray()) keys.getChildAt(k == '0' ? 9 : k - '1').performClick();
        d.findViewById(R.id.tv_change_table_ok).performClick();
    }

    /**
     * Pulls the list down (the layout takes it as a refresh), then runs the refresh listener, as the
     * spinner's animation does when it ends (animations don't run here), and waits until the tiles
     * hold the POS's new answer.
     */
    private void pullToRefresh() throws Exception {
        // The first tile's Table is kept to tell when the list holds the reload's objects.
        Object old = rv.getChildAt(0).getTag();
        SwipeRefreshLayout s = a.findViewById(R.id.swipeRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // A down at y 100, moves to 200 and 500, and an up at 800, 20 ms apart at x 300, make a
        // 700 px drag.
        int[] ys = {100, 200, 500, 800};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            s.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 300, ys[i], 0));
        }
        // The drag alone must have put the layout into its refreshing state before the listener is
        // called.
        assertTrue(s.isRefreshing());
        // mListener is a private field of SwipeRefreshLayout, so reflection is needed to reach it.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
        // The comparison is by identity: the wait ends once tile 0 holds a Table object other than
        // the one before the pull.
        AppRun.waitFor(() -> rv.getChildAt(0).getTag() != old);
    }
}
