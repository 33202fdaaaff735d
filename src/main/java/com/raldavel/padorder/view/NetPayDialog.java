/*
 * Displays a table's payment code as a QR image and talks to the till through SocketHelper. The
 * confirm button sends a WJZ2 checkout request, and the cancel and close buttons send a QXJZ
 * request. Both pass the same handler, so each reply is parsed on the main thread. The handler
 * hides the activity's wait dialog, then reads the state code and payload to choose between
 * closing this dialog, clearing the order's cart, or showing a red toast. handler is created in
 * onCreate, so the request methods expect the dialog to have been shown first.
 */
package com.raldavel.padorder.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.order.OrderActivity;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.socket.SocketHelper;
import com.raldavel.padorder.utils.StringUtils;

import es.dmoral.toasty.Toasty;

/**
 * Shows a table's payment QR code and sends checkout or cancel requests to the till over a socket.
 * Replies arrive on handler and decide whether the dialog closes.
 */
public class NetPayDialog extends Dialog {

    @BindView(R.id.img_net_pay_qr_code)
    ImageView imgNetPayQrCode;
    @BindView(R.id.tv_net_pay_name)
    TextView tvNetPayName;
    @BindView(R.id.ll_dialog_big_image)
    LinearLayout llDialogBigImage;
    /**
     * Request codes that start each request and are compared with characters 2 to 6 of each reply;
     * this class itself sends only WJZ2 and QXJZ, and ZJZ2 is only matched.
     */
    private String QXJZ = "QXJZ";
    private String ZJZ2 = "ZJZ2";
    private String WJZ2 = "WJZ2";
    /**
     * Created in onCreate and passed to every socket request; null before then.
     */
    private Handler handler;
    OrderActivity context;
    /**
     * Payment code shown as the QR image; requesOkmoney overwrites it with its space-padded form.
     */
    String qrCode;
    Table mTable;

    public NetPayDialog(OrderActivity context, String qrCode, Table mTable) {
        super(context);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(keylistener);
        this.context = context;
        this.qrCode = qrCode;
        this.mTable = mTable;
    }

    /**
     * Consumes the back key when its repeat count is 0, so back cannot close the dialog; with
     * setCanceledOnTouchOutside(false) as well, the handler's reply paths are what close it here.
     */
    private OnKeyListener keylistener = new OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; //默认返回 false
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.net_pay_dialog);
        ButterKnife.bind(this);

        // A missing code shows a placeholder drawable instead of encoding an empty string.
        if (StringUtils.isObjectEmpty(qrCode)) {
            imgNetPayQrCode.setImageResource(R.drawable.zwtp);
        } else {
            createQRCode(qrCode);
        }

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Reply layout read here: characters 2 to 6 hold the state code (trimmed), and
                // everything from index 12 is the payload text. An empty reply is ignored and
                // leaves the wait dialog up.
                String message = (String) msg.obj;
                if (!message.equals("")) {
                    context.mWaitDialog.dismiss();
                    String payload = message.substring(12, message.length());
                    Log.i("payload", payload);
                    if (StringUtils.isObjectNotEmpty(payload)) {
                        // A payload starting with N is shown as it is in a red toast before the
                        // state code is looked at, and the dialog stays open.
                        if (payload.substring(0, 1).equals("N")) {
                            Toasty.custom(context, payload, null, Color.parseColor("#E93035"), 500, false, true).show();
                        } else {
                            String state = message.substring(2, 7).trim();
                            // For a cancel reply, the dialog closes unless the payload contains
                            // the cancel-checkout failure text, which is shown instead.
                            if (QXJZ.equals(state)) {//取消入账
                                if(payload.contains("取消结账失败")){
                                    Toasty.custom(context, payload, null, Color.parseColor("#E93035"), 500, false, true).show();
                                }else {
                                    dismiss();
                                }
                            } else if (WJZ2.equals(state)) {
                                if (payload.contains("结账成功")) {
                                    context.clearCar();
                                    dismiss();
                                    Toasty.custom(context, "结账成功", null, Color.parseColor("#E93035"), 500, false, true).show();
                                } else {
                                    Toasty.custom(context, "结账失败", null, Color.parseColor("#E93035"), 500, false, true).show();

                                }

                            } else if (ZJZ2.equals(state)) {
                                if (payload.contains("结账成功")) {
                                    context.clearCar();
                                    dismiss();
                                    Toasty.custom(context, "结账成功", null, Color.parseColor("#E93035"), 500, false, true).show();
                                } else {
                                    Toasty.custom(context, "结账失败", null, Color.parseColor("#E93035"), 500, false, true).show();

                                }
                            }
                        }
                    }
                }
            }
        };

    }

    /**
     * 生成二维码
     *
     * @param code
     */
    private void createQRCode(String code) {

        // Encodes the bitmap off the main thread at 150 dp converted to pixels; onPostExecute runs
        // on the main thread, where the ImageView may be touched, and toasts when encoding
        // returned null.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return QRCodeEncoder.syncEncodeQRCode(
                        code,
                        BGAQRCodeUtil.dp2px(context, 150));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    imgNetPayQrCode.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(context, "生成二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Cancel and the close icon both send the cancel request and neither dismisses directly, so
     * the dialog closes only once a reply confirms the cancel.
     */
    @OnClick({R.id.tv_net_pay_cancal, R.id.tv_net_pay_ok, R.id.img_net_pay_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_net_pay_cancal:
            case R.id.img_net_pay_close:
                cancelPay();
                break;
            case R.id.tv_net_pay_ok:
                requesOkmoney(WJZ2, "", qrCode);
                break;
        }
    }


    /**
     * Builds a fixed-width request: the state code, " 001" and CRLF, the table number, three
     * spaces, the amount right-aligned in 8 characters (left out when mMoney is empty), the code
     * right-aligned in 18, then 2001001. For example, mMoney "12.5" and code "ABC" give "
     * 12.5", then 15 spaces and "ABC". Format padding never truncates, so a code longer than 18
     * characters is sent whole.
     */
    public void requesOkmoney(String state, String mMoney, String mCollect_code) {//结账
        String money = "";
        // The wait dialog is cleared either by any non-empty reply in the handler or by the error
        // callback below.
        context.mWaitDialog.show();
        if (mMoney.length() > 0) {
            money = String.format("%8s", mMoney);
        }
        // Stores the padded code back into qrCode; a later confirm pads it again, which changes
        // nothing because it is already at least 18 characters long.
        qrCode = String.format("%18s", mCollect_code);
        String sendstr = state + " 001\r\n" + mTable.getTableNo() + "   " + money + qrCode + "2001001";
        SocketHelper.getInstance().socket(sendstr, context.localIp, context.localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                context.mWaitDialog.dismiss();
            }
        });

    }

    /**
     * 点击取消 ，发送socket到电脑，通知取消
     */
    public void cancelPay() {
        context.mWaitDialog.show();
        // Cancel request: QXJZ, " 001" and CRLF, the table number, QXJZ again and four spaces; no
        // amount or code is sent. The error callback only hides the wait dialog and leaves this
        // dialog open.
        String sendstr = QXJZ + " 001\r\n" + mTable.getTableNo() + QXJZ + "    ";
        SocketHelper.getInstance().socket(sendstr, context.localIp, context.localPortInt, handler, new SocketHelper.OnErrorLisenter() {
            @Override
            public void OnErrorLisenter() {
                context.mWaitDialog.dismiss();
            }
        });
    }


}
