/*
 * Packs many small callbacks into one class, with the constructor's kind choosing what each
 * interface method does. The same number means different things in handle, statusFor and
 * createComponent. In handle, kinds 2 to 10 work on SQLite databases, cursors or timeout errors
 * for the event store, and any other kind encodes a ReportPayload to bytes. createComponent builds
 * Firebase registrar products and executors from a container, and statusFor returns a fixed code.
 * Handlers can nest: kind 2 runs a query and reads its rows with a new SwitchTask(6).
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.activity.result.c_2;
import androidx.appcompat.widget.f4_2;

import async.PendingTask;
import async.TaskContinuation;

import callbacks.ResultMapper;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.ComponentCreator;
import components.LazyValue;
import components.RegistrarProcessor;

import events.EventMessage;
import events.EventReceiver;

import eventstore.EventStore;
import eventstore.StoreFunction;

import executors.MainThreadExecutor;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import messaging.BroadcastProcessor;

import platforminfo.RegistryEncoder;
import platforminfo.ValueMapper;
import platforminfo.VersionEntry;
import platforminfo.VersionPublisher;

import reports.ReportEncoding;
import reports.ReportPayload;
import reports.ReportTransform;

import runtime.TransportContextInfo;

import scheduling.PriorityCodes;

import sync.SyncException;

import transport.EncodingFormat;
import transport.ScheduleCallback;
import transport.ValueTransform;

public final class SwitchTask implements RegistrarProcessor, ValueTransform, StoreFunction, ResultMapper, ValueMapper, ComponentCreator, EventReceiver, ScheduleCallback, TaskContinuation {
    /**
     * Fixed at construction; each instance serves one role, and values with no matching case fall
     * to each method's default branch.
     */
    public final int kind;

    public SwitchTask(int variant) {
        this.kind = variant;
    }

    @Override
    public Object handle(Object a) {
        switch (this.kind) {
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) a;
                EncodingFormat unused = EventStore.ENCODING;
                // The join with events keeps only transport contexts that have at least one stored
                // event, and distinct removes the repeats that several events of one context would
                // produce.
                Cursor query = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                return (List) EventStore.readCursor(query, new SwitchTask(6));
            }
            // Kinds 3 and 5 turn a timeout cause into a SyncException whose message tells whether
            // opening the database or taking the lock failed; they never return.
            case 3:
                Throwable th = (Throwable) a;
                EncodingFormat unused2 = EventStore.ENCODING;
                throw new SyncException("Timed out while trying to open db.", th);
            case 4: {
                Cursor cursor = (Cursor) a;
                EncodingFormat unused3 = EventStore.ENCODING;
                // Returns the first column of the first row as a Long, or 0 when the cursor is
                // empty. Kind 9 reads the same way but returns null instead, so callers can tell
                // "no row" from a zero value.
                if (cursor.moveToNext()) {
                    return Long.valueOf(cursor.getLong(0));
                }
                return 0L;
            }
            case 5:
                Throwable th2 = (Throwable) a;
                EncodingFormat unused4 = EventStore.ENCODING;
                throw new SyncException("Timed out while trying to acquire the lock.", th2);
            case 6: {
                Cursor cursor2 = (Cursor) a;
                EncodingFormat unused5 = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                while (cursor2.moveToNext()) {
                    // One builder per row: column 1 is backend_name, column 2 the priority code
                    // mapped by PriorityCodes.fromCode, and column 3 the extras text. The extras
                    // text is Base64-decoded with default flags, and a null extras column stays
                    // null rather than becoming an empty array.
                    c_2 extras = TransportContextInfo.newBuilder();
                    extras.C(cursor2.getString(1));
                    extras.D(PriorityCodes.fromCode(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    extras.u = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(extras.j());
                }
                return arrayList;
            }
            case 7: {
                Cursor cursor3 = (Cursor) a;
                EncodingFormat unused6 = EventStore.ENCODING;
                // True when the query returned any rows; the cursor position is not moved.
                return Boolean.valueOf(cursor3.getCount() > 0);
            }
            case 8:
                // Advances the cursor one row, so it both tests for and steps onto the next row.
                return Boolean.valueOf(((Cursor) a).moveToNext());
            case 9: {
                Cursor cursor4 = (Cursor) a;
                EncodingFormat unused7 = EventStore.ENCODING;
                if (cursor4.moveToNext()) {
                    return Long.valueOf(cursor4.getLong(0));
                }
                return null;
            }
            case 10: {
                Cursor cursor5 = (Cursor) a;
                EncodingFormat unused8 = EventStore.ENCODING;
                ArrayList arrayList2 = new ArrayList();
                // Two passes: the first sums blob lengths so the result is sized exactly, and the
                // second copies each blob after the previous one. Example: blobs of 3 and 5 bytes
                // give an 8-byte array with the second blob starting at offset 3. An empty cursor
                // gives a zero-length array.
                int totalLength = 0;
                while (cursor5.moveToNext()) {
                    byte[] blob = cursor5.getBlob(0);
                    arrayList2.add(blob);
                    totalLength += blob.length;
                }
                byte[] bArr = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList2.size(); index++) {
                    byte[] bArr2 = (byte[]) arrayList2.get(index);
                    System.arraycopy(bArr2, 0, bArr, offset, bArr2.length);
                    offset += bArr2.length;
                }
                return bArr;
            }
            default:
                ReportPayload report = (ReportPayload) a;
                ReportTransform.DEFAULT.getClass();
                RegistryEncoder encoder = ReportEncoding.ENCODER;
                encoder.getClass();
                // The encoder writes text into a StringWriter. An IOException is dropped, so
                // whatever was written up to that point is still returned, encoded as UTF-8.
                StringWriter stringWriter = new StringWriter();
                try {
                    encoder.encode(report, stringWriter);
                } catch (IOException ignored) {
                }
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
        }
    }

    @Override
    public void onEvent(EventMessage event) {
    }

    @Override
    public List collectComponents(ComponentRegistrar component) {
        // Returns the registrar's component list as given, without filtering.
        return component.getComponents();
    }

    @Override
    public void onError(Exception e6) {
    }

    @Override
    public Object statusFor(PendingTask task) {
        switch (this.kind) {
            // Kind 28 yields 403 and every other kind yields -1, whatever the task.
            case 28: {
                Object unused = BroadcastProcessor.LOCK;
                return 403;
            }
            default: {
                Object unused = BroadcastProcessor.LOCK;
                return -1;
            }
        }
    }

    @Override
    public Object createComponent(f4_2 container) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                // Kinds 1 to 3 each return the value from a different LazyValue in
                // ExecutorsRegistrar, cast to ScheduledExecutorService.
                LazyValue executor = ExecutorsRegistrar.a;
                return (ScheduledExecutorService) executor.get();
            case 2:
                LazyValue executor2 = ExecutorsRegistrar.c;
                return (ScheduledExecutorService) executor2.get();
            case 3:
                LazyValue executor3 = ExecutorsRegistrar.b;
                return (ScheduledExecutorService) executor3.get();
            case 4:
                LazyValue executor4 = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            case 8:
                // The shared RegistryEncoder is read once without the lock, then re-read inside
                // the class lock. A thread that waited on the lock reuses the instance stored by
                // the thread that got there first instead of making another.
                Set versions = container.i(VersionEntry.class);
                RegistryEncoder registry = RegistryEncoder.instance;
                if (registry == null) {
                    synchronized (RegistryEncoder.class) {
                        registry = RegistryEncoder.instance;
                        if (registry == null) {
                            registry = new RegistryEncoder(0);
                            RegistryEncoder.instance = registry;
                        }
                    }
                }
                // The publisher gets the Set returned for VersionEntry.class together with the
                // shared encoder.
                return new VersionPublisher(versions, registry);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }
}
