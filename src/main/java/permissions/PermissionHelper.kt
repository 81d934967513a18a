package permissions

import androidx.fragment.app.FragmentActivity
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * Asks for runtime permissions and runs [requiresPermission] once they are granted (through the
 * permissions-dispatcher requester); [request] starts it.
 */
class PermissionHelper(
    permissions: Array<String>,
    activity: FragmentActivity,
    onShowRationale: ((PermissionRequest) -> Any?)?,
    onPermissionDenied: (() -> Any?)?,
    requiresPermission: () -> Any?,
    onNeverAskAgain: (() -> Any?)?
) {
    // The ktx requester keeps only a weak reference to its never-ask-again callback (the others
    // it holds itself), so without this one the callback could be collected before it is called.
    private val neverAskAgain: (() -> Unit)? = onNeverAskAgain?.let { never -> { never() } }

    private val requester: PermissionsRequester = activity.constructPermissionsRequest(
        *permissions,
        onShowRationale = onShowRationale?.let { show -> { request -> show(request) } },
        onPermissionDenied = onPermissionDenied?.let { denied -> { denied() } },
        onNeverAskAgain = neverAskAgain,
        requiresPermission = { requiresPermission() }
    )

    fun request() {
        requester.launch()
    }
}
