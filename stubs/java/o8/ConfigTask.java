// Stand-in for the Task that Firebase Remote Config's fetchAndActivate() returns (o8.b_2.a()), with
// the shrunk l(listener) = addOnCompleteListener HomeActivity calls. It wraps a real Play services
// Task<Boolean>, so the listener runs on the main looper.
package o8;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ConfigTask {
    public final Task<Boolean> task;

    ConfigTask(Task<Boolean> task) {
        this.task = task;
    }

    public Task<Boolean> l(OnCompleteListener<Boolean> listener) {
        return task.addOnCompleteListener(listener);
    }
}
