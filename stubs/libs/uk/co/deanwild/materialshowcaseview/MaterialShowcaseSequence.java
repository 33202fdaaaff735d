// Stand-in for the MaterialShowcaseView library's MaterialShowcaseSequence: a first-run guide that
// shows its items one after another, each as a dimming overlay over the activity with the item's
// text and a dismiss button just below its target view. The whole sequence is shown once per
// install for its id (remembered in SharedPreferences when the last item is dismissed); each item
// waits the config's delay before it appears.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    private static final String PREFS_NAME = "material_showcaseview_prefs";

    private final Activity mActivity;
    private final String mId;
    private final List<Item> mItems = new ArrayList<>();
    private ShowcaseConfig mConfig = new ShowcaseConfig();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        mActivity = activity;
        mId = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        mConfig = config;
    }

    public void addSequenceItem(View target, String content, String dismissText) {
        mItems.add(new Item(target, content, dismissText));
    }

    public void start() {
        if (prefs().getBoolean("status_" + mId, false)) {
            return;
        }
        showItem(0);
    }

    private SharedPreferences prefs() {
        return mActivity.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
    }

    private void showItem(final int index) {
        if (index >= mItems.size()) {
            // Only a finished run is stored, so a sequence cut short restarts at its first item;
            // the library stores the position reached and resumes there.
            prefs().edit().putBoolean("status_" + mId, true).apply();
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing()) {
                    return;
                }
                showOverlay(mItems.get(index), index);
            }
        }, mConfig.getDelay());
    }

    private void showOverlay(Item item, final int index) {
        float density = mActivity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        final ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();

        // The dim covers the target too; the library cuts a shape around the target so it shows
        // through.
        final FrameLayout overlay = new FrameLayout(mActivity);
        overlay.setBackgroundColor(Color.parseColor("#B3000000"));
        overlay.setClickable(true);

        LinearLayout box = new LinearLayout(mActivity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(Color.parseColor("#303F9F"));

        TextView content = new TextView(mActivity);
        content.setText(item.content);
        content.setTextColor(Color.WHITE);
        content.setTextSize(18);
        box.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button dismiss = new Button(mActivity);
        dismiss.setText(item.dismissText);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END;
        lp.topMargin = pad / 2;
        box.addView(dismiss, lp);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(overlay);
                showItem(index + 1);
            }
        });

        // The box sits just below its target, in the activity's own window.
        int[] xy = new int[2];
        item.target.getLocationInWindow(xy);
        FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        boxParams.leftMargin = xy[0];
        boxParams.topMargin = xy[1] + item.target.getHeight();
        overlay.addView(box, boxParams);

        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static class Item {
        final View target;
        final String content;
        final String dismissText;

        Item(View target, String content, String dismissText) {
            this.target = target;
            this.content = content;
            this.dismissText = dismissText;
        }
    }
}
