package diary.app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.misavio.diamonddiaryonline.AuthActivity;

/**
 * The backup instructions' buttons: kind 0 ("Let's go") goes on to the sign-in screen, where the
 * diary is kept with the user's online account; kind 1 plays the video guide (the YouTube app,
 * else the browser).
 */
public final class InstructionClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public InstructionClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, AuthActivity.class));
            activity.finish();
            return;
        }
        String id = "34K8iDHRpI4";
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id)));
        }
    }
}
