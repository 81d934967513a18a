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

/**
 * Sends the delete-member request for one member and hands the result to MemberDeleteCallback with
 * the row position captured here.
 */
public final class MemberRequestLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final MemberAdapter adapter;
    public final Member item;
    public final int position;

    public MemberRequestLambda(MemberAdapter memberAdapter, Member member, int i) {
        super(1);
        this.adapter = memberAdapter;
        this.item = member;
        this.position = i;
    }

    @Override
    public final Unit invoke(Object obj) {
        MemberAdapter memberAdapter = this.adapter;

        HashMap<String, Object> createParams = new HashMap<>();
        createParams.put("uid", this.item.getUid());
        createParams.put("mid", this.item.getMid());
        HomeActivity activity = memberAdapter.activity;
        String string = AppUtils.getAccessToken(activity);
        // The request carries uid, mid and the stored access token.
        createParams.put("access_token", string);

        Call del_member = ApiClient.getService(activity).deleteMember(createParams);
        ApiCallback managedCallback = new MemberDeleteCallback(memberAdapter, position, activity);
        del_member.enqueue(managedCallback);

        return Unit.INSTANCE;
    }
}
