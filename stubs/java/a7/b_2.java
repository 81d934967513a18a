// Stand-in for the Tasks.call(executor, callable) helper the Firebase SDK uses (not served here),
// under the shrunk name HomeActivity calls: e(executor, callable) runs the callable on the executor
// as a real Play services Task.
package a7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class b_2 {
    private b_2() {
    }

    public static <T> Task<T> e(Executor executor, Callable<T> callable) {
        return Tasks.call(executor, callable);
    }
}
