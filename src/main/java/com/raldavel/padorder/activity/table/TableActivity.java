/*
 * Shows tables in a five-column grid and lets the waiter open, inspect, combine, change, cancel or
 * un-pay a table by sending short text commands through SocketHelper. Every command reply comes
 * back to one Handler, which reads a 12-character header to choose a branch, and several success
 * replies call localQueryTable to reload the whole list. A reload fills mTableList, copies it into
 * mTableListNew and rebuilds the area strip. The area strip narrows mTableListNew, and the search
 * box and status spinner filter from mTableListNew into the list the grid adapter shows, so click
 * positions are read from the adapter's current list.
 */
package com.raldavel.padorder.activity.table;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavel.padorder.Contans;
import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.MyBaseAvtivity;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.adapter.GalleryAdapter;
import com.raldavel.padorder.adapter.TableAdapter;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.bean.TableType;
import com.raldavel.padorder.socket.SocketHelper;
import com.raldavel.padorder.utils.ToastUtils;
import com.raldavel.padorder.view.MoreWindow;
import com.raldavel.padorder.view.OpenTableDialog;
import com.raldavel.padorder.view.WaitDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.angmarch.views.NiceSpinner;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for grid clicks and long clicks, for area strip clicks and for the bottom
 * bar's click.
 */
