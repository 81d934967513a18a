/*
 * A one-argument Kotlin function that starts a member delete request when invoked. The argument is
 * not used. The request sends the member's uid and mid together with the access token taken from
 * the activity. It is enqueued so it runs asynchronously, and its result goes to a
 * MemberDeleteCallback that carries the same adapter and list position. invoke returns Unit right
 * away, before the response arrives.
 */
package app.diamonds.ui;

import com.misavio.diamonddiaryonline.HomeActivity;
import com.misavio.diamonddiaryonline.model.Member;

import retrofit2.Call;
import app.network.ApiClient;
import app.network.ApiCallback;
import app.utils.AppUtils;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class MemberRequestLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MemberAdapter adapter;
    public final Member item;
    public final int position;

    public MemberRequestLambda(MemberAdapter memberAdapter, Member member, int position) {
        // The argument 1 is the function's arity, matching Function1.
        super(1);
        this.adapter = memberAdapter;
        this.item = member;
        this.position = position;
    }

    @Override
    public final Unit invoke(Object dialog) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", this.item.getUid());
        params.put("mid", this.item.getMid());
        HomeActivity activity = this.adapter.activity;
        String accessToken = AppUtils.getAccessToken(activity);
        params.put("access_token", accessToken);

        Call call = ApiClient.getService(activity).deleteMember(params);
        ApiCallback managedCallback = new MemberDeleteCallback(this.adapter, position, activity);
        call.enqueue(managedCallback);

        return Unit.INSTANCE;
    }
}
