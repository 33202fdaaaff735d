/*
 * Drives the table bill screen, TableDetailsActivity, as a waiter would, against the POS address
 * and port set by AppRun.settings, in a 1280x800 landscape configuration. The tests check bill
 * rows and totals; calling up, hurrying, returning and printing dishes; adding food; and checking
 * out through CheckOutActivity, including refusals. Each test opens a bill with bill(), which
 * waits for the server's answer. It then clicks views, idles the main looper, and waits for the
 * toasts or row text that the answers produce.
 */
package com.raldavel.padorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.raldavel.padorder.activity.collectmoney.CheckOutActivity;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.activity.table.TableActivity;
import com.raldavel.padorder.activity.table.TableDetailsActivity;
import com.raldavel.padorder.adapter.TableAdapter;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.db.FoodDao;
import com.raldavel.padorder.db.FoodGroupCounteDao;
import com.raldavel.padorder.db.DaoSession;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbutils.GreenDaoUtils;
import com.raldavel.padorder.utils.SharedPreferencesUtils;
import com.raldavel.padorder.view.RefoundFoodDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The table bill and what the waiter does from it, against the POS stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BillJobsTest {

    /**
     * Runs before each test so every test starts from the same preferences: STR_WAITER as
     * processingMethod, AFTER_PAY as payMethod, and 101 stored under waiterNo.
     */
    @Before
    public void setUp() {
        AppRun.settings(Contans.STR_WAITER, Contans.AFTER_PAY);
        SharedPreferencesUtils.setParam(AppRun.app(), "waiterNo", "101");
    }

    @Test
    public void billShowsDishesSetMealItemsAndTotals() throws Exception {
        // The menu must be in the local database before food 5001 is looked up below.
        AppRun.download();
        OrderActivity order = AppRun.start(OrderActivity.class, new Intent().putExtra("table", table("0205", "包间5")));
        DaoSession db = GreenDaoUtils.getInstance().getSession(order);
        // unique() gives null if 5001 is absent, and the test would then fail at setFoodNum.
        Food set = db.getFoodDao().queryBuilder().where(FoodDao.Properties.FoodNo.eq("5001")).unique();
        set.setFoodNum(1);
        // The set meal's items are picked by the group numbers 1001 and 3001 and attached before
        // the food goes into the cart.
        set.setFoodGroupCounteList(db.getFoodGroupCounteDao().queryBuilder()
                .where(FoodGroupCounteDao.Properties.FoodGroupCounteNo.in("1001", "3001")).list());
        order.getFoodCarList().add(set);
        // Submits the cart with these literal arguments; the success toast must appear before the
        // bill is read.
        order.submitOrder("0", " ", "");
        AppRun.waitForToast("点菜成功");

        TableDetailsActivity bill = bill("0205", "包间5");
        String rows = rows(bill);
        // Each row reads as name, unit price, quantity with unit, returned count and line total,
        // one per line as texts() collects them; a set meal's items follow it at ￥0.00.
        assertTrue(rows, rows.contains("水煮鱼(大份/中辣)\n￥68.00\n1份\n0\n￥68.00\n"));
        assertTrue(rows, rows.contains("双人套餐\n￥88.00\n1份\n0\n￥88.00\n宫保鸡丁\n￥0.00\n1份\n0\n￥0.00\n米饭\n￥0.00\n2碗\n0\n￥0.00\n"));
        assertEquals("桌号：0205|包间5", text(bill, R.id.tv_table_detail_table_no));
        // 2 份 matches the two top-level dishes, and ￥156.00 is 68 + 88, with the set's items
        // adding nothing.
        assertEquals("2 份", text(bill, R.id.tv_table_all_num));
        assertEquals("￥156.00", text(bill, R.id.tv_table_detail_all_money));
        assertEquals("￥156.00", text(bill, R.id.tv_table_detail_real_money));
    }

    @Test
    public void callUpTable() throws Exception {
        click(bill("0105", "大厅5"), R.id.btn_table_order_call_up);
        AppRun.waitForToast("整桌呼起成功");
    }

    @Test
    public void billWithoutTheServerSaysSo() throws Exception {
        // Pointing at a port where nothing listens makes the bill request fail to connect.
        SharedPreferencesUtils.setParam(AppRun.app(), "Port", "" + AppRun.NO_POS_PORT);
        AppRun.start(TableDetailsActivity.class, new Intent(AppRun.app(), TableDetailsActivity.class).putExtra("table", table("0105", "大厅5")));
        AppRun.waitForToast("没有连接服务器");
        // Also checks that the failed request's thread ends and does not linger.
        AppRun.waitForSocketThreadsToEnd();
    }

    @Test
    public void hurrySelectedDish() throws Exception {
        TableDetailsActivity bill = bill("0105", "大厅5");
        // A row must be selected first; without one, hurrying is refused, as
        // hurryAndReturnRefusals shows.
        pick(bill, "米饭");
        click(bill, R.id.btn_food_detail_reminder);
        AppRun.waitForToast("催菜成功");
    }

    @Test
    public void returnSelectedDishWithCountAndReasons() throws Exception {
        AppRun.download();
        TableDetailsActivity bill = bill("0105", "大厅5");
        pick(bill, "米饭");
        click(bill, R.id.btn_food_detail_refound);
        Dialog d = AppRun.dialog();
        // The dialog opens showing 4 ordered and 0 returned for the rice.
        assertTrue(AppRun.texts(d.getWindow().getDecorView()).contains("退菜(米饭)\n点菜数量 4.0\n已退 0.0\n"));
        // The count starts at the ordered 4.0, so two decrements leave 2.0 to return.
        click(d, R.id.btn_sub_food_item);
        click(d, R.id.btn_sub_food_item);
        GridView reasons = d.findViewById(R.id.gv_retreat_reason_select);
        assertEquals(4, reasons.getCount());
        // Tapping reasons 1 and 3 fills the remark with their two texts joined, as asserted below.
        reasons.performItemClick(null, 1, 1);
        reasons.performItemClick(null, 3, 3);
        assertEquals("2.0", ((TextView) d.findViewById(R.id.btn_count_food_item)).getText().toString());
        assertEquals("点错菜客人不要了", ((TextView) d.findViewById(R.id.et_refound_food_remark)).getText().toString());
        click(d, R.id.tv_refound_food_name_ok);
        // Ok closes the dialog at once, before the server has answered.
        assertFalse(d.isShowing());
        AppRun.waitForToast("退菜成功");
        // After the answer, the rice row shows 2 returned and a line total of ￥4.00, which is the
        // 2 remaining at ￥2.00 each.
        AppRun.waitFor(() -> rows(bill).contains("米饭\n￥2.00\n4碗\n2\n￥4.00\n"));
    }

    @Test
    public void printOrder() throws Exception {
        click(bill("0105", "大厅5"), R.id.btn_print_order);
        AppRun.waitForToast("打印点菜单成功");
    }

    @Test
    public void addFoodOpensOrderScreenForTheTable() throws Exception {
        TableDetailsActivity bill = bill("0105", "大厅5");
        click(bill, R.id.btn_table_detail_add_food);
        // Only the start intent is checked; OrderActivity itself is not launched here.
        Intent next = shadowOf(bill).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0105", ((Table) next.getSerializableExtra("table")).getTableNo());
    }

    @Test
    public void checkoutRefusesShortCashWechatUnpaidThenMemberCardPays() throws Exception {
        // Turns on member-card payment so the member option is offered on the checkout screen.
        SharedPreferencesUtils.setParam(AppRun.app(), Contans.LOCAL_MEMBER, true);
        TableDetailsActivity bill = bill("0208", "包间8");
        click(bill, R.id.btn_table_detail_checkout);
        // next() launches the activity the bill asked for, here the checkout screen with the
        // amount due in checkMoney.
        Activity pay = AppRun.next(bill);
        assertEquals("24.00", pay.getIntent().getStringExtra("checkMoney"));
        assertTrue(AppRun.texts(pay.getWindow().getDecorView()).contains("桌号：0208|包间8\n应收金额：￥24.00\n"));
        // A refused payment leaves the screen open, so the next method is tried on the same
        // activity; 10 is below the 24.00 due.
        pay(pay, R.id.rb_check_out_cash, "10", "收款金额不足，应收 24.00 元，结账失败");
        pay(pay, R.id.rb_check_out_wechat, "134567890123456789", "未收到付款，结账失败");
        // No refusal is given here, so success is awaited through the balance toast below.
        pay(pay, R.id.rb_check_out_member, "8800001", null);
        AppRun.waitForToast("结账成功，卡内余额 476.00 元");
        // A paid checkout finishes its own screen and starts the floor screen, where table 0208
        // must then be in state 4.
        assertTrue(pay.isFinishing());
        Activity floor = AppRun.next(pay);
        assertTrue(floor instanceof TableActivity);
        TableAdapter tables = (TableAdapter) ((RecyclerView) floor.findViewById(R.id.table_recycler_view)).getAdapter();
        // Waits for the table list to arrive from the server before searching it.
        AppRun.waitFor(() -> tables.getTableList().size() > 0);
        String state = null;
        for (Table t : tables.getTableList()) {
            if (t.getTableNo().equals("0208")) state = t.getTableState();
        }
        assertEquals("4", state);
    }

    @Test
    public void hurryAndReturnRefusals() throws Exception {
        AppRun.download();
        TableDetailsActivity bill = bill("0105", "大厅5");
        // With nothing selected, both actions are refused with a toast and no return dialog opens.
        click(bill, R.id.btn_food_detail_reminder);
        assertEquals("请先选择催菜菜品~", ShadowToast.getTextOfLatestToast());
        click(bill, R.id.btn_food_detail_refound);
        assertEquals("请先选择退菜菜品~", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.dialog() instanceof RefoundFoodDialog);

        pick(bill, "宫保鸡丁");
        click(bill, R.id.btn_food_detail_refound);
        Dialog d = AppRun.dialog();
        // 宫保鸡丁 was ordered once, so the count stays at 1.0: plus cannot go above it and minus
        // cannot go below 1.
        click(d, R.id.btn_add_food_item);
        assertEquals("1.0", ((TextView) d.findViewById(R.id.btn_count_food_item)).getText().toString());
        click(d, R.id.btn_sub_food_item);
        assertEquals("1.0", ((TextView) d.findViewById(R.id.btn_count_food_item)).getText().toString());
        click(d, R.id.tv_refound_food_name_ok);
        // After the return, the row shows 1 returned and a line total of ￥0.00.
        AppRun.waitFor(() -> rows(bill).contains("宫保鸡丁\n￥28.00\n1份\n1\n￥0.00\n"));

        pick(bill, "宫保鸡丁");
        click(bill, R.id.btn_food_detail_refound);
        // A dish that has been fully returned is refused on a second attempt.
        assertEquals("菜品不可退~", ShadowToast.getTextOfLatestToast());
        assertFalse(AppRun.dialog() instanceof RefoundFoodDialog);
    }

    @Test
    public void checkoutRefusals() throws Exception {
        TableDetailsActivity bill = bill("0107", "大厅7");
        click(bill, R.id.btn_table_detail_checkout);
        // Table 0107 has no dishes, so checkout is refused and no screen is started.
        assertEquals("请先点菜再进行结账操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bill).getNextStartedActivity());

        // With cash and wechat off and member on, only the alipay and member options show, and
        // alipay becomes the preselected choice.
        SharedPreferencesUtils.setParam(AppRun.app(), Contans.LOCAL_MONEY, false);
        SharedPreferencesUtils.setParam(AppRun.app(), Contans.LOCAL_WECHAT, false);
        SharedPreferencesUtils.setParam(AppRun.app(), Contans.LOCAL_MEMBER, true);
        Activity pay = AppRun.start(CheckOutActivity.class, new Intent().putExtra("table", table("0107", "大厅7")).putExtra("checkMoney", "36.00"));
        assertEquals(View.GONE, pay.findViewById(R.id.rb_check_out_cash).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.rb_check_out_wechat).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rb_check_out_alipay).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rb_check_out_member).getVisibility());
        assertEquals(R.id.rb_check_out_alipay, ((android.widget.RadioGroup) pay.findViewById(R.id.rg_check_out_pay)).getCheckedRadioButtonId());
        click(pay, R.id.btn_check_out_ok);
        // This is checked right after the click, so the empty-code refusal comes without waiting
        // for the server.
        assertEquals("请扫描或输入付款码", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the minimal Table the screens read here: a number, a name, and state "1".
     */
    private static Table table(String no, String name) {
        Table t = new Table();
        t.setTableNo(no);
        t.setTableName(name);
        t.setTableState("1");
        return t;
    }

    /** The bill screen as a tap on an open table starts it, once the POS has answered. */
    private static TableDetailsActivity bill(String no, String name) throws Exception {
        Intent i = new Intent(AppRun.app(), TableDetailsActivity.class).putExtra("table", table(no, name));
        TableDetailsActivity a = AppRun.start(TableDetailsActivity.class, i);
        // The real-money field stays empty until the bill answer is shown, so a non-empty field
        // marks the server's reply.
        AppRun.waitFor(() -> text(a, R.id.tv_table_detail_real_money).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Collects all visible text of the bill list, one line per non-empty TextView.
     */
    private static String rows(Activity a) {
        return AppRun.texts(a.findViewById(R.id.lv_table_detail));
    }

    private static void pick(Activity a, String name) {
        RecyclerView list = a.findViewById(R.id.lv_table_detail);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches only if its first text is the dish name, and only rows currently laid
            // out as children are searched.
            if (AppRun.texts(list.getChildAt(i)).startsWith(name + "\n")) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in\n" + rows(a));
    }

    /**
     * Works on an activity or a dialog; idling runs posted work, such as debounce resets and
     * handler messages, before returning.
     */
    private static void click(Object on, int id) {
        View v = on instanceof Dialog ? ((Dialog) on).findViewById(id) : ((Activity) on).findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks the payment method, types the code and taps ok; with a refusal given, it waits for the
     * result text and checks that the latest toast repeats it.
     */
    private static void pay(Activity a, int method, String code, String refusal) throws Exception {
        click(a, method);
        ((TextView) a.findViewById(R.id.et_check_out_code)).setText(code);
        click(a, R.id.btn_check_out_ok);
        if (refusal != null) {
            AppRun.waitFor(() -> text(a, R.id.tv_check_out_result).equals(refusal));
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        }
    }
}
