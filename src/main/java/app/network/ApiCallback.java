/*
 * Base Retrofit callback that sorts each raw JSON reply into an outcome for the screen whose
 * Activity it holds. On a response it hides progress, logs the URL and reads the body as UTF-8
 * text, then branches on the ResponseCode field. Codes 0, 2 and 3 show ResponseMsg in an error
 * dialog, 5 logs the user out, and any other code goes to the subclass. Transport failures go to
 * handleFailure and then to an error dialog. hideProgress runs first on both paths.
 */
package app.network;

import android.app.Activity;

import app.utils.AppUtils;
import com.misavio.diamonddiary.R;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;
import app.logging.AppLogger;
import okhttp3.ResponseBody;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.utils.ToastHelper;

public abstract class ApiCallback implements Callback<ResponseBody> {
    public final Activity activity;

    public ApiCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Runs before any parsing, so the progress indicator is hidden even when reading or
        // parsing throws below.
        hideProgress();
        Activity ctx = this.activity;
        AppLogger.log("URL-->> " + ctx.getClass().getSimpleName() + " " + call.request().url());
        try {
            ResponseBody responseBody = (ResponseBody) response.body();
            BufferedSource source;
            String body;
            if (responseBody != null && (source = responseBody.source()) != null) {
                Charset charset = Charset.forName("UTF-8");
                body = source.readString(charset);
            } else {
                body = null;
            }
            AppLogger.log("Success-->> " + ctx.getClass().getSimpleName() + " " + body);
            // Malformed JSON, or a reply with no ResponseCode key, throws JSONException and is
            // reported by the catch below instead of reaching a hook.
            JSONObject jsonObject = new JSONObject(body);
            // Codes are compared as text through toString, so numeric 5 and string "5" both match;
            // for example {"ResponseCode":7} falls through to handleResponseError with the raw
            // body.
            if (!Intrinsics.areEqual(jsonObject.get("ResponseCode").toString(), "0")) {
                if (!Intrinsics.areEqual(jsonObject.get("ResponseCode").toString(), "2")) {
                    if (!Intrinsics.areEqual(jsonObject.get("ResponseCode").toString(), "3")) {
                        if (Intrinsics.areEqual(jsonObject.get("ResponseCode").toString(), "5")) {
                            ToastHelper.show(ctx.getString(R.string.session_expired));
                            // For code 5 the only outcome is the logout; the subclass hook is not
                            // called.
                            AppUtils.logout(ctx);
                            return;
                        }
                        handleResponseError(call, body == null ? "" : body);
                        return;
                    }
                }
            }
            // Codes 0, 2 and 3 only show the server's message.
            String message = jsonObject.getString("ResponseMsg");
            AppUtils.showErrorDialog(ctx, message);
        } catch (IOException e) {
            // Each catch shows the exception's localized message, or the generic
            // something_went_wrong string when that message is null.
            String message = e.getLocalizedMessage();
            if (message == null) {
                message = ctx.getString(R.string.something_went_wrong);
            }
            AppUtils.showErrorDialog(ctx, message);
            e.printStackTrace();
        } catch (JSONException e) {
            String message = e.getLocalizedMessage();
            if (message == null) {
                message = ctx.getString(R.string.something_went_wrong);
            }
            AppUtils.showErrorDialog(ctx, message);
            e.printStackTrace();
        } catch (NullPointerException e) {
            String message = e.getLocalizedMessage();
            if (message == null) {
                message = ctx.getString(R.string.something_went_wrong);
            }
            AppUtils.showErrorDialog(ctx, message);
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Activity ctx = this.activity;
        try {
            hideProgress();
            AppLogger.log("URL-->> " + ctx.getClass().getSimpleName() + " " + call.request().url());
            // handleFailure runs before the dialog, so if it throws, the catch below swallows it
            // and no dialog is shown.
            handleFailure(call, t);
            AppLogger.log("Failed-->> " + ctx.getClass().getSimpleName() + " " + t.getMessage());
            AppUtils.showErrorDialog(ctx, AppUtils.formatWords(t.getLocalizedMessage()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void handleFailure(Call call, Throwable t);

    public abstract void handleResponseError(Call call, String json);

    public abstract void hideProgress();
}
