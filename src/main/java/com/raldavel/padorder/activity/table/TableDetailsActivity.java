/*
 * Shows one table's current order and sends table-level requests to the ordering server over a
 * socket. The table arrives as a serialized extra. Each onResume sends an XZZD query, and the
 * shared handler receives every reply, routing it on a four-letter code read from the reply text.
 * An XZZD reply refills the totals and the item list, which handleList flattens into head and
 * package rows for the adapter. The reminder and refund buttons read the row selected in the
 * adapter, and checkout proceeds only when the paid-in total from the last query is above zero.
 */
package com.raldavel.padorder.activity.table;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.raldavel.padorder.Contans;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.MyBaseAvtivity;
import com.raldavel.padorder.activity.collectmoney.CheckOutActivity;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.activity.table.adapter.TableDetailAdapter;
import com.raldavel.padorder.activity.table.bean.TableDetails;
import com.raldavel.padorder.activity.table.bean.TableDetailsContent;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.db.dbmodel.FoodGroup;
import com.raldavel.padorder.socket.SocketHelper;
import com.raldavel.padorder.utils.DateUtil;
import com.raldavel.padorder.utils.StringUtils;
import com.raldavel.padorder.utils.ToastUtils;
import com.raldavel.padorder.view.RefoundFoodDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TableDetailsActivity extends MyBaseAvtivity implements View.OnClickListener {

    @BindView(R.id.ll_return_table_detail)
    LinearLayout mLlReturnTableDetail;
    @BindView(R.id.btn_table_detail_add_food)
    Button mBtnTableDetailAddFood;
    @BindView(R.id.btn_table_detail_checkout)
    Button mBtnTableDetailCheckout;
    @BindView(R.id.tv_table_detail_table_no)
    TextView mTvTableDetailTableNo;
    @BindView(R.id.tv_table_detail_all_money)
    TextView mTvTableDetailAllMoney;//总金额
    @BindView(R.id.btn_table_order_call_up)
    Button btnTableOrderCallUp;
    @BindView(R.id.lv_table_detail)
    RecyclerView lvTableDetail;
    @BindView(R.id.tv_table_all_num)
    TextView tvTableAllNum;
    @BindView(R.id.tv_table_detail_real_money)
    TextView tvTableDetailRealMoney;
    @BindView(R.id.btn_food_detail_reminder)
    Button btnFoodDetailReminder;
    @BindView(R.id.btn_food_detail_refound)
    Button btnFoodDetailRefound;
    /**
     * Created in onCreate and passed to every socket request, so it must exist before onResume
     * sends the first query. It is built with no Looper argument on the main thread, so
     * handleMessage runs there.
     */
    private Handler handler;
    /**
     * Used only for the label before the first reply arrives; after that the label is overwritten
     * from sumMoney.
     */
    private String allMoney = "0";

    /**
     * Holds the raw items parsed from the latest XZZD reply, one per top-level dish. The adapter
     * gets a flattened copy, not this list, though handleList changes the type of these same
     * objects.
     */
    List<TableDetails> tableDetailsList = new ArrayList<>();
    //实收金额
    String sumPaidIn = "0";
    TableDetailAdapter tableDetailAdapter;
    /**
     * The number of this table goes into every request, and the table is forwarded to the order
     * and checkout screens.
     */
    Table mTable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_detail);
        ButterKnife.bind(this);
        // Expected under the "table" extra; the log and header lines below use it directly.
        mTable = (Table) getIntent().getSerializableExtra("table");
        Log.i("mTable", mTable.toString());
        mTvTableDetailTableNo.setText("桌号：" + mTable.getTableNo() + "|" + mTable.getTableName());
        mLlReturnTableDetail.setOnClickListener(this);
        mBtnTableDetailAddFood.setOnClickListener(this);
        mBtnTableDetailCheckout.setOnClickListener(this);
        btnTableOrderCallUp.setOnClickListener(this);
        mTvTableDetailAllMoney.setText("￥" + allMoney);
        // The adapter starts on the same list object as the field, but each later reply swaps in a
        // new flattened list through setTableDetailsList.
        tableDetailAdapter = new TableDetailAdapter(this, tableDetailsList);
        lvTableDetail.setLayoutManager(new LinearLayoutManager(this));
        lvTableDetail.setItemAnimator(new DefaultItemAnimator());
        lvTableDetail.setAdapter(tableDetailAdapter);
        // Single-select toggle. The clicked row's old state is saved, every row is cleared, then
        // the clicked row is set to the opposite. Clicking the selected row therefore deselects
        // it, and at most one row stays selected.
        tableDetailAdapter.setOnItemClickListener(new TableDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                boolean select = tableDetailAdapter.getTableDetailsList().get(position).isSelect();
                for (int i = 0; i < tableDetailAdapter.getTableDetailsList().size(); i++) {
                    tableDetailAdapter.getTableDetailsList().get(i).setSelect(false);
                }
                tableDetailAdapter.getTableDetailsList().get(position).setSelect(!select);
                tableDetailAdapter.notifyDataSetChanged();
                Log.i("position", tableDetailAdapter.getTableDetailsList().get(position).toString());
            }
        });

        // In guest mode the back area and the refund button are hidden; method is inherited state
        // compared against Contans.STR_GUEST.
        if (method.equals(Contans.STR_GUEST)) {
            mLlReturnTableDetail.setVisibility(View.GONE);
            btnFoodDetailRefound.setVisibility(View.GONE);
        }

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Replies arrive as a String in msg.obj. A null or empty reply is ignored and
                // leaves the wait dialog showing.
                String message = (String) msg.obj;
                if (StringUtils.isObjectNotEmpty(message)) {
                    // Any non-empty reply closes the wait dialog, even one too short to parse.
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                    // Replies are read at fixed offsets: characters 2 to 5 hold the reply code,
                    // the toast text starts at index 10, and the JSON starts at index 12. Replies
                    // of 12 characters or fewer are dropped once the dialog is closed.
                    if (message.length() > 12) {
                        String messageContent = message.substring(12, message.length());
                        String state = message.substring(2, 6);
                        String toastText = message.substring(10, message.length());
                        if (state.equals("ZZCC")) {//整桌呼起
                            ToastUtils.showToast(TableDetailsActivity.this, toastText.trim());

                        } else if (state.equals("PBCC")) {//催菜
                            ToastUtils.showToast(TableDetailsActivity.this, toastText.trim());

                        } else if (state.equals("PBTC")) {//退菜
                            ToastUtils.showToast(TableDetailsActivity.this, toastText.trim());
                            // A refund changes quantities and totals, so the order is queried
                            // again and the list is rebuilt from the next XZZD reply.
                            queryOrderInfo();
                        } else if (state.equals("DYDC")) {//打印点菜单
                            ToastUtils.showToast(TableDetailsActivity.this, toastText.trim());
                        } else if (state.equals("XZZD")) {//查询桌单
                            // The field list is cleared first so a new reply replaces the previous
                            // items instead of appending to them.
                            tableDetailsList.clear();
                            JSONObject jsonObject = JSONObject.parseObject(messageContent);
                            // Stored in the field because checkout reads it later; sumMoney and
                            // sumNumber are only displayed.
                            sumPaidIn = jsonObject.getString("sumPaidIn");
                            String sumMoney = jsonObject.getString("sumMoney");
                            String sumNumber = jsonObject.getString("sumNumber");
                            tvTableAllNum.setText(sumNumber + " 份");//点菜份数
                            mTvTableDetailAllMoney.setText("￥" + sumMoney + "");//点菜总金额
                            tvTableDetailRealMoney.setText("￥" + sumPaidIn);//实收金额
                            JSONArray details = jsonObject.getJSONArray("details");//明细
                            // Each detail becomes one TableDetails. Its packageDetail array,
                            // possibly empty, becomes the nested content list that handleList
                            // expands later.
                            if (details.size() > 0) {
                                for (int i = 0; i < details.size(); i++) {
                                    JSONObject jsonObject1 = details.getJSONObject(i);
                                    TableDetails tableDetails = new TableDetails();
                                    String Price = jsonObject1.getString("Price");
                                    String Money = jsonObject1.getString("Money");
                                    String ProductName = jsonObject1.getString("ProductName");
                                    String returnNumber = jsonObject1.getString("returnNumber");
                                    String ProductNo = jsonObject1.getString("ProductNo");
                                    String id = jsonObject1.getString("id");
                                    String Unit = jsonObject1.getString("Unit");
                                    String Number = jsonObject1.getString("Number");
                                    tableDetails.setTableDetailsId(id);
                                    tableDetails.setTableDetailsPrice(Price);
                                    tableDetails.setTableDetailsMoney(Money);
                                    tableDetails.setTableDetailsName(ProductName);
                                    tableDetails.setTableDetailsNum(Number);
                                    tableDetails.setTableDetailsReturnNumber(returnNumber);
                                    tableDetails.setTableDetailsNo(ProductNo);
                                    tableDetails.setTableDetailsUnit(Unit);

                                    List<TableDetailsContent> tableDetailsContents = new ArrayList<>();
                                    JSONArray packageDetail = jsonObject1.getJSONArray("packageDetail");
                                    for (int i1 = 0; i1 < packageDetail.size(); i1++) {
                                        JSONObject jsonObject11 = packageDetail.getJSONObject(i1);
                                        TableDetailsContent tableDetailsContent = new TableDetailsContent();
                                        String Price1 = jsonObject11.getString("Price");
                                        String Money1 = jsonObject11.getString("Money");
                                        String ProductName1 = jsonObject11.getString("ProductName");
                                        String returnNumber1 = jsonObject11.getString("returnNumber");
                                        String ProductNo1 = jsonObject11.getString("ProductNo");
                                        String id1 = jsonObject11.getString("id");
                                        String Unit1 = jsonObject11.getString("Unit");
                                        String Number1 = jsonObject11.getString("Number");
                                        tableDetailsContent.setTableDetailsContentid(id1);
                                        tableDetailsContent.setTableDetailsContentPrice(Price1);
                                        tableDetailsContent.setTableDetailsContentMoney(Money1);
                                        tableDetailsContent.setTableDetailsContentreturnNumber(returnNumber1);
                                        tableDetailsContent.setTableDetailsContentProductName(ProductName1);
                                        tableDetailsContent.setTableDetailsContentProductNo(ProductNo1);
                                        tableDetailsContent.setTableDetailsContentUnit(Unit1);
                                        tableDetailsContent.setTableDetailsContentNumber(Number1);
                                        tableDetailsContents.add(tableDetailsContent);
                                    }

                                    tableDetails.setTableDetailsContentList(tableDetailsContents);
                                    tableDetailsList.add(tableDetails);
                                }
                            }

                            // This local list shadows the field, so the adapter gets a fresh
                            // flattened list while the field keeps only top-level items.
                            List<TableDetails> tableDetailsList = new ArrayList<>();
                            try {
                                // If handleList throws CloneNotSupportedException, nothing is
                                // added, the adapter gets an empty list, and the error is only
                                // printed.
                                tableDetailsList.addAll(handleList(TableDetailsActivity.this.tableDetailsList));
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                            tableDetailAdapter.setTableDetailsList(tableDetailsList);
                            tableDetailAdapter.notifyDataSetChanged();

                        }
                    }
                }
            }
        };
    }

    /**
     * Handles the back area and the three buttons registered in onCreate; the reminder, refund and
     * print buttons go through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_return_table_detail:
                finish();
                break;
            case R.id.btn_table_detail_add_food:
                Intent intent = new Intent();
                intent.setClass(this, OrderActivity.class);
                // Passes the same Table on, so the order screen adds dishes to this table;
                // onResume reloads the list when this screen comes back to the front.
                intent.putExtra("table", mTable);
                startActivity(intent);
                break;
            case R.id.btn_table_detail_checkout:
                // Checkout depends on the paid-in amount from the last XZZD reply. For example,
                // "0" or "0.00" shows the toast, while "35.5" opens CheckOutActivity with that
                // string as checkMoney.
                if (Double.parseDouble(sumPaidIn) > 0) {
                    Intent intentCheckOut = new Intent();
                    intentCheckOut.setClass(TableDetailsActivity.this, CheckOutActivity.class);
                    intentCheckOut.putExtra("table", mTable);
                    intentCheckOut.putExtra("checkMoney", sumPaidIn);
                    startActivity(intentCheckOut);
                } else {
                    Toast.makeText(TableDetailsActivity.this, "请先点菜再进行结账操作", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_table_order_call_up:
                // Unlike the other senders, this one relies on the caller to show the dialog
                // before the request.
                mWaitDialog.show();
                getWholeTable();//整桌呼起
                break;
        }
    }

    //查询桌单
    private void queryOrderInfo() {
        // The request is the code, a space, Machine, CRLF, then the table number followed by three
        // spaces; the handler parses the matching reply under code XZZD.
        String sendstr = "XZZD " + Machine + "\r\n" + mTable.getTableNo() + "   ";
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                // This runs on the socket thread, so the toast is shown on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TableDetailsActivity.this, "没有连接服务器", Toast.LENGTH_SHORT).show();
                        if (mWaitDialog != null) {
                            mWaitDialog.dismiss();
                        }
                    }
                });
            }
        });
        // Shown after the request is handed to SocketHelper; either the handler or the error
        // callback closes it.
        mWaitDialog.show();

    }

    //整桌呼起
    public void getWholeTable() {
        // Same layout as the order query but with code ZZCC; the handler only toasts the reply
        // text.
        String sendstr = "ZZCC " + Machine + "\r\n" + mTable.getTableNo() + "   ";
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                // Runs when SocketHelper reports a failure; unlike queryOrderInfo, it shows no
                // toast.
                mWaitDialog.dismiss();
            }
        });
    }

    //催菜
    public void getReminder(TableDetails tableDetails) {
        // Fields are left-justified to fixed widths with spaces: %-20s pads the timestamp to 20
        // characters, and longer values are not cut.
        String dateTime = DateUtil.getDateTimeFormat(new Date());
        dateTime = String.format("%-20s", dateTime);
        // For example, id "57" becomes "57" plus 9 spaces (11 wide), and product number "A12"
        // becomes "A12" plus 2 spaces (5 wide).
        String foodId = String.format("%-11s", tableDetails.getTableDetailsId());
        String foodNo = String.format("%-5s", tableDetails.getTableDetailsNo());
        // Layout: code and Machine, CRLF, table number and timestamp, CRLF, then item id and
        // product number.
        String sendstr = "PBCC " + Machine + "\r\n" + mTable.getTableNo() + " " + dateTime + "\r\n" + foodId + " " + foodNo;
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                mWaitDialog.dismiss();
            }
        });
        mWaitDialog.show();
    }

    //退菜
    public void getRefoundFood(TableDetails tableDetails, double num, String remrak) {
        // Extends the reminder layout with the returned quantity and a remark. num is a double, so
        // 2 is written as "2.0" padded to 8 characters, and the remark is padded to 20.
        String dateTime = DateUtil.getDateTimeFormat(new Date());
        dateTime = String.format("%-20s", dateTime);
        String foodId = String.format("%-11s", tableDetails.getTableDetailsId());
        String foodNo = String.format("%-5s", tableDetails.getTableDetailsNo());
        String foodRefoundNum = String.format("%-8s", num);
        String foodRefoundRemrak = String.format("%-20s", remrak);
        String sendstr = "PBTC " + Machine + "\r\n" + mTable.getTableNo() + " " + dateTime + "\r\n" + foodId + " " + foodNo + " " + foodRefoundNum + " " + foodRefoundRemrak;
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                mWaitDialog.dismiss();
            }
        });
        mWaitDialog.show();
    }

    //处理数据 有套餐的重新排序
    private List<TableDetails> handleList(List<TableDetails> list) throws CloneNotSupportedException {
        // Flattens each dish into one HEAD row followed by one CONTENT row per package entry, each
        // tagged with its entry index j. For example, dishes with 3 and 0 entries give H, C0, C1,
        // C2, H.
        List<TableDetails> temp;
        if (list != null && list.size() != 0) {
            TableDetails bean = new TableDetails();
            temp = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                bean = list.get(i);
                // The original item is tagged and added itself, so the field's objects are changed
                // rather than copied.
                bean.setType(FoodGroup.VIEW_TYPE_HEAD);
                temp.add(bean);
                for (int j = 0; j < list.get(i).getTableDetailsContentList().size(); j++) {
                    // Each clone is taken from the row added just before it, then given type
                    // CONTENT and position j.
                    bean = (TableDetails) bean.clone();
                    bean.setType(FoodGroup.VIEW_TYPE_CONTENT);
                    bean.setPosition(j);
                    temp.add(bean);
                }
            }
        } else
            temp = list;
        // Null or empty input comes back as the same reference.
        return temp;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and whenever the screen returns from ordering or checkout, so totals
        // and items are refreshed each time it comes forward.
        queryOrderInfo();
    }

    @OnClick({R.id.btn_food_detail_reminder, R.id.btn_food_detail_refound,R.id.btn_print_order})
    public void onViewClicked(View view) {
        // An index into the adapter's flattened list, so it can point at a head row or a package
        // row; -1 means nothing is selected.
        int index = -1;
        for (int i = 0; i < tableDetailAdapter.getTableDetailsList().size(); i++) {
            if (tableDetailAdapter.getTableDetailsList().get(i).isSelect()) {
                index = i;
                break;
            }
        }
        switch (view.getId()) {
            case R.id.btn_food_detail_reminder:
                if (index == -1) {
                    Toast.makeText(this, "请先选择催菜菜品~", Toast.LENGTH_SHORT).show();
                } else {
                    getReminder(tableDetailAdapter.getTableDetailsList().get(index));
                }
                break;
            case R.id.btn_food_detail_refound:
                if (index == -1) {
                    Toast.makeText(this, "请先选择退菜菜品~", Toast.LENGTH_SHORT).show();
                } else {
                    // Quantities are parsed as doubles. If the ordered number equals the number
                    // already returned, nothing is left to refund.
                    double num=Double.parseDouble(tableDetailAdapter.getTableDetailsList().get(index).getTableDetailsNum());
                    double refoundNum=Double.parseDouble(tableDetailAdapter.getTableDetailsList().get(index).getTableDetailsReturnNumber());
                    if(num==refoundNum){
                        Toast.makeText(this, "菜品不可退~", Toast.LENGTH_SHORT).show();
                    }else {
                        // The dialog receives the selected row; no refund request is sent from
                        // this method.
                        RefoundFoodDialog refoundFoodDialog = new RefoundFoodDialog(this, tableDetailAdapter.getTableDetailsList().get(index));
                        refoundFoodDialog.show();
                    }

                }
                break;
            case R.id.btn_print_order:
                printOrder();
                break;
        }
    }
    //打印点菜单
    public void printOrder(){
        // Unlike the other requests, three spaces come before the table number rather than after
        // it; the handler only toasts the reply.
        String sendstr = "DYDC " + Machine + "\r\n   " + mTable.getTableNo();
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                mWaitDialog.dismiss();
            }
        });
        mWaitDialog.show();
    }
}
