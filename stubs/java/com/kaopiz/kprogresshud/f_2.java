// Stand-in for the KProgressHUD library's HUD (not served here), under the shrunk name AppUtils
// uses: f_2(context) = KProgressHUD.create, a() = setStyle(SPIN_INDETERMINATE), field a = the
// Dialog that is shown and dismissed, b = dim amount, e = context, f = animation speed. A plain
// android.app.Dialog with a spinning ProgressBar; the dim amount is applied when it shows, the
// animation speed is only kept (a ProgressBar spins at its own pace).
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class f_2 extends KProgressHUD {
    public final Dialog a;
    public float b;
    public Context e;
    public int f = 1;

    public f_2(Context context) {
        e = context;
        a = new Dialog(context);
        a.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a.setOnShowListener(dialog -> {
            Window window = a.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(b);
            }
        });
    }

    public f_2 a() {
        a.setContentView(new ProgressBar(e));
        return this;
    }
}
