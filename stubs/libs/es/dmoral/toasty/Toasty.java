// Stand-in for the Toasty library's custom toast: a Toast whose text (white) sits on a rounded
// background of the given colour, with the icon on its left when one is given and wanted.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(16);
        int pad = (int) (12 * density);
        text.setPadding(pad * 2, pad, pad * 2, pad);
        if (withIcon && icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            text.setCompoundDrawables(icon, null, null, null);
            text.setCompoundDrawablePadding(pad);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(shouldTint ? tintColor : Color.DKGRAY);
        background.setCornerRadius(24 * density);
        text.setBackground(background);

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }
}
