/*
 * Shows a keypad dialog that collects a target table number and passes it, with the current
 * table's number and a mode code, to TableActivity.combineTable. The constructor fills the key
 * labels "1" to "12". onCreate binds the views, shows the current number, attaches the keypad in a
 * grid and picks the title from the mode. Each keypad tap in onItemClick edits the target-number
 * text. The OK branch of onClick reads that text back, calls combineTable if it is non-empty or
 * shows a toast if not, and then closes the dialog.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.table.TableActivity;
import com.raldavel.padorder.adapter.KeyBoardAdapter;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.utils.StringUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ChangeTableDialog extends Dialog implements View.OnClickListener, KeyBoardAdapter.OnItemClickListener {

    @BindView(R.id.tv_change_table_no_now)
    TextView mTvChangeTableNoNow;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.tv_change_table_no_last)
    TextView mTvChangeTableNoLast;
    @BindView(R.id.ry_keyboard)
    RecyclerView mRyKeyboard;
    @BindView(R.id.tv_change_table_cancal)
    TextView mTvChangeTableCancal;
    @BindView(R.id.tv_change_table_ok)
    TextView mTvChangeTableOk;
    @BindView(R.id.tv_change_table_name)
    TextView mTvChangeTableName;
    private TableActivity mTableActivity;
    KeyBoardAdapter mKeyBoardAdapter;
    private Table table;
    /**
     * Mode string. Exactly "BT" gives one title and passes "BT" to combineTable; any other
     * non-null value gives the other title and passes "HT". A null value throws in onCreate.
     */
    private String mState;

    /**
     * Key labels passed to KeyBoardAdapter. Three labels are not digits: "10" types a 0, "11"
     * deletes the last character and "12" clears the entry.
     */
    List<String> keyBoards = new ArrayList<>();

    public ChangeTableDialog(@NonNull TableActivity context,Table table,String state) {
        super(context);
        // Tapping outside the dialog does nothing, so only cancel, OK or the back key closes it.
        setCanceledOnTouchOutside(false);
        mTableActivity = context;
        this.table = table;
        mState = state;
        // The addition runs before the string concatenation, so i=0 gives "1" and i=11 gives "12",
        // not "01" or "111".
        for(int i = 0; i<12;i++){
            keyBoards.add(i+1+"");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView; calling this
        // later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.table_change_dialog);
        // Binding has to follow setContentView because views are looked up in the window's decor
        // view. Before this call every @BindView field is null.
        ButterKnife.bind(this);
        mTvChangeTableNoNow.setText(table.getTableNo());
        mTvChangeTableCancal.setOnClickListener(this);
        mTvChangeTableOk.setOnClickListener(this);
        mKeyBoardAdapter = new KeyBoardAdapter(mTableActivity,keyBoards);
        mKeyBoardAdapter.setOnItemClickListener(this);
        // Six columns lay the twelve keys out as two rows of six.
        mRyKeyboard.setLayoutManager(new GridLayoutManager(mTableActivity,6));
        mRyKeyboard.setAdapter(mKeyBoardAdapter);

        if(mState.equals("BT")){
            mTvChangeTableName.setText("并台操作");
        }else{
            mTvChangeTableName.setText("换台操作");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_change_table_cancal:
                dismiss();
                break;
            case R.id.tv_change_table_ok:
                // An empty target shows a tinted toast instead of calling combineTable. The
                // dismiss below still runs, so the user has to reopen the dialog to try again.
                if(StringUtils.isObjectNotEmpty(mTvChangeTableNoLast.getText().toString())) {
                    if(mState.equals("BT")){
                        // The target is only checked for being non-empty, so it may equal the
                        // current table number; combineTable receives it exactly as typed.
                        mTableActivity.combineTable("BT",table.getTableNo(), mTvChangeTableNoLast.getText().toString());
                    }else{
                        mTableActivity.combineTable("HT",table.getTableNo(), mTvChangeTableNoLast.getText().toString());
                    }
                }else{
                    Toasty.custom(mTableActivity,"目标台号不能为空，请重试！",null,Color.parseColor("#E93035"),500,false,true).show();
                }
                dismiss();
                break;
            default:break;

        }

    }

    @Override
    public void onItemClick(View view) {
        // getChildAdapterPosition returns -1 (NO_POSITION) for a view no longer bound to an item,
        // and such taps are ignored.
        int childAdapterPosition = mRyKeyboard.getChildAdapterPosition(view);
        if(childAdapterPosition>=0){
            if(keyBoards.get(childAdapterPosition).equals("11")){
                // Delete key: "123" becomes "12". On empty text the else branch sets "" again,
                // which is a no-op.
                if (mTvChangeTableNoLast.getText().toString().length() > 0)
                    mTvChangeTableNoLast.setText(mTvChangeTableNoLast.getText().toString().substring(0, mTvChangeTableNoLast.getText().toString().length() - 1));
                else
                    mTvChangeTableNoLast.setText("");
            }else if(keyBoards.get(childAdapterPosition).equals("12")){
                mTvChangeTableNoLast.setText("");
            }else{
                // Appending is allowed while the length is 0 to 3, so at most four digits are
                // kept. After "1234", further digit taps are ignored, but delete and clear still
                // work.
                if(mTvChangeTableNoLast.getText().toString().length() <= 3){
                    if(keyBoards.get(childAdapterPosition).equals("10")){
                        // Label "10" appends "0", so the keypad covers the digits 1 to 9 and 0.
                        mTvChangeTableNoLast.setText(mTvChangeTableNoLast.getText().toString() + "0");
                    }else{
                        mTvChangeTableNoLast.setText(mTvChangeTableNoLast.getText().toString() + keyBoards.get(childAdapterPosition));
                    }
                }
            }
        }
    }
}
