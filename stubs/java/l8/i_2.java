// Stand-in for the Firebase Remote Config SDK's setConfigSettingsAsync task body (not served here),
// under the shrunk name HomeActivity builds as i_2(remoteConfig, 1, settings) and runs through
// a7.b_2.e: kind 1 (the only one) stores the settings on the remote config.
package l8;

import java.util.concurrent.Callable;

public final class i_2 implements Callable<Void> {
    private final o8.b_2 remoteConfig;
    private final int kind;
    private final androidx.emoji2.text.x_2 settings;

    public i_2(o8.b_2 remoteConfig, int kind, androidx.emoji2.text.x_2 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind != 1) throw new IllegalStateException("unknown task kind " + kind);
        remoteConfig.configSettings = settings;
        return null;
    }
}
