/*
 * Checks the text OrderModel.submitOrder builds for a cart. setUp applies settings, downloads the
 * menu, logs waiter 101 in and opens OrderActivity for table 0103. The cart is filled either
 * through the screen or straight from the GreenDao tables. submit() wraps it in a SubmitOrderBean
 * and splits the result on CRLF, keeping trailing pieces. line() rebuilds an expected fixed-width
 * row and checks its GB2312 byte length, because widths count bytes, not characters.
 */
package com.raldavel.padorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.activity.order.bean.SubmitOrderBean;
import com.raldavel.padorder.activity.order.model.OrderModel;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.db.DaoSession;
import com.raldavel.padorder.db.FoodDao;
import com.raldavel.padorder.db.FoodGroupCounteDao;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.db.dbutils.GreenDaoUtils;
import com.raldavel.padorder.utils.PinyinUtil;
import com.raldavel.padorder.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** The PBDC message that OrderModel builds from a cart picked on the order screen, and search by short spelling. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderMessageTest {
    /**
     * In GB2312 each Chinese character takes two bytes and each ASCII character one.
     */
    private static final Charset GB = Charset.forName("GB2312");
    private OrderActivity a;

    @Before
    public void setUp() throws Exception {
        AppRun.settings(Contans.STR_WAITER, Contans.AFTER_PAY);
        AppRun.download();
        SharedPreferencesUtils.setParam(AppRun.app(), "waiterNo", "101");
        Table t = new Table();
        t.setTableNo("0103");
        t.setTableName("大厅3");
        t.setTablePersons("2");
        a = AppRun.start(OrderActivity.class, new Intent(AppRun.app(), OrderActivity.class).putExtra("table", t));
    }

    @Test
    public void shortSpellingKeepsOtherCharacters() {
        // Chinese characters become their initial letters; other characters pass through
        // unchanged.
        assertEquals("Atc1", PinyinUtil.getFirstLetters("A套餐1"));
    }

    @Test
    public void orderLinesForPlainDishSpecAndMethodAndSetMeal() {
        // The initials of 宫保鸡丁 find it, and two taps give the 1001 line a count of 2.0.
        search("gbjd");
        tap(a.findViewById(R.id.food_recycler_view), 0, R.id.item_food_ln);
        tap(a.findViewById(R.id.food_recycler_view), 0, R.id.item_food_ln);
        search("水煮鱼");
        tap(a.findViewById(R.id.food_recycler_view), 0, R.id.item_food_ln);
        Dialog d = AppRun.dialog();
        // An id of 0 makes tap() click the row's item view itself.
        tap(d.findViewById(R.id.rv_specifications_big_food), 0, 0); // 01 大份
        tap(d.findViewById(R.id.rv_operandi_big_food), 1, 0);      // 02 中辣
        d.findViewById(R.id.btn_anim_shop).performClick();
        search("5001");
        tap(a.findViewById(R.id.food_recycler_view), 0, R.id.item_food_ln);
        d = AppRun.dialog();
        // rows: head, 1001, 1002, 1004, head, 2001, 3001 (2 per set), 4002 (2 per set)
        for (int p : new int[]{2, 6, 7}) tap(d.findViewById(R.id.rv_group_food_content), p, 0);
        ((ViewGroup) d.findViewById(R.id.anim_combo_food_num)).getChildAt(2).performClick(); // 2 sets
        // Every group is now filled, so the two sets reach the cart.
        d.findViewById(R.id.btn_combo_food_add_car).performClick();
        idle();
        // 2 plain dishes, 1 fish and 2 sets give 5.
        assertEquals("5", ((TextView) a.findViewById(R.id.tv_order_shapcar_num)).getText().toString());

        String[] l = submit(a.getFoodCarList(), "a不要香菜少放辣椒多加"); // 21 GB2312 bytes: cut to 20, no half character

        // Rows 0 to 7 are checked; the ninth piece follows the last CRLF.
        assertEquals(9, l.length);
        assertEquals("PBDC 001", l[0]);
        // 45 bytes = "0103 " (5) + remark padded to 20 (19 bytes plus a space) + space +
        // 19-character timestamp.
        assertEquals(45, l[1].getBytes(GB).length);
        assertTrue(l[1], l[1].matches("0103 a不要香菜少放辣椒多  \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Lines outside a set meal carry 20 spaces where the set id goes.
        String none = sp(20);
        assertEquals(line("1001 ", "2.0", none, "0" + sp(6)), l[2]);
        // The fish's count is written as "1", and its tail holds the size and method codes.
        assertEquals(line("1003 ", "1", none, "001 02 "), l[3]);
        // The set line ends in " 0", so the id is the 20 characters before it: 13 digits and 7
        // spaces.
        String id = l[4].substring(l[4].length() - 22, l[4].length() - 2);
        assertTrue(id, id.matches("\\d{13} {7}"));
        // The set meal's number is right-aligned as " 5001", with the set count 2.0.
        assertEquals(line(" 5001", "2.0", id, "0"), l[4]);
        assertEquals(line("1002 ", "2.0", id, "0" + sp(6)), l[5]);
        // Items at 2 per set across 2 sets are counted 4.0.
        assertEquals(line("3001 ", "4.0", id, "0" + sp(6)), l[6]);
        assertEquals(line("4002 ", "4.0", id, "0" + sp(6)), l[7]);
    }

    @Test
    public void setMealsOfOneOrderEachGetTheirOwnId() throws Exception {
        DaoSession db = GreenDaoUtils.getInstance().getSession(a);
        List<Food> cart = new ArrayList<>();
        for (String item : new String[]{"1001", "1002"}) {
            // Cloning gives each set meal its own object, filled with the group rows whose number
            // is 1001 or 1002.
            Food set = (Food) db.getFoodDao().queryBuilder().where(FoodDao.Properties.FoodNo.eq("5001")).unique().clone();
            set.setFoodNum(1);
            set.setFoodGroupCounteList(db.getFoodGroupCounteDao().queryBuilder().where(FoodGroupCounteDao.Properties.FoodGroupCounteNo.eq(item)).list());
            cart.add(set);
        }
        String[] l = submit(cart, "");
        // rows: header, table, set meal, its item, set meal, its item
        assertTrue(l[2].startsWith(" 5001") && l[4].startsWith(" 5001"));
        // The last 22 characters of each set line are its id and " 0"; the two must differ.
        assertNotEquals(l[2].substring(l[2].length() - 22), l[4].substring(l[4].length() - 22));
    }

    /**
     * Fixed machine "001", state "0" and pay state " "; the table comes from the activity's own
     * intent.
     */
    private String[] submit(List<Food> cart, String remark) {
        SubmitOrderBean b = new SubmitOrderBean();
        b.setMachine("001");
        b.setOrderRemark(remark);
        b.setState("0");
        b.setTable((Table) a.getIntent().getSerializableExtra("table"));
        b.setListCar(cart);
        b.setPayState(" ");
        return new OrderModel(a).submitOrder(b).split("\r\n", -1);
    }

    /** no(5) count(8) remark(60) id(20) then state and what follows it; every byte counts on the wire. */
    private static String line(String no, String count, String id, String tail) {
        // 5 + 1 + 8 + 1 + 60 + 1 + 20 + 1 = 97 bytes before the tail, when no and id are ASCII.
        String s = no + " " + count + sp(8 - count.length()) + " " + sp(60) + " " + id + " " + tail;
        assertEquals(97 + tail.length(), s.getBytes(GB).length);
        return s;
    }

    private static String sp(int n) {
        // n NUL characters turned into spaces.
        return new String(new char[n]).replace('\0', ' ');
    }

    private List<Food> search(String q) {
        ((TextView) a.findViewById(R.id.me_order_search_food)).setText(q);
        idle();
        return a.getFoodAdapter().getFoodList();
    }

    private static void tap(View rv, int pos, int id) {
        idle();
        // Measuring and laying out at screen size creates holders for rows of a list whose dialog
        // has not been laid out yet.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1280, 800);
        View v = ((RecyclerView) rv).findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? v : v.findViewById(id)).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
