/*
 * Writes crash-session events as UTF-8 JSON files under per-session directories, and lists stored
 * report files and session ids. persistEvent serializes an event and names it from a per-instance
 * counter. It writes the event through the file store's sessionFile path, then trims the session's
 * event files down to a limit read from the settings provider. listAllFiles and listSessionIds
 * only read directory listings from the same file store. The counter is atomic, so concurrent
 * calls on one instance get distinct event numbers.
 */
package app.crashlytics.storage;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.h_2;
import com.google.firebase.crashlytics.internal.common.j_2;
import com.google.firebase.crashlytics.internal.settings.d;
import com.google.firebase.crashlytics.internal.settings.g_2;

import crashreport.SessionEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventFileStore {
    public static final androidx.constraintlayout.core.utils.a_2 FILE_ORDER;
    public static final h_2 SESSION_FILTER;
    /**
     * Starts at 0 for each instance, so a newly created store numbers its events from 0 again.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final OrderProlongationBinding fileStore;
    public final j_2 idManager;
    public final g_2 settingsProvider;
    public static final int MAX_COMPLETE_SESSIONS = 15;
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final com.google.firebase.crashlytics.internal.model.serialization.b SERIALIZER = new com.google.firebase.crashlytics.internal.model.serialization.b();

    static {
        FILE_ORDER = new androidx.constraintlayout.core.utils.a_2(4);
        SESSION_FILTER = new h_2(2);
    }

    public EventFileStore(OrderProlongationBinding orderProlongationBinding, g_2 settingsProvider, j_2 idManager) {
        this.fileStore = orderProlongationBinding;
        this.settingsProvider = settingsProvider;
        this.idManager = idManager;
    }

    /**
     * Deletes each listed file in turn. A failed delete is not reported, and the loop moves on to
     * the next file.
     */
    public static void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    /**
     * Reads the whole file into memory in 8192-byte chunks and decodes the collected bytes as
     * UTF-8 only at the end. This way a multi-byte character split across two chunks still decodes
     * correctly, and an empty file yields an empty string.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF8_CHARSET);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * FileOutputStream replaces any existing content. Closing the writer through
     * try-with-resources flushes the buffered text before the method returns.
     */
    public static void writeFile(File file, String str) throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8_CHARSET)) {
            outputStreamWriter.write(str);
        }
    }

    /**
     * Returns priority and native report files sorted together by FILE_ORDER, followed by the
     * regular report files sorted on their own. Every regular report therefore comes after all
     * priority and native ones, whatever FILE_ORDER would say.
     */
    public final ArrayList listAllFiles() {
        ArrayList arrayList = new ArrayList();
        OrderProlongationBinding orderProlongationBinding = this.fileStore;
        List<File> priorityFiles = OrderProlongationBinding.safeList(((File) orderProlongationBinding.priorityReportsDir).listFiles());
        List<File> nativeFiles = OrderProlongationBinding.safeList(((File) orderProlongationBinding.nativeReportsDir).listFiles());
        arrayList.addAll(priorityFiles);
        arrayList.addAll(nativeFiles);
        androidx.constraintlayout.core.utils.a_2 fileOrder = FILE_ORDER;
        Collections.sort(arrayList, fileOrder);
        List<File> reportFiles = OrderProlongationBinding.safeList(((File) orderProlongationBinding.reportsDir).listFiles());
        Collections.sort(reportFiles, fileOrder);
        arrayList.addAll(reportFiles);
        return arrayList;
    }

    /**
     * Returns session directory names in reverse natural string order. The TreeSet drops duplicate
     * names, and the returned descending view stays backed by that set.
     */
    public final NavigableSet listSessionIds() {
        return new TreeSet(OrderProlongationBinding.safeList(((File) this.fileStore.sessionsDir).list())).descendingSet();
    }

    public final void persistEvent(SessionEvent sessionEvent, String str, boolean marked) {
        OrderProlongationBinding orderProlongationBinding = this.fileStore;
        // Settings are read before anything is written; their a field supplies the per-session
        // event limit used in the trimming loop below.
        d settings = this.settingsProvider.c().a;
        SERIALIZER.getClass();
        String json = com.google.firebase.crashlytics.internal.model.serialization.b.a.a(sessionEvent);
        int andIncrement = this.eventCounter.getAndIncrement();
        // Zero-padding to ten digits keeps names the same length. For example, counter 42 with
        // marked true gives event0000000042_, and with marked false gives event0000000042.
        String format = String.format(Locale.US, "%010d", Integer.valueOf(andIncrement));
        StringBuilder nameBuilder = new StringBuilder("event");
        nameBuilder.append(format);
        nameBuilder.append(marked ? "_" : "");
        String eventName = nameBuilder.toString();
        // A failed write is only logged as a warning. The method still goes on to trim the
        // session's existing event files.
        try {
            writeFile(orderProlongationBinding.sessionFile(str, eventName), json);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + str, e);
        }
        h_2 eventFilter = new h_2(3);
        orderProlongationBinding.getClass();
        File file = new File((File) orderProlongationBinding.sessionsDir, str);
        // Creating the directory first means listFiles reads an existing directory instead of
        // returning null for a missing one.
        file.mkdirs();
        List<File> eventFiles = OrderProlongationBinding.safeList(file.listFiles(eventFilter));
        Collections.sort(eventFiles, new androidx.constraintlayout.core.utils.a_2(5));
        // Files are deleted from the front of the sorted list until at most maxEvents remain. For
        // example, with 20 files and a limit of 15, the first 5 in sort order are removed and the
        // loop returns once size reaches 15.
        int maxEvents = settings.a;
        int size = eventFiles.size();
        // drop the oldest events beyond the configured limit
        for (File eventFile : eventFiles) {
            if (size <= maxEvents) {
                return;
            }
            OrderProlongationBinding.deleteFile(eventFile);
            size--;
        }
    }
}
