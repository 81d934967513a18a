package app.utils;

import android.app.Activity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Callback of the logout upload: the user is signed out locally whatever the server answers. */
public final class LogoutCallback implements Callback<ResponseBody> {
    public final Activity activity;

    public LogoutCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
