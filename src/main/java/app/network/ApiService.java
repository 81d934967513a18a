/*
 * Retrofit endpoint declarations for the app's backend. Each method is a POST to a path relative
 * to the Retrofit base URL, sends its HashMap as the request body with a Content-Type:
 * application/json header, and gets the reply back as an unparsed ResponseBody. Most methods
 * return a Call<ResponseBody>, which matches ApiCallback's Callback<ResponseBody> type, so the
 * call can be enqueued with an ApiCallback subclass. login, createUser and forgotPass instead take
 * a trailing Continuation and return Object, the shape Retrofit handles as a Kotlin suspend
 * function, so they are awaited from a coroutine rather than enqueued.
 */
package app.network;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * The header is declared on each method separately, so a new endpoint must repeat it to send
     * the same content type.
     */
    @Headers({"Content-Type: application/json"})
    @POST("addDiamonds")
    Call<ResponseBody> addDiamonds(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("addWithdrawal")
    Call<ResponseBody> addWithdrawal(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("completeUPIOrder")
    Call<ResponseBody> completeUPIOrder(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("confirmOrder")
    Call<ResponseBody> confirmOrder(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("createMember")
    Call<ResponseBody> createMember(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("createOrder")
    Call<ResponseBody> createOrder(@Body HashMap<String, Object> body);

    /**
     * The Continuation receives the ResponseBody when the request completes; a failure is raised
     * as an exception in the calling coroutine instead of reaching an ApiCallback.
     */
    @Headers({"Content-Type: application/json"})
    @POST("createUser")
    Object createUser(@Body HashMap<String, Object> body, Continuation<? super ResponseBody> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("deleteDiamondsTrans")
    Call<ResponseBody> deleteDiamondsTrans(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("deleteMember")
    Call<ResponseBody> deleteMember(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("exportMonthlyReport")
    Call<ResponseBody> exportMonthlyReport(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("forgotPass")
    Object forgotPass(@Body HashMap<String, Object> body, Continuation<? super ResponseBody> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("getTotalEarningsAndWithdrawal")
    Call<ResponseBody> getTotalEarningsAndWithdrawal(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("login")
    Object login(@Body HashMap<String, Object> body, Continuation<? super ResponseBody> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("readDiamondsTrans")
    Call<ResponseBody> readDiamondsTrans(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("readMembers")
    Call<ResponseBody> readMembers(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("readMonthlyReport")
    Call<ResponseBody> readMonthlyReport(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("resetData")
    Call<ResponseBody> resetData(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("savePrices")
    Call<ResponseBody> savePrices(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("updateDiamonds")
    Call<ResponseBody> updateDiamonds(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("updateMember")
    Call<ResponseBody> updateMember(@Body HashMap<String, Object> body);

    /**
     * Like the other Call methods, this one sends nothing until the returned Call is executed or
     * enqueued.
     */
    @Headers({"Content-Type: application/json"})
    @POST("updatePlayerIdAndPushToken")
    Call<ResponseBody> updatePlayerIdAndPushToken(@Body HashMap<String, Object> body);

    @Headers({"Content-Type: application/json"})
    @POST("updateWithdrawal")
    Call<ResponseBody> updateWithdrawal(@Body HashMap<String, Object> body);
}
