/*
 * Runs one of many actions, picked by an integer selector, against an untyped target and payload,
 * so one Runnable type can be posted to any executor or handler. The task selectors pass a
 * finished task to registered listeners or continuations and complete a result task. Other
 * selectors set up an upload service, set a measurement event interceptor, drive asset-pack
 * extraction, deliver a broadcast, and update web-view, auto-fill and OTP screens. Each case casts
 * target and payload to the types it expects, so a caller must pair each selector with matching
 * objects or the cast fails at run time.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import app.assist.AssistController;
import app.autofill.AutoFillerHelper;
import app.callbacks.CompletionCallback;
import app.callbacks.CompletionRegistration;
import app.callbacks.ErrorCallback;
import app.callbacks.ResultCallback;
import app.clock.WallClock;
import app.continuations.ContinuationHandle;
import app.coroutines.ContinuationUtils;
import app.dispatch.LockedOperation;
import app.executors.InlineExecutor;
import app.extraction.ChunkExtractionTask;
import app.extraction.ExtractionCoordinator;
import app.extraction.ExtractionException;
import app.extraction.ExtractionTask;
import app.extraction.ExtractorLoop;
import app.extraction.PackCleanupHandler;
import app.extraction.PackCleanupTask;
import app.extraction.PackCompletionHandler;
import app.extraction.PackCompletionTask;
import app.extraction.PendingBroadcast;
import app.extraction.SessionCallback;
import app.extraction.SliceMergeTask;
import app.extraction.SlicePatchTask;
import app.extraction.SliceVerificationTask;
import app.extraction.StateLock;
import app.logging.Logger;
import app.otp.AnalyticsLogger;
import app.otp.JsResultCallback;
import app.otp.OtpHelper;
import app.otp.OtpState;
import app.paytm.net.AssistManager;
import app.paytm.net.FontResourceUtils;
import app.paytm.net.JsBridge;
import app.providers.LazyProvider;
import app.providers.LazyValue;
import app.session.AssistSession;
import app.strings.ToStringHelper;
import app.tasks.CompletionListener;
import app.tasks.ContinuationListener;
import app.tasks.ExecutorHolder;
import app.tasks.FailureListener;
import app.tasks.ListenerRegistration;
import app.tasks.ResultContinuation;
import app.tasks.SuccessListener;
import app.tasks.TaskExecutionException;
import app.tasks.TaskHandle;
import app.tasks.TaskImpl;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.play.core.assetpacks.zzbn;
import com.misavio.diamonddiary.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run. Values 0 to 21 have their own cases, and any other value falls to
     * the default, which resumes a continuation.
     */
    public final int selector;
    /**
     * Its meaning depends on the selector: among others it can be a service, a listener
     * registration, a callable, a bundle, an intent, a web-view bridge or an exception.
     */
    public final Object target;
    /**
     * The second operand, also cast per selector. For the task cases it is usually the finished
     * task whose outcome is passed on, and for case 8 it is the task to complete.
     */
    public final Object payload;

    /**
     * Fills the same three fields as the other constructor; the two differ only in argument order,
     * so each caller must match the order it uses.
     */
    public DispatchRunnable(Object payload, Object target, int selector) {
        this.selector = selector;
        this.payload = payload;
        this.target = target;
    }

    public DispatchRunnable(Object target, int selector, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Passes the payload task's exception to the failure listener. The listener is read and called
     * while holding the handle lock, and a null listener is skipped.
     */
    private final void notifyFailure() {
        synchronized (((ListenerRegistration) this.target).handle) {
            Object listener = ((ListenerRegistration) this.target).listener;
            if ((FailureListener) listener != null) {
                Exception exception = ((TaskHandle) this.payload).getException();
                com.bumptech.glide.e_2.n(exception);
                ((FailureListener) listener).onFailure(exception);
            }
        }
    }

    /**
     * Same pattern as notifyFailure, but it passes getResult() of the payload task to the success
     * listener.
     */
    private final void notifySuccess() {
        synchronized (((ListenerRegistration) this.target).handle) {
            Object listener = ((ListenerRegistration) this.target).listener;
            if ((SuccessListener) listener != null) {
                ((SuccessListener) listener).onSuccess(((TaskHandle) this.payload).getResult());
            }
        }
    }

    /**
     * This helper and the next two lock the registration's lock field and skip a null listener.
     * This one hands the payload object itself to onComplete, and the next two pass its c() and
     * d() values.
     */
    private final void notifyLoaded() {
        synchronized (((CompletionRegistration) this.target).lock) {
            Object listener = ((CompletionRegistration) this.target).listener;
            if ((CompletionCallback) listener != null) {
                ((CompletionCallback) listener).onComplete((androidx.emoji2.text.t) this.payload);
            }
        }
    }

    private final void notifyLoadFailed() {
        synchronized (((CompletionRegistration) this.target).lock) {
            Object listener = ((CompletionRegistration) this.target).listener;
            if ((ErrorCallback) listener != null) {
                ((ErrorCallback) listener).onError(((androidx.emoji2.text.t) this.payload).c());
            }
        }
    }

    private final void notifyResult() {
        synchronized (((CompletionRegistration) this.target).lock) {
            Object listener = ((CompletionRegistration) this.target).listener;
            if ((ResultCallback) listener != null) {
                ((ResultCallback) listener).onResult(((androidx.emoji2.text.t) this.payload).d());
            }
        }
    }

    /**
     * Each case returns as soon as its work is done, so no case falls through into another.
     */
    @Override
    public final void run() {
        // Only case 1 reads this flag. It becomes true only when no interceptor was set before a
        // new, different one arrives.
        boolean interceptorUnset = false;
        switch (this.selector) {
            case 0: {
                UploadService service = (UploadService) this.target;
                // Setup must run on the worker thread. Each component is initialized before it is
                // stored on the service, in this fixed order.
                service.scheduler().checkOnWorkerThread();
                service.networkReceiver = new NetworkReceiver(service);
                EventStore store = new EventStore(service);
                store.initialize();
                service.store = store;
                ConfigAccessor config = service.config();
                ConfigProvider configProvider = service.configProvider;
                com.bumptech.glide.e_2.n(configProvider);
                config.provider = configProvider;
                ServicePreferences preferences = new ServicePreferences(service);
                preferences.initialize();
                service.preferences = preferences;
                EventFilter eventFilter = new EventFilter(service);
                eventFilter.initialize();
                service.eventFilter = eventFilter;
                SessionTracker sessionTracker = new SessionTracker(service, 1);
                sessionTracker.initialize();
                service.sessionTracker = sessionTracker;
                StateTracker stateTracker = new StateTracker(service);
                stateTracker.initialize();
                service.stateTracker = stateTracker;
                service.uploadController = new UploadController(service);
                // A mismatch between the expected and initialized component counts is only logged,
                // and startup goes on.
                if (service.expectedComponents != service.initializedComponents) {
                    service.logger().error.log(service.expectedComponents, service.initializedComponents, "Not all upload components initialized");
                }
                // The service is marked initialized before the startup maintenance below runs on
                // the store.
                service.initialized = true;
                service.scheduler().checkOnWorkerThread();
                EventStore startedStore = service.store;
                UploadService.requireInitialized(startedStore);
                startedStore.runStartupMaintenance();
                // Zero means no first-start time was ever stored, so the current wall-clock millis
                // are written once. Later runs keep the first value.
                if (service.preferences.firstStartTime.get() == 0L) {
                    LongPreference firstStartTime = service.preferences.firstStartTime;
                    ((WallClock) service.clock()).getClass();
                    firstStartTime.set(System.currentTimeMillis());
                }
                service.startProcessing();
                return;
            }
            case 1: {
                // The frontend comes from the service's c field. The checks require the worker
                // thread and an initialized state before the interceptor field is touched.
                MeasurementFrontend frontend = ((AppMeasurementDynamiteService) this.target).c.frontend;
                MeasurementRuntime.requireInitialized(frontend);
                com.google.android.gms.internal.measurement.n3 interceptor = (com.google.android.gms.internal.measurement.n3) this.payload;
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                // A null payload, or the interceptor already installed, skips the check and is
                // stored as it is, so null clears the field. Example: with the current value null
                // and new value X the flag is true; with the current value Y and new value X it is
                // false.
                if (interceptor != null && interceptor != frontend.eventInterceptor) {
                    if (frontend.eventInterceptor == null) {
                        interceptorUnset = true;
                    }
                    com.bumptech.glide.e_2.q("EventInterceptor already set.", interceptorUnset);
                }
                frontend.eventInterceptor = interceptor;
                return;
            }
            // Value continuation. A canceled antecedent cancels the result task without calling
            // the continuation.
            case 2:
                if (((TaskImpl) (TaskHandle) this.payload).canceled) {
                    ((ContinuationListener) this.target).resultTask.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = ((ContinuationListener) this.target).continuation.then((TaskHandle) this.payload);
                } catch (TaskExecutionException e) {
                    // A TaskExecutionException is unwrapped, so the result task fails with the
                    // underlying Exception. A cause that is not an Exception leaves the wrapper
                    // itself as the failure.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationListener) this.target).resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((ContinuationListener) this.target).resultTask.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    ((ContinuationListener) this.target).resultTask.setException(e);
                    return;
                }
                ((ContinuationListener) this.target).resultTask.setResult(result);
                return;
            // Task-returning continuation. There is no canceled check here, so the continuation
            // gets the payload task in whatever state it is in.
            case 3: {
                ContinuationListener listener = (ContinuationListener) this.target;
                TaskHandle next;
                try {
                    next = (TaskHandle) listener.continuation.then((TaskHandle) this.payload);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        listener.resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        listener.resultTask.setException(e);
                        return;
                    }
                } catch (Exception e) {
                    listener.resultTask.setException(e);
                    return;
                }
                // If the continuation returns no task, the chain fails with a
                // NullPointerException. Otherwise the listener is registered for all three
                // outcomes of the returned task on the inline executor.
                if (next == null) {
                    listener.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    InlineExecutor executor = ExecutorHolder.inline;
                    next.addSuccessListener(executor, listener);
                    next.addFailureListener(executor, listener);
                    next.addCancelListener(executor, listener);
                }
                return;
            }
            // Completion listener, called under the handle lock with the task whatever its
            // outcome.
            case 4:
                synchronized (((ListenerRegistration) this.target).handle) {
                    Object listener = ((ListenerRegistration) this.target).listener;
                    if ((CompletionListener) listener != null) {
                        ((CompletionListener) listener).onComplete((TaskHandle) this.payload);
                    }
                    return;
                }
            case 5:
                notifyFailure();
                return;
            case 6:
                notifySuccess();
                return;
            // Success continuation. Here the registration's handle field holds the continuation,
            // which is applied to the antecedent's result; a CancellationException from it cancels
            // the chain instead of failing it.
            case 7: {
                ListenerRegistration registration = (ListenerRegistration) this.target;
                TaskImpl next;
                try {
                    next = ((ResultContinuation) registration.handle).then(((TaskHandle) this.payload).getResult());
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        registration.onFailure((Exception) e.getCause());
                        return;
                    } else {
                        registration.onFailure(e);
                        return;
                    }
                } catch (CancellationException e) {
                    registration.onCanceled();
                    return;
                } catch (Exception e) {
                    registration.onFailure(e);
                    return;
                }
                // Same rule as case 3: a null task becomes a NullPointerException failure, and
                // otherwise the registration follows the returned task's success, failure and
                // cancel.
                if (next == null) {
                    registration.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    InlineExecutor executor = ExecutorHolder.inline;
                    next.addSuccessListener(executor, registration);
                    next.addFailureListener(executor, registration);
                    next.addCancelListener(executor, registration);
                }
                return;
            }
            // Runs the callable and completes the payload task with its value or its error. A
            // Throwable that is not an Exception is wrapped in a RuntimeException because
            // setException takes an Exception.
            case 8: {
                Object task = this.payload;
                try {
                    ((TaskImpl) task).setResult(((Callable) this.target).call());
                } catch (Exception e) {
                    ((TaskImpl) task).setException(e);
                } catch (Throwable th) {
                    ((TaskImpl) task).setException(new RuntimeException(th));
                }
                return;
            }
            // Asset-pack extraction. The locked operation on the bundle returns whether the
            // extractor loop runs at all.
            case 9: {
                ExtractionCoordinator coordinator = (ExtractionCoordinator) this.payload;
                Bundle bundle = (Bundle) this.target;
                StateLock stateLock = coordinator.stateLock;
                stateLock.getClass();
                if ((Boolean) stateLock.runLocked(new LockedOperation(stateLock, 29, bundle))) {
                    ExtractorLoop loop = coordinator.extractorLoop;
                    LazyProvider serviceProvider = loop.serviceProvider;
                    Logger log = ExtractorLoop.LOG;
                    log.info("Run extractor loop", new Object[0]);
                    AtomicBoolean looping = loop.looping;
                    // compareAndSet lets only one caller run the loop at a time. A call made while
                    // the loop runs logs a warning and returns, and the running loop keeps
                    // draining the queue.
                    if (looping.compareAndSet(false, true)) {
                        while (true) {
                            ExtractionTask task;
                            try {
                                task = loop.taskQueue.next();
                            } catch (ExtractionException e) {
                                log.error("Error while getting next extraction task: %s", e.getMessage());
                                // When fetching the next task fails, its session is failed if the
                                // id is non-negative. The task is then set to null, which ends the
                                // loop instead of retrying.
                                int sessionId = e.sessionId;
                                if (sessionId >= 0) {
                                    ((SessionCallback) ((LazyValue) serviceProvider).get()).onSessionFailed(sessionId);
                                    loop.failSession(sessionId, e);
                                }
                                task = null;
                            }
                            // A null task means the queue is empty or the fetch failed.
                            if (task == null) {
                                break;
                            }
                            try {
                                // Dispatches by concrete task type; an unknown type is logged and
                                // skipped.
                                if (task instanceof ChunkExtractionTask) {
                                    loop.chunkExtractor.handle((ChunkExtractionTask) task);
                                } else if (task instanceof SliceMergeTask) {
                                    loop.sliceMerger.handle((SliceMergeTask) task);
                                } else if (task instanceof SliceVerificationTask) {
                                    loop.sliceVerifier.handle((SliceVerificationTask) task);
                                } else if (task instanceof PackCompletionTask) {
                                    loop.packCompleter.handle((PackCompletionTask) task);
                                } else if (task instanceof SlicePatchTask) {
                                    loop.slicePatcher.handle((SlicePatchTask) task);
                                } else if (task instanceof PackCleanupTask) {
                                    loop.packCleaner.handle((PackCleanupTask) task);
                                } else {
                                    log.error("Unknown task type: %s", task.getClass().getName());
                                }
                            } catch (Exception e) {
                                // A handler error fails only that task's session, and the loop
                                // goes on to the next task.
                                log.error("Error during extraction task: %s", e.getMessage());
                                ((SessionCallback) ((LazyValue) serviceProvider).get()).onSessionFailed(task.sessionId);
                                loop.failSession(task.sessionId, e);
                            }
                        }
                        // Cleared after the loop ends, so a later call can start it again.
                        looping.set(false);
                        return;
                    }
                    log.warn("runLoop already looping; return");
                }
                return;
            }
            // Hands the target object to the coordinator's deliver method.
            case 10:
                ((ExtractionCoordinator) this.payload).deliver((zzbn) this.target);
                return;
            // Delivers a stored broadcast: it calls the receiver with its saved context and the
            // target intent, on whatever thread runs this.
            case 11: {
                PendingBroadcast broadcast = (PendingBroadcast) this.payload;
                broadcast.receiver.onReceive(broadcast.context, (Intent) this.target);
                return;
            }
            // Both pack cases record the task's name, version tag and version in the handler's
            // storage; they differ only in the task type.
            case 12: {
                PackCompletionHandler handler = (PackCompletionHandler) this.payload;
                PackCompletionTask task = (PackCompletionTask) this.target;
                handler.getClass();
                String packName = task.packName;
                long packVersion = task.packVersion;
                handler.storage.record(packName, task.packVersionTag, packVersion);
                return;
            }
            case 13: {
                PackCleanupHandler handler = (PackCleanupHandler) this.payload;
                PackCleanupTask task = (PackCleanupTask) this.target;
                handler.getClass();
                String packName = task.packName;
                long packVersion = task.packVersion;
                handler.storage.record(packName, task.packVersionTag, packVersion);
                return;
            }
            case 14:
                notifyLoaded();
                return;
            case 15:
                notifyLoadFailed();
                return;
            case 16:
                notifyResult();
                return;
            // Attaches the payload helper to the target controller.
            case 17:
                AssistController.attachHelper((AssistController) this.target, (AutoFillerHelper) this.payload);
                return;
            // Loads the payload string as a URL in the bridge's web view, and WebView calls must
            // be made on the UI thread.
            case 18:
                ((JsBridge) this.target).webView.loadUrl((String) this.payload);
                return;
            // Finishes the activity that hosts the web view, then hands the bundle to the
            // manager's callback. If the context is not an Activity, or any step throws, the
            // remaining steps are skipped and the exception is logged.
            case 19:
                try {
                    ((Activity) ((JsBridge) this.target).webView.getContext()).finish();
                    AssistManager.getInstance().getCallback().onResponse((Bundle) this.payload);
                } catch (Exception e) {
                    FontResourceUtils.logException(e);
                }
                return;
            // A payload of "true" turns auto-fill on and any other string turns it off. The
            // payload must not be null, since equals is called on it.
            case 20: {
                AutoFillerHelper autoFillerHelper = (AutoFillerHelper) this.target;
                // "input_method" is Context.INPUT_METHOD_SERVICE.
                InputMethodManager inputMethodManager = (InputMethodManager) ((Activity) autoFillerHelper.activity).getSystemService("input_method");
                String state = (String) this.payload;
                Boolean enabled = state.equals("true");
                ((AnalyticsLogger) autoFillerHelper.analyticsLogger).setHeaderState(R.id.autoFillerHelperHeader, enabled);
                // Turning it on hides the auto-fill header (visibility 8 is View.GONE), focuses
                // the input, shows the keyboard (flag 1 is SHOW_IMPLICIT) and logs "enabled" with
                // the config id.
                if (state.equals("true")) {
                    AnalyticsLogger analyticsLogger = (AnalyticsLogger) autoFillerHelper.analyticsLogger;
                    String flagKey = ToStringHelper.appendAll(new StringBuilder(), (String) autoFillerHelper.key, "_flag");
                    String string = analyticsLogger.preferences.getString(flagKey, "true");
                    ((Activity) autoFillerHelper.activity).findViewById(R.id.auto_fill_head).setVisibility(8);
                    string.equals("true");
                    ((EditText) autoFillerHelper.input).requestFocus();
                    inputMethodManager.showSoftInput((EditText) autoFillerHelper.input, 1);
                    ((AnalyticsLogger) autoFillerHelper.analyticsLogger).logEvent("enabled", (String) ((Map) autoFillerHelper.config).get("id"));
                } else {
                    // Turning it off hides the keyboard. Only when the config's autoProceed is
                    // "true" does it load a script built from javascript:, functionStart,
                    // autoSubmitForm(); and functionEnd, in that order; a missing autoProceed
                    // counts as false.
                    inputMethodManager.hideSoftInputFromWindow(((EditText) autoFillerHelper.input).getWindowToken(), 0);
                    String str = (String) ((Map) autoFillerHelper.config).get("autoProceed");
                    if (str != null && str.equals("true")) {
                        String script = ToStringHelper.builderOf(ToStringHelper.join("javascript:" + (String) ((Map) autoFillerHelper.config).get("functionStart"),
                                "autoSubmitForm();")).append((String) ((Map) autoFillerHelper.config).get("functionEnd")).toString();
                        ((WebView) autoFillerHelper.webView).loadUrl(script);
                    }
                    ((AnalyticsLogger) autoFillerHelper.analyticsLogger).logEvent("disabled", (String) ((Map) autoFillerHelper.config).get("id"));
                }
                return;
            }
            // OTP arrival. It records isSMSRead and the code in the global assist state, and also
            // in the helper's session state when one exists.
            case 21: {
                OtpState globalState = AssistSession.getInstance().otpState;
                String otp = (String) this.payload;
                HashMap globalValues = globalState.values;
                Boolean smsRead = Boolean.TRUE;
                globalValues.put("isSMSRead", smsRead);
                globalValues.put("otp", otp);
                OtpHelper otpHelper = (OtpHelper) this.target;
                String receivedOtp = otp;
                OtpState sessionState = otpHelper.session.otpState;
                if (sessionState != null) {
                    HashMap sessionValues = sessionState.values;
                    sessionValues.put("isSMSRead", smsRead);
                    sessionValues.put("otp", receivedOtp);
                }
                // Fills the OTP field with the cursor after the last character in bold style (1 is
                // Typeface.BOLD), then colors and enables the submit button.
                EditText editText = (EditText) otpHelper.container.findViewById(R.id.editTextOtp);
                otpHelper.statusText.setText("OTP detected, press submit to continue");
                editText.setText(receivedOtp);
                editText.setSelection(receivedOtp.length());
                editText.setTypeface(null, 1);
                Button button = (Button) otpHelper.container.findViewById(R.id.buttonApproveOtp);
                button.setBackgroundColor(otpHelper.container.getResources().getColor(R.color.active_state_submit_button));
                button.setEnabled(true);
                // The OTP is placed inside a single-quoted JavaScript string literal
                String escapedOtp = receivedOtp.replace("\\", "\\\\").replace("'", "\\'");
                String script = ToStringHelper.concat("javascript:", ToStringHelper.appendAll(new StringBuilder("autoFillOtp('"), escapedOtp, "');"));
                otpHelper.webView.evaluateJavascript(script, new JsResultCallback(3));
                return;
            }
            // Selectors outside 0 to 21 resume the payload continuation, after
            // ContinuationUtils.intercept, with a value built from the target exception.
            default:
                ContinuationUtils.intercept((ContinuationHandle) this.payload).resume(com.google.android.gms.internal.measurement.o3_2.h((Exception) this.target));
                return;
        }
    }
}
