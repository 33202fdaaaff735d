/*
 * Drives the order screen end to end under Robolectric, emulating a 1280x800 landscape tablet.
 * Each test calls order() to apply settings, load the menu, log a waiter in and open OrderActivity
 * for one table. The activity and its decor view are kept in a and root for the helpers. Every
 * click drains the main looper so adapters and dialogs settle before the next lookup, and top()
 * inspects whichever dialog AppRun reports as current. Tests that send an order check the result
 * twice: in a fresh TableDetailsActivity's bill and in the POS log read from disk.
 */
package com.raldavel.padorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.activity.table.TableActivity;
import com.raldavel.padorder.activity.table.TableDetailsActivity;
import com.raldavel.padorder.adapter.FoodAdapter;
import com.raldavel.padorder.adapter.TableAdapter;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbmodel.FoodOperandi;
import com.raldavel.padorder.db.dbmodel.FoodSizeSpecs;
import com.raldavel.padorder.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Ordering (OrderActivity and its dialogs) against the POS stand-in; mutates only tables 0103, 0104, 0203, 0204. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderJobsTest {
    /**
     * Set only by order(), so every non-static helper needs order() to have run first.
     */
    private OrderActivity a;
    private View root;

    /** Opens the order screen for a table as the floor plan does, after the menu download and a waiter login. */
    private void order(String tableNo, String pay) throws Exception {
        // The pay mode chosen here decides the cart's submit button: with BEFOR_PAY it reads 微信支付
        // and leads to a QR payment.
        AppRun.settings(Contans.STR_WAITER, pay);
        AppRun.download();
        SharedPreferencesUtils.setParam(AppRun.app(), "waiterNo", "101");
        // The field is static, so a value left by an earlier test in the same JVM would carry
        // over; resetting it gives each test the same starting grid.
        OrderActivity.IS_SHOW_IMAGE = 0; // as in a new process
        // The table travels as the Serializable extra "table", the key TableDetailsActivity also
        // reads in bill().
        a = AppRun.start(OrderActivity.class, new Intent(AppRun.app(), OrderActivity.class).putExtra("table", table(tableNo)));
        root = a.getWindow().getDecorView();
    }

    /**
     * Builds a minimal Table with only number, a name of 台 plus the number, and 2 persons.
     */
    private static Table table(String no) {
        Table t = new Table();
        t.setTableNo(no);
        t.setTableName("台" + no);
        t.setTablePersons("2");
        return t;
    }

    /**
     * Robolectric's main looper is paused, so work posted by clicks or adapters runs only when it
     * is idled here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click lets posted work, such as notifying adapters or showing dialogs,
     * finish before the caller asserts.
     */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Row pos of the list id under root, as laid out on screen. */
    private static View cell(View root, int listId, int pos) {
        // Only laid-out rows have a view holder; an off-screen position returns null and this
        // throws a NullPointerException.
        idle();
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private void dish(int pos) {
        // Taps the clickable inner layout of the grid cell, not the item view itself.
        click(cell(root, R.id.food_recycler_view, pos).findViewById(R.id.item_food_ln));
    }

    private String grid() {
        StringBuilder b = new StringBuilder();
        // Reads the adapter's list rather than the screen, so it reports every dish the current
        // filter kept, laid out or not.
        for (Food f : ((FoodAdapter) ((RecyclerView) root.findViewById(R.id.food_recycler_view)).getAdapter()).getFoodList()) {
            b.append(f.getFoodName()).append(' ');
        }
        return b.toString().trim();
    }

    private String badge() {
        TextView v = root.findViewById(R.id.tv_order_shapcar_num);
        // A hidden badge reads as "", which is how tests express an empty cart.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    private static View top() {
        // Idling first makes a dialog shown by the previous click the one AppRun returns.
        idle();
        return AppRun.dialog().getWindow().getDecorView();
    }

    private static String seen(View v) {
        idle();
        return AppRun.texts(v);
    }

    private static String posLog() throws Exception {
        // The whole log is read as UTF-8; tests search it for remark text and kitchen tickets.
        return new String(Files.readAllBytes(Paths.get("/tmp/padpos.log")), "UTF-8");
    }

    /** The table's bill as TableDetailsActivity shows it once the POS has answered XZZD. */
    private static String bill(String no, String expect) throws Exception {
        // Opens a new details screen for the same table number, independent of the order screen.
        Activity d = AppRun.start(TableDetailsActivity.class, new Intent(AppRun.app(), TableDetailsActivity.class).putExtra("table", table(no)));
        // Polls until the expected text appears, so the bill is read only after the answer has
        // been shown.
        AppRun.waitFor(() -> AppRun.texts(d.getWindow().getDecorView()).contains(expect));
        return AppRun.texts(d.getWindow().getDecorView());
    }

    @Test
    public void departmentTabsFilterTheDishGridWhichSwitchesBetween4And6Columns() throws Exception {
        order("0103", Contans.AFTER_PAY);
        assertTrue(seen(root).contains("全部\n热菜\n凉菜\n主食\n饮品\n套餐\n"));
        // 11 dishes appear under the first tab, 全部.
        assertEquals(11, ((RecyclerView) root.findViewById(R.id.food_recycler_view)).getAdapter().getItemCount());
        // Position 2 is the third tab, 凉菜, following the order asserted just above.
        click(cell(root, R.id.dept_list_view, 2));
        assertEquals("拍黄瓜 凉拌木耳", grid());
        assertFalse(seen(root).contains("宫保鸡丁"));
        TextView tab = cell(root, R.id.dept_list_view, 2).findViewById(R.id.item_deptname_tv);
        // The selected tab's text turns white.
        assertEquals(Color.WHITE, tab.getCurrentTextColor());
        RecyclerView rv = root.findViewById(R.id.food_recycler_view);
        assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Dish numbers such as 2001 are not shown in the 4-column grid; after the toggle to 6
        // columns they are.
        assertFalse(seen(root).contains("2001"));
        click(root, R.id.change_view_ln);
        assertEquals(6, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertTrue(seen(root).contains("2001\n"));
        // The same button toggles back to 4 columns.
        click(root, R.id.change_view_ln);
        assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Tab 0 restores the full list of 11.
        click(cell(root, R.id.dept_list_view, 0));
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsDishesByNameNumberAndShortSpelling() throws Exception {
        order("0103", Contans.AFTER_PAY);
        EditText search = root.findViewById(R.id.me_order_search_food);
        // grid() does not idle, so the filter has to take effect within setText itself.
        search.setText("鸡");
        assertEquals("宫保鸡丁", grid());
        // A dish number matches, and so do the name's initials on the next query.
        search.setText("1003");
        assertEquals("水煮鱼", grid());
        search.setText("szy");
        assertEquals("水煮鱼", grid());
        search.setText("");
        // An empty query restores all 11 dishes.
        assertEquals(11, grid().split(" ").length);
    }

    @Test
    public void tappingAPlainDishPutsItInTheCart() throws Exception {
        order("0103", Contans.AFTER_PAY);
        // Tapping a plain dish twice raises one row's count instead of adding rows: the badge and
        // the cell counter both read 2.
        dish(0);
        dish(0);
        assertEquals("2", badge());
        assertEquals("2", ((TextView) cell(root, R.id.food_recycler_view, 0).findViewById(R.id.tv_order_item_num)).getText().toString());
        click(root, R.id.cart_rl);
        String cart = seen(top());
        // 2 x 28.0 gives the total 56.00; the cart text is passed as the message so a failure
        // shows it.
        assertTrue(cart, cart.contains("宫保鸡丁\n￥28.0\n-\n2\n") && cart.contains("￥ 56.00"));
    }

    @Test
    public void aDishWithSizeAndMethodGoesInTheCartAsItsOwnRow() throws Exception {
        order("0103", Contans.AFTER_PAY);
        // The fish is added twice through its size-and-method dialog, with the same choices both
        // times.
        for (int i = 0; i < 2; i++) {
            dish(2);
            View d = top();
            assertTrue(seen(d).contains("水煮鱼\n规格\n大份 ￥68\n小份 ￥48\n做法\n微辣\n中辣\n特辣\n"));
            // Size row 0 is 大份 at 68 and method row 1 is 中辣; the price label follows the chosen
            // size.
            click(cell(d, R.id.rv_specifications_big_food, 0));
            click(cell(d, R.id.rv_operandi_big_food, 1));
            assertEquals("￥ 68", ((TextView) d.findViewById(R.id.tv_big_food_price)).getText().toString());
            click(d, R.id.btn_anim_shop);
            // Adding to the cart closes the dialog.
            assertFalse(AppRun.dialog().isShowing());
        }
        dish(0);
        assertEquals("3", badge());
        click(root, R.id.cart_rl);
        String cart = seen(top());
        // Equal size and method merge into one row of 2, so the total is 2 x 68 + 28 = 164.00.
        assertTrue(cart, cart.contains("水煮鱼\n大份 中辣\n￥68\n-\n2\n") && cart.contains("宫保鸡丁\n￥28.0\n-\n1\n") && cart.contains("￥ 164.00"));
        // the same size and method once more, built as FoodBigDialog does but from equal texts in other objects
        Food row = a.getFoodCarList().get(0);
        Food same = new Food();
        same.setFood(row);
        same.setFoodNo(new String(row.getFoodNo()));
        FoodSizeSpecs size = new FoodSizeSpecs();
        size.setFoodSizeSpecsName(new String(row.getFoodSizeSpecs().getFoodSizeSpecsName()));
        size.setFoodSizeSpecsMoney(row.getFoodSizeSpecs().getFoodSizeSpecsMoney());
        same.setFoodSizeSpecs(size);
        FoodOperandi method = new FoodOperandi();
        method.setFoodOperandiNo(new String(row.getFoodOperandi().getFoodOperandiNo()));
        same.setFoodOperandi(method);
        a.updateSpecificationFood(same, 1);
        // Still 2 rows and a selected count going from 2 to 3, so updateSpecificationFood must
        // match equal texts across distinct objects.
        assertEquals(2, a.getFoodCarList().size());
        assertEquals(3, a.getFoodCarList().get(0).getFoodSizeSpecs().getFoodSizeSpecsSelectNum());
    }

    @Test
    public void aSetMealIsAddedOnlyWithEveryGroupFilledAndGoesToTheBill() throws Exception {
        // Uses table 0203, which no other test here sends to.
        order("0203", Contans.AFTER_PAY);
        // Tab 5 is 套餐.
        click(cell(root, R.id.dept_list_view, 5));
        dish(0);
        View d = top();
        // Rows count headers too: 0 is a header, 1 to 3 are hot dishes, 4 is a header and 5 to 7
        // are side items.
        assertTrue(seen(d).contains("热菜任选1（选1个）\n宫保鸡丁 x1\n鱼香肉丝 x1\n麻婆豆腐 x1\n配菜任选2（选2个）\n拍黄瓜 x1\n米饭 x2\n可乐 x2\n"));
        click(cell(d, R.id.rv_group_food_content, 1));
        // A second pick in a group of one is refused with a toast.
        click(cell(d, R.id.rv_group_food_content, 2));
        assertTrue(AppRun.toasts().contains("该组最多可选1个"));
        // Adding is refused while the second group is still short.
        click(d, R.id.btn_combo_food_add_car);
        assertTrue(AppRun.toasts().contains("有可选菜未选择，不可添加到购物车"));
        click(cell(d, R.id.rv_group_food_content, 5));
        click(cell(d, R.id.rv_group_food_content, 6));
        // Rows 5 and 6 fill the group of two, so the third pick is refused.
        click(cell(d, R.id.rv_group_food_content, 7));
        assertTrue(AppRun.toasts().contains("该组最多可选2个"));
        // Nothing reaches the cart until the add succeeds.
        assertEquals("", badge());
        click(d, R.id.btn_combo_food_add_car);
        assertFalse(AppRun.dialog().isShowing());
        assertEquals("1", badge());
        click(root, R.id.cart_rl);
        View cart = top();
        // The cart row lists the picked items under the set meal at 88.0.
        assertTrue(seen(cart).contains("双人套餐\n宫保鸡丁 拍黄瓜 米饭\n￥88.0\n-\n1\n"));
        click(cart, R.id.btn_submit_order);
        // Blocks until the success toast shows the POS has accepted the order.
        AppRun.waitForToast("点菜成功");
        String bill = bill("0203", "双人套餐");
        // The bill lists each picked item and the set's 88.00.
        assertTrue(bill, bill.contains("宫保鸡丁") && bill.contains("拍黄瓜") && bill.contains("米饭") && bill.contains("￥88.00"));
    }

    @Test
    public void aLongPressShowsTheDishsBigPicture() throws Exception {
        order("0103", Contans.AFTER_PAY);
        // Position 2 is 水煮鱼 in the unfiltered grid.
        View cell = cell(root, R.id.food_recycler_view, 2).findViewById(R.id.item_food_ln);
        // performLongClick returns true only when a listener consumed the long press.
        assertTrue(cell.performLongClick());
        Dialog d = AppRun.dialog();
        // The dialog is identified by simple class name, since its class is not imported here.
        assertEquals("FoodBigImageDialog", d.getClass().getSimpleName());
        assertTrue(seen(top()).contains("水煮鱼"));
        assertTrue(((ImageView) top().findViewById(R.id.img_food_big_image)).getDrawable() != null);
        click(top(), R.id.img_big_iamge_dialog_close);
        assertFalse(d.isShowing());
        // The long press adds nothing to the cart.
        assertEquals("", badge());
    }

    @Test
    public void theCartChangesCountsAndClearsAndAnEmptyCartIsRefused() throws Exception {
        order("0103", Contans.AFTER_PAY);
        // Grid position 4 is 拍黄瓜; from the totals below it costs 68 - 56 = 12.
        dish(0);
        dish(4);
        click(root, R.id.cart_rl);
        View cart = top();
        click(cell(cart, R.id.car_recycler_view, 0).findViewById(R.id.tv_car_food_add));
        assertTrue(seen(cart).contains("宫保鸡丁\n￥28.0\n-\n2\n") && seen(cart).contains("￥ 68.00"));
        assertEquals("3", badge());
        // Subtracting from a row with count 1 removes the row, and the total falls back to 56.00.
        click(cell(cart, R.id.car_recycler_view, 1).findViewById(R.id.tv_car_food_sub));
        assertFalse(seen(cart).contains("拍黄瓜"));
        assertTrue(seen(cart).contains("￥ 56.00"));
        // Clearing closes the cart, hides the badge and hides the grid cell's counter.
        click(cart, R.id.tv_clear_car);
        assertFalse(AppRun.dialog().isShowing());
        assertEquals("", badge());
        assertEquals(View.GONE, cell(root, R.id.food_recycler_view, 0).findViewById(R.id.tv_order_item_num).getVisibility());
        // With an empty cart, both opening the cart and submitting are refused with toasts.
        click(root, R.id.cart_rl);
        assertTrue(AppRun.toasts().contains("购物车数量为空！"));
        click(root, R.id.rl_submit_order);
        assertTrue(AppRun.toasts().contains("当前购物车为空！~"));
        dish(4);
        click(root, R.id.cart_rl);
        cart = top();
        // Subtracting the last item closes the cart dialog and empties the badge.
        click(cell(cart, R.id.car_recycler_view, 0).findViewById(R.id.tv_car_food_sub));
        assertFalse(AppRun.dialog().isShowing());
        assertEquals("", badge());
    }

    @Test
    public void sendingTheOrderWithARemarkPutsItOnTheTablesBill() throws Exception {
        order("0103", Contans.AFTER_PAY);
        dish(0);
        dish(0);
        // Two 宫保鸡丁 plus the fish as 大份 中辣 make 2 x 28 + 68 = 124.
        dish(2);
        View d = top();
        click(cell(d, R.id.rv_specifications_big_food, 0));
        click(cell(d, R.id.rv_operandi_big_food, 1));
        click(d, R.id.btn_anim_shop);
        click(root, R.id.cart_rl);
        View cart = top();
        // The remark dialog opens over the cart, so top() now returns it.
        click(cart, R.id.btn_submit_remark);
        View remark = top();
        ((EditText) remark.findViewById(R.id.et_remark)).setText("少辣");
        click(remark, R.id.tv_remark_ok);
        // Sent from the main screen's button rather than the cart's.
        click(root, R.id.rl_submit_order);
        AppRun.waitForToast("点菜成功");
        assertEquals("", badge());
        // The bill names the fish with its size and method in brackets.
        String bill = bill("0103", "水煮鱼(大份/中辣)");
        assertTrue(bill, bill.contains("宫保鸡丁") && bill.contains("￥124.00"));
        // The whole-order remark reaches the POS ticket with its prefix.
        assertTrue(posLog().contains("整单备注：少辣"));
    }

    @Test
    public void holdingTheOrderSendsItAsWaitingForTheCall() throws Exception {
        order("0104", Contans.AFTER_PAY);
        dish(1);
        click(root, R.id.cart_rl);
        // This cart button sends the order with the dish marked 等叫 on the kitchen ticket.
        click(top(), R.id.btn_submit_sleep_time_order);
        AppRun.waitForToast("点菜成功");
        assertTrue(bill("0104", "鱼香肉丝").contains("￥26.00"));
        String log = posLog();
        // lastIndexOf picks the newest ticket for 0104, so entries from earlier runs in the log
        // cannot satisfy the check.
        assertTrue(log, log.substring(log.lastIndexOf("厨房点菜单  台号 0104")).contains("鱼香肉丝 x1 份 [等叫]"));
    }

    @Test
    public void guestModeRefusesSendingAndOnlyAListedWaiterNumberSwitchesBack() throws Exception {
        order("0103", Contans.AFTER_PAY);
        RadioButton waiter = root.findViewById(R.id.witer_rb);
        RadioButton guest = root.findViewById(R.id.customer_rb);
        // Switching to guest mode needs no number.
        click(guest);
        dish(0);
        click(root, R.id.rl_submit_order);
        assertTrue(AppRun.toasts().contains("当前模式为顾客模式~"));
        click(root, R.id.cart_rl);
        View cart = top();
        // In guest mode the cart's button reads 确定 and only closes the cart.
        assertEquals("确定", ((TextView) cart.findViewById(R.id.btn_submit_order)).getText().toString());
        click(cart, R.id.btn_submit_order);
        assertFalse(AppRun.dialog().isShowing());
        // 999 leaves guest mode on and 102 switches back, although the login in order() used 101.
        for (String no : new String[]{"999", "102"}) {
            click(waiter);
            View d = top();
            ((EditText) d.findViewById(R.id.et_waiter_number)).setText(no);
            click(d, R.id.tv_waiter_number_ok);
            assertEquals(no.equals("102"), waiter.isChecked());
            assertEquals(!no.equals("102"), guest.isChecked());
        }
        // Switching back stores waiter mode under MODEL again.
        assertEquals(Contans.STR_WAITER, SharedPreferencesUtils.getParam(a, "MODEL", ""));
        // No order was sent at any point in guest mode.
        assertFalse(AppRun.toasts().contains("点菜成功"));
    }

    @Test
    public void payingBeforeEatingShowsTheWechatCodeAndCancelReopensTheTable() throws Exception {
        // Pay-before-eating mode on table 0204.
        order("0204", Contans.BEFOR_PAY);
        dish(0);
        click(root, R.id.cart_rl);
        View cart = top();
        assertEquals("微信支付", ((TextView) cart.findViewById(R.id.btn_submit_order)).getText().toString());
        click(cart, R.id.btn_submit_order);
        // Waits until the current dialog becomes the payment dialog.
        AppRun.waitFor(() -> AppRun.dialog().getClass().getSimpleName().equals("NetPayDialog"));
        Dialog pay = AppRun.dialog();
        ImageView qr = pay.findViewById(R.id.img_net_pay_qr_code);
        // The QR image arrives later, so the test waits for a bitmap drawable.
        AppRun.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bm = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int w = bm.getWidth();
        // Reads a w x w block, so a square bitmap is assumed.
        int[] px = new int[w * w];
        bm.getPixels(px, 0, w, 0, 0, w, w);
        // ZXing decodes the ARGB pixels back into the payment text.
        String code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, w, px)))).getText();
        // The code is PAY, the table number and six digits.
        assertTrue(code, code.matches("PAY0204\\d{6}"));
        // With nothing paid, confirming reports 结账失败 and the dialog stays open.
        click(pay.findViewById(R.id.tv_net_pay_ok));
        AppRun.waitForToast("结账失败");
        assertTrue(pay.isShowing());
        // Cancelling closes the dialog; the floor plan should then show the table in state "1".
        click(pay.findViewById(R.id.tv_net_pay_cancal));
        AppRun.waitFor(() -> !pay.isShowing());
        TableActivity t = AppRun.start(TableActivity.class, new Intent(AppRun.app(), TableActivity.class));
        TableAdapter tables = (TableAdapter) ((RecyclerView) t.findViewById(R.id.table_recycler_view)).getAdapter();
        AppRun.waitFor(() -> tables.getTableList().size() > 0);
        // Stays "" if 0204 is missing from the list, so the assertion fails.
        String state = "";
        for (Table tb : tables.getTableList()) {
            if (tb.getTableNo().equals("0204")) state = tb.getTableState();
        }
        assertEquals("1", state);
    }
}
