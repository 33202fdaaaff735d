// Stand-in for the NiceSpinner library's drop-down: a text view showing the chosen entry of the
// list given to attachDataSource; a click opens a list of all entries, and picking one shows it and
// reports its index to the OnItemSelectedListener.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {

    private final List<String> mItems = new ArrayList<>();
    private int mSelectedIndex;
    private AdapterView.OnItemSelectedListener mListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public <T> void attachDataSource(List<T> list) {
        mItems.clear();
        for (T item : list) {
            mItems.add(String.valueOf(item));
        }
        mSelectedIndex = 0;
        setText(mItems.isEmpty() ? "" : mItems.get(0) + "  ▾");
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }

    private void showList() {
        if (mItems.isEmpty()) {
            return;
        }
        // Shown as a dialog with the current entry checked; the library drops a popup list below
        // the view, leaving the selected entry out.
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(mItems.toArray(new String[0]), mSelectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mSelectedIndex = which;
                        setText(mItems.get(which) + "  ▾");
                        if (mListener != null) {
                            // Parent is null here; the library passes its popup list.
                            mListener.onItemSelected(null, NiceSpinner.this, which, which);
                        }
                    }
                })
                .show();
    }
}
