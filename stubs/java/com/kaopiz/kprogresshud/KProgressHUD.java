// Stand-in for the KProgressHUD library's KProgressHUD (not served here): the real-named type
// PurchasePlansDialog.kt holds AppUtils.progressHud as. The HUD itself is its shrunk subclass f_2,
// which is what AppUtils creates; nothing calls a member on this type.
package com.kaopiz.kprogresshud;

public abstract class KProgressHUD {
}