public class TableActivity extends MyBaseAvtivity
        implements TableAdapter.OnItemClickListener, TableAdapter.OnItemOnLongClickListener,
        GalleryAdapter.OnGalleryItemClickListener, View.OnClickListener {

    @BindView(R.id.table_recycler_view)
    RecyclerView mTableRecyclerView;
    @BindView(R.id.tv_main_shop_name)
    TextView mTvMainShopName;
    @BindView(R.id.tv_main_waiter_name)
    TextView mTvMainWaiterName;
    @BindView(R.id.id_recyclerview_horizontal)
    RecyclerView mIdRecyclerviewHorizontal;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.nice_spinner)
    NiceSpinner mNiceSpinner;
    @BindView(R.id.et_search_table)
    EditText mEtSearchTable;
    @BindView(R.id.rl_table_bottom)
    RelativeLayout mRlTableBottom;
    private OpenTableDialog openTableDialog;

    /**
     * Area entries for the horizontal strip; index 0 is the all-areas entry and the rest are
     * distinct Class values in first-seen order, rebuilt on each table-list reply.
     */
    private List<TableType> mDatas = new ArrayList<>();

    /**
     * Status spinner labels; seleteTableType compares this text, so a label changed here must be
     * changed there too.
     */
    private List<String> mTypes = new ArrayList<>();

    TableAdapter mTableAdapter;
    private GalleryAdapter mAdapter;

    /**
     * Tables of the selected area; search and the status spinner filter from this list, and each
     * table-list reply resets it to every table.
     */
    private List<Table> mTableListNew = new ArrayList<>();
    /**
     * Every table from the last table-list reply; the grid adapter receives this same list
     * instance in onCreate.
     */
    private List<Table> mTableList = new ArrayList<>();
    /**
     * Table last tapped with state "0" or "1"; on an open-table success reply the Handler passes
     * it to OrderActivity.
     */
    private Table selectTable;
    MoreWindow mMoreWindow;

    /**
     * QXJZ starts the cancel-payment command and CT the cancel-table command; both are also
     * matched against reply headers in the Handler.
     */
    private String QXJZ = "QXJZ";
    private String CT = "CT";
    private WaitDialog mWaitDialog;
    private Handler handler;
    private TranslateAnimation myAnimation_Translate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_table);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this, "正在登录...");

        mTableRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        mTableAdapter = new TableAdapter(this, mTableList);
        mTableAdapter.setOnItemClickListener(this);
        mTableAdapter.setOnItemOnLongClickListener(this);
        mRlTableBottom.setOnClickListener(this);
        mTableRecyclerView.setAdapter(mTableAdapter);
        //设置固定大小
        mTableRecyclerView.setHasFixedSize(true);
        mTvMainWaiterName.setText(waiterNameStr);
        mTvMainShopName.setText("");
        initPullRefresh();
        mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //水平方向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        //区域分类的水平RecyclerView
        mIdRecyclerviewHorizontal.setLayoutManager(linearLayoutManager);
        mAdapter = new GalleryAdapter(this, mDatas);
        mAdapter.setOnItemClickListener(this);
        mIdRecyclerviewHorizontal.setAdapter(mAdapter);

        mTypes.add("全部状态");
        mTypes.add("空台");
        mTypes.add("开台");
        mTypes.add("待清台");
        mNiceSpinner.attachDataSource(mTypes);
        mMoreWindow = new MoreWindow(this);
        mMoreWindow.init();
        mNiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mTypes directly, and the result replaces whatever the search
                // box had filtered.
                List<Table> mListTableByType = seleteTableType(mTypes.get(position));
                mTableAdapter.setTableList(mListTableByType);
                mTableAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Created on the main thread in onCreate, so the no-argument constructor ties it to the
        // main looper and replies are handled where views may be changed.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The first 12 characters are a header naming the command and the rest is the
                // reply text; a 20-character reply gives header chars 0 to 11 and payload chars 12
                // to 19, while anything of 12 characters or fewer carries no payload and is
                // dropped.
                String mString = (String) msg.obj;
                if (mString.equals("") || mString.length() <= 12) {
                    return;
                }
                String messageData = mString.substring(12, mString.length());
                String dataName = mString.substring(0, 12);
                // Each branch tests the header by substring and the first match wins, so
                // reordering branches can change which one a header reaches.
                if (dataName.contains("KT")) {
                    Log.i("messageData", messageData);
                    // Success is recognised by the reply text containing the success phrase, not
                    // by a status code.
                    if (messageData.contains("开台成功")) {//开台成功
                        if (openTableDialog.isShowing()) {
                            openTableDialog.dismiss();
                        }
                        // The order screen receives selectTable, set in onItemClick when the
                        // open-table dialog was created.
                        Intent intent = new Intent();
                        intent.putExtra("table", selectTable);
                        intent.setClass(TableActivity.this, OrderActivity.class);
                        startActivity(intent);
                    } else {
                        Toasty.custom(TableActivity.this, messageData, null, Color.parseColor("#E93035"), 500, false, true).show();

                    }
                } else if (dataName.contains(Contans.XGTT)) {
                    // The toast is shown for success and failure alike; only success also closes
                    // the MoreWindow.
                    if (messageData.contains("成功")) {
                        dissMoreWindow();
                    }
                    Toasty.custom(TableActivity.this, messageData, null, Color.parseColor("#E93035"), 500, false, true).show();

                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else if (dataName.contains(Contans.ZZXX)) {
                    // Table-list reply: a JSON object whose "data" array holds one object per
                    // table, each field read as a string into a new Table.
                    try {
                        JSONObject jsonObject = new JSONObject(messageData);
                        JSONArray array = (JSONArray) jsonObject.get("data");

                        // All three lists are cleared before parsing, so a JSONException partway
                        // through leaves only the tables parsed so far.
                        mTableList.clear();
                        mDatas.clear();
                        //清空复制表索引
                        mTableListNew.clear();
                        // Collects each table's Class in arrival order for building the area strip
                        // below.
                        List<String> mListState = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject detail = (JSONObject) array.get(i);

                            String tableno = detail.getString("SerialNumber");
                            String tablename = detail.getString("DeskName");
                            String tabletype = detail.getString("Class");
                            String tablezz = detail.getString("Flag");
                            String tablegodnums = detail.getString("GuestNumber");
                            String tablebeizhu = detail.getString("Remarks");
                            String tableuptime = detail.getString("StartTime");
                            Table mTable = new Table();
                            mTable.setTableName(tablename);
                            mTable.setTableNo(tableno);
                            mTable.setTablePersons(tablegodnums);
                            mTable.setTableRember(tablebeizhu);
                            mTable.setTableState(tablezz);
                            mTable.setTableType(tabletype);
                            mTable.setTableTime(tableuptime);
                            mTable.setOpen(false);
                            mTableList.add(mTable);
                            mListState.add(tabletype);
                        }
                        // HashSet.add returns false for a value already seen, so each area is
                        // added once in first-seen order; Class values A, B, A give the strip
                        // all-areas, A, B.
                        Set<String> stateNotDuplicates = new HashSet<>();
                        TableType tableType = new TableType();
                        tableType.setTableTypeName("全部区域");
                        // The all-areas entry starts selected because the grid is reset to every
                        // table below.
                        tableType.setTableTypeIsSelect(true);
                        mDatas.add(tableType);
                        for (String stateName : mListState) {
                            if (stateNotDuplicates.add(stateName)) {
                                TableType tableTypeItem = new TableType();
                                tableTypeItem.setTableTypeName(stateName);
                                tableTypeItem.setTableTypeIsSelect(false);
                                mDatas.add(tableTypeItem);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs even after a parse failure; any area, search or status filter shown
                    // before is replaced by the full list.
                    mTableListNew.addAll(mTableList);
                    System.out.println("detail=" + mTableList.toString());
                    mTableAdapter.setTableList(mTableList);
                    mTableAdapter.notifyDataSetChanged();
                    mAdapter.setDatas(mDatas);
                    mAdapter.notifyDataSetChanged();
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                } else if (dataName.contains("BT") || dataName.contains("HT")) {//拼台或转台
                    if (messageData.contains("成功")) {
                        dissMoreWindow();
                        localQueryTable();
                    } else {
                        ToastUtils.showToast(TableActivity.this, messageData);
                    }
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else if (dataName.contains(QXJZ)) {
                    localQueryTable();
                    if (mWaitDialog.isShowing()) {
                        mWaitDialog.dismiss();
                    }
                } else if (dataName.contains(CT)) {
                    if (messageData.contains("成功")) {
                        dissMoreWindow();
                        localQueryTable();
                    } else {
                        ToastUtils.showToast(TableActivity.this, messageData);
                    }

                }
            }
        };
        mEtSearchTable.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters mTableListNew afresh, so the status spinner choice is not
                // combined with the search.
                List<Table> mListTableSearch = searchItem(s.toString());
                mTableAdapter.setTableList(mListTableSearch);
                mTableAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the table list each time the screen comes back to the front, such as after the
        // order or details screen closes.
        localQueryTable();

    }

    // 显示PopupWindow
    private void showMoreWindow(View parent) {
        mMoreWindow.showMoreWindow(parent, 100);
    }

    // 关闭窗口
    private void dissMoreWindow() {
        if (mMoreWindow.isShowing()) {
            mMoreWindow.dismiss();
        }
    }

    @Override
    public void onItemClick(View view) {
        // RecyclerView returns NO_POSITION (-1) for a view not bound to an item, which the check
        // below ignores.
        int childAdapterPosition = mTableRecyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition >= 0) {

            // State "0" opens the open-table dialog, "1" opens the details screen, "4" only shows
            // a warning, and "5" starts cancelPay for that table; any other state does nothing.
            if (mTableAdapter.getTableList().get(childAdapterPosition).getTableState().equals("0")) {
                selectTable = mTableAdapter.getTableList().get(childAdapterPosition);
                openTableDialog = new OpenTableDialog(TableActivity.this,
                        mTableAdapter.getTableList().get(childAdapterPosition), waiterNameStr, waiterNo);
                openTableDialog.show();
            } else if (mTableAdapter.getTableList().get(childAdapterPosition).getTableState().equals("1")) {
                selectTable = mTableAdapter.getTableList().get(childAdapterPosition);
                Intent intent = new Intent();
                intent.setClass(TableActivity.this, TableDetailsActivity.class);
                intent.putExtra("table", selectTable);
                startActivity(intent);
            } else if (mTableAdapter.getTableList().get(childAdapterPosition).getTableState().equals("4")) {
                ToastUtils.showToast(TableActivity.this, "该台待清台状态，请重试");
            } else if (mTableAdapter.getTableList().get(childAdapterPosition).getTableState().equals("5")) {
                cancelPay(mTableAdapter.getTableList().get(childAdapterPosition).getTableNo());
            }

        }

    }

    private void initPullRefresh() {//设置下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                localQueryTable();
            }
        });
    }

    public void localQueryTable() {
        // The layout is measured before setRefreshing(true) so the indicator has a size to draw at
        // even when this runs before the first layout pass, as from onResume.
        mSwipeRefreshLayout.measure(0, 0);
        mSwipeRefreshLayout.setRefreshing(true);
        // The request is the ZZXX tag, a space and Machine; the Handler's ZZXX branch stops the
        // indicator on reply, and a connection error stops it here instead.
        String sendstr = Contans.ZZXX + " " + Machine;
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 修改台台信息
     *
     * @param tableNo
     * @param tablePerson
     */
    public void updateTable(String tableNo, String tablePerson) {
        // %2s and %5s pad on the left with spaces and never cut longer values; tableNo "0005",
        // persons "4" and waiter "12" give the second line "0005    4   12".
        String finalTablePerson = String.format("%2s", tablePerson);
        String finalWaiterNo = String.format("%5s", waiterNo);
        String sendstr = Contans.XGTT + Machine + "\r\n" + tableNo + "   " + finalTablePerson + finalWaiterNo;
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                OnError();
            }
        });
    }

    /**
     * 开台信息
     *
     * @param tableNo
     * @param tablePerson
     * @param waiterNo
     */
    public void openTable(String tableNo, String tablePerson, String waiterNo) {
        String finalTablePerson = String.format("%2s", tablePerson);
        String finalWaiterNo = String.format("%5s", waiterNo);
        // Same padding as updateTable but with single-space separators, so the same values give
        // "0005  4    12"; the reply goes to the Handler's KT branch.
        String sendstr = Contans.KT + Machine + "\r\n" + tableNo + " " + finalTablePerson + " " + finalWaiterNo;
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                OnError();
            }
        });
    }

    /**
     * @param state     指令（BT 或 HT）
     * @param tableno   当前台台信息
     * @param newTableNo 目标台号
     */
    public void combineTable(String state, String tableno, String newTableNo) {
        // The indicator shown here is stopped by the Handler's BT/HT branch when the reply
        // arrives.
        mSwipeRefreshLayout.measure(0, 0);
        mSwipeRefreshLayout.setRefreshing(true);
        String newTable = "";
        // newTableNo must be digits or parseInt throws NumberFormatException; it is zero-padded to
        // four digits, "7" becoming "0007", longer numbers stay whole, and an empty value sends no
        // target number.
        if (newTableNo.length() > 0) {
            int tableNumber = Integer.parseInt(newTableNo);
            newTable = String.format("%04d", tableNumber);
        }

        String sendstr = state + "   " + Machine + "\r\n" + tableno + "    " + newTable + "   ";
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                OnError();
            }
        });
    }

    /**
     * 取消台台信息
     *
     * @param tableno
     */
    public void cancelTable(String tableno) {
        // tableno is sent as given, without padding; the reply is handled by the Handler's CT
        // branch.
        String sendstr = CT + "   " + Machine + "\r\n" + tableno;
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                OnError();
            }
        });

    }


    @Override
    public void onGalleryItemClicke(View parent) {
        // Rebuilds mTableListNew for the tapped area; the label of the index-0 entry copies every
        // table, any other label keeps only tables whose Class equals it.
        int childAdapterPosition = mIdRecyclerviewHorizontal.getChildAdapterPosition(parent);
        String tableType = mDatas.get(childAdapterPosition).getTableTypeName();
        mTableListNew.clear();
        if (tableType.equals("全部区域")) {
            mTableListNew.addAll(mTableList);

        } else {
            for (int i = 0; i < mTableList.size(); i++) {
                if (mTableList.get(i).getTableType().equals(tableType)) {
                    mTableListNew.add(mTableList.get(i));
                }
            }
        }
        Log.i("mTableListNew", mTableListNew.toString());
        // The area choice replaces any search or status filter; those apply again only when the
        // search text or spinner selection next changes.
        mTableAdapter.setTableList(mTableListNew);
        mTableAdapter.notifyDataSetChanged();
    }

    /**
     * 取消结账
     * @param tableno
     */
    public void cancelPay(String tableno) {
        // The wait dialog stays up until the QXJZ reply reaches the Handler or the connection
        // fails.
        mWaitDialog.show();
        // Sent as two lines: the QXJZ tag with " 001", then the table number followed by the tag
        // again and four spaces.
        String sendstr = QXJZ+" 001\r\n"+tableno+QXJZ+"    ";
        SocketHelper.getInstance().socket(sendstr, localIp, localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                mWaitDialog.dismiss();

            }
        });
    }

    /**
     * Matches the text as a substring of the table name or number within the current area; "01"
     * matches number "0012" and name "A01". An empty string returns mTableListNew itself rather
     * than a copy, so the adapter then shares that list.
     */
    public List<Table> searchItem(String name) {
        List<Table> mTableLisSearch = new ArrayList<>();
        if (name.length() == 0) {
            mTableLisSearch = mTableListNew;
        } else {
            for (int i = 0; i < mTableListNew.size(); i++) {
                int indexName = mTableListNew.get(i).getTableName().toString().indexOf(name);
                int indexNo = mTableListNew.get(i).getTableNo().toString().indexOf(name);
                if (indexName != -1 || indexNo != -1) {
                    mTableLisSearch.add(mTableListNew.get(i));
                }
            }
        }
        return mTableLisSearch;
    }

    /**
     * Maps a spinner label to a state code: empty-table to 0, opened to 1, the reserved label to
     * 2, awaiting-clearing to 4; the all-states label or any other text returns mTableListNew
     * itself.
     */
    public List<Table> seleteTableType(String name) {
        List<Table> mTableLisSearch = new ArrayList<>();
        if (name.equals("全部状态")) {
            return mTableListNew;
        } else if (name.equals("空台")) {
            return getTableList(mTableLisSearch, 0);
        } else if (name.equals("开台")) {
            return getTableList(mTableLisSearch, 1);
        } else if (name.equals("已预约")) {
            return getTableList(mTableLisSearch, 2);
        } else if (name.equals("待清台")) {
            return getTableList(mTableLisSearch, 4);
        }
        return mTableListNew;
    }

    /**
     * Appends to the given list each table in mTableListNew whose state parses to type; a state
     * that is not a number makes parseInt throw.
     */
    private List<Table> getTableList(List<Table> mTableLisSearch, int type) {
        for (int i = 0; i < mTableListNew.size(); i++) {
            if (Integer.parseInt(mTableListNew.get(i).getTableState()) == type) {
                mTableLisSearch.add(mTableListNew.get(i));
            }
        }
        return mTableLisSearch;
    }

    @Override
    public void onOnLongItemClick(View view) {
        // Only an opened table (state "1") opens the MoreWindow, which is handed that table first.
        int childAdapterPosition = mTableRecyclerView.getChildAdapterPosition(view);
        if (childAdapterPosition >= 0) {
            if (mTableAdapter.getTableList().get(childAdapterPosition).getTableState().equals("1")) {
                mMoreWindow.setTable(mTableAdapter.getTableList().get(childAdapterPosition));
                showMoreWindow(view);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_table_bottom:
                // Slides the bottom bar down by its own height (Y from 0 to 1.0 of itself) over
                // 500 ms with ease-in and ease-out, after which it is left invisible.
                myAnimation_Translate = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                        0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                        1.0f
                );
                myAnimation_Translate.setDuration(500);

                myAnimation_Translate.setInterpolator(AnimationUtils.loadInterpolator(TableActivity.this,
                        android.R.anim.accelerate_decelerate_interpolator));

                mRlTableBottom.startAnimation(myAnimation_Translate);

                mRlTableBottom.setVisibility(View.INVISIBLE);

                break;
            default:
                break;
        }
    }

    /**
     * Called on the socket thread, so the toast is shown on the main thread.
     */
    private void OnError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(TableActivity.this, "没有连接服务器");
                mWaitDialog.dismiss();
            }
        });
    }

    //两次点击返回键才退出
    private long startTime = 0;
    /**
     * The first back press shows a hint and starts a 1500 ms window, and a second press inside it
     * finishes the activity; with startTime at 0 the first press always hints, a press 1000 ms
     * later exits, one 2000 ms later hints again and restarts the window. Back presses are always
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - startTime) > 1500) {
                Toast.makeText(this, "再按一次退出软件", Toast.LENGTH_SHORT).show();
                startTime = System.currentTimeMillis();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
