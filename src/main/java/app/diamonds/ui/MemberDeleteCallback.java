/*
 * Handles the deleteMember API response for the member at a stored list position. The JSON passed
 * to handleResponseError is parsed as BasicStringRes, and only the response code "1" goes on. In
 * that case the callback shows a toast, removes that index from the view model's members list, and
 * sets the list again so observers redraw. If a listener is registered, it is called with 3 and
 * then cleared. Request failures are only logged, and exceptions while parsing or updating show an
 * error dialog.
 */
package app.diamonds.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import app.helpers.ResultRegistry;
import app.utils.ToastHelper;
import app.listeners.ResultListener;
import app.logging.AppLogger;
import app.network.ApiCallback;
import app.utils.AppUtils;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.HomeActivity;
import com.misavio.diamonddiaryonline.model.BasicStringRes;

import java.lang.ref.Reference;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MemberDeleteCallback extends ApiCallback {
    public final MemberAdapter adapter;
    /**
     * The index captured when the delete was set up; removal is by this index, so it relies on the
     * list not having shifted since then.
     */
    public final int position;

    public MemberDeleteCallback(MemberAdapter memberAdapter, int position, HomeActivity homeActivity) {
        super(homeActivity);
        this.adapter = memberAdapter;
        this.position = position;
    }

    @Override // app.network.ApiCallback
    public final void handleFailure(Call call, Throwable t) {
        AppLogger.log(t, AppUtils.formatWords(t.getLocalizedMessage()));
    }

    @Override // app.network.ApiCallback
    public final void hideProgress() {
        AppUtils.dismissLoading();
    }

    @Override // app.network.ApiCallback
    public final void handleResponseError(Call call, String json) {

        try {
            // Any code other than "1" returns quietly, with no toast and no change to the list.
            if (!Intrinsics.areEqual(((BasicStringRes) AppUtils.fromJson(BasicStringRes.class, json)).getResponseCode(), "1")) {
               return;
            }

            Context context = this.adapter.activity;
            try {
                HomeActivity homeActivity = adapter.activity;
                ToastHelper.show(context.getString(R.string.member_deleted));
                ArrayList members = (ArrayList) homeActivity.getHomeViewModel().members.getValue();
                if (members != null) {
                    // ArrayList.remove(int) removes by index; an index past the end throws
                    // IndexOutOfBoundsException, which the catch below turns into an error dialog.
                    members.remove(this.position);
                }
                // Setting the same value again notifies the observers
                MutableLiveData membersData = homeActivity.getHomeViewModel().members;
                membersData.setValue(membersData.getValue());
                Reference listenerRef = ResultRegistry.listenerRef;
                if (listenerRef != null && listenerRef.get() != null) {
                    ((ResultListener) ResultRegistry.listenerRef.get()).onResult(3);
                    // Clearing the reference after the call makes the registered listener fire at
                    // most once.
                    ResultRegistry.listenerRef = null;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                AppUtils.showErrorDialog(adapter.activity, AppUtils.formatWords(e.getLocalizedMessage()));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            AppUtils.showErrorDialog(adapter.activity, AppUtils.formatWords(e2.getLocalizedMessage()));
        }
    }
}
