/*
 * Shows a food's name and image in a dialog whose content panel is sized from the screen: four
 * fifths of the width and seven eighths of the height. A food with no image gets a placeholder
 * drawable; otherwise ImageLoader loads it by its image string. The dialog closes on a tap outside
 * or on the close icon.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raldavel.padorder.R;
import com.raldavel.padorder.db.dbmodel.Food;
import com.raldavel.padorder.utils.StringUtils;

public class FoodBigImageDialog extends Dialog {
    @BindView(R.id.img_food_big_image)
    ImageView imgFoodBigImage;
    @BindView(R.id.tv_food_big_image_name)
    TextView tvFoodBigImageName;
    @BindView(R.id.ll_dialog_big_image)
    LinearLayout llDialogBigImage;
    Context context;
    Food food;


    public FoodBigImageDialog(@NonNull Context context, Food food) {
        super(context);
        // A tap outside the dialog closes it.
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.food = food;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.big_food_image_dialog);
        // Must follow setContentView; this also wires the close icon's click to onViewClicked.
        ButterKnife.bind(this);
        // 获取屏幕宽、高用
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        tvFoodBigImageName.setText(food.getFoodName());
        // Example: a 1280×800 screen gives 1024 px by 700 px. Integer division truncates, so an
        // odd width such as 1001 gives 800.
        int mWidth = dm.widthPixels*4/5;
        int mHeight = dm.heightPixels*7/8;

        // The size goes to the panel's layout params, not the window, so the window wraps around
        // it.
        ViewGroup.LayoutParams lp2 =  llDialogBigImage.getLayoutParams();
        lp2.width = mWidth;
        lp2.height = mHeight;
        llDialogBigImage.setLayoutParams(lp2);

        // An empty image string shows the placeholder without calling ImageLoader.
        if (StringUtils.isObjectEmpty(food.getFoodImage())) {
            imgFoodBigImage.setImageResource(R.drawable.zwtp);
        } else {
            ImageLoader.getInstance().displayImage(food.getFoodImage(), imgFoodBigImage);
        }

    }

    @OnClick({R.id.img_big_iamge_dialog_close})
    public void onViewClicked(View view) {
        // Only the close icon is bound to this handler, so any other id does nothing.
        switch (view.getId()) {
            case R.id.img_big_iamge_dialog_close:
                dismiss();
                break;
        }
    }
}
