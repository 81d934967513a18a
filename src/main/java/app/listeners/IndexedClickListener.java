package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.misavio.diamonddiary.R;
import com.misavio.diamonddiaryonline.MyApplication;
import com.misavio.diamonddiaryonline.fragments.MembersListFragment;
import com.misavio.diamonddiaryonline.model.Member;

import app.diamonds.ui.MemberAdapter;
import app.utils.AppUtils;
import navigation.NavigationUtils;

/**
 * Tapping an enabled member card (kind 3): the member becomes the list's selected member and its
 * options screen opens, after the interstitial when one is loaded for a non-pro user (the list's
 * onDismissed then navigates).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final MemberAdapter adapter;
    public final int kind;
    public final Member member;

    public IndexedClickListener(MemberAdapter adapter, int kind, Member member) {
        this.adapter = adapter;
        this.kind = kind;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        MembersListFragment fragment = adapter.membersListHolder.fragment;
        fragment.setSelectedMember(member);
        InterstitialAd interstitial = MyApplication.interstitialAd;
        boolean isProUser = AppUtils.getBooleanPref(fragment.mContext, "isProUser", false);
        if (!isProUser && interstitial != null && interstitial.isAdLoaded() && !interstitial.isAdInvalidated()) {
            MyApplication.adDismissListener = fragment;
            interstitial.show();
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("member", member);
        NavigationUtils.findNavController(fragment).navigate(R.id.action_membersListFragment_to_mainOptionsFragment, args, null);
    }
}
