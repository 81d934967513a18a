// Stand-in for the KProgressHUD library's KProgressHUD (not served here), as AppUtils uses it:
// KProgressHUD(context), setStyle(Style.SPIN_INDETERMINATE), and the fields its written-out setters
// reach: mProgressDialog = the Dialog that is shown and dismissed, mDimAmount, mContext,
// mAnimateSpeed. A plain android.app.Dialog with a spinning ProgressBar; the dim amount is applied
// when it shows, the animation speed is only kept (a ProgressBar spins at its own pace).
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    public final Dialog mProgressDialog;
    public float mDimAmount;
    public Context mContext;
    public int mAnimateSpeed = 1;

    public KProgressHUD(Context context) {
        mContext = context;
        mProgressDialog = new Dialog(context);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setOnShowListener(dialog -> {
            Window window = mProgressDialog.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(mDimAmount);
            }
        });
    }

    public KProgressHUD setStyle(Style style) {
        mProgressDialog.setContentView(new ProgressBar(mContext));
        return this;
    }
}
