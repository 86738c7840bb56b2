/*
 * Sends JSON POST requests through one shared OkHttp client and turns the replies into local
 * database writes and local broadcasts. Every call goes through post, which serializes the body
 * with Gson and enqueues it, then hands the outcome to deliver. deliver moves to the main looper,
 * logs the bytes sent and received as an InternetDataUsages row, and then runs the caller's Done
 * callback. Downloads either take one reply (genericFetch) or request pages until a short page
 * arrives (fetch), then replace the local rows and add a FetchHistory row. Uploads share counters:
 * SyncApiCallResponse must set the expected count and repositories before the SyncApiCall replies
 * are handled, and finishSync reports once every reply is counted.
 */
package base.library.droidTool.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.model.InternetDataUsages;

import com.google.gson.Gson;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kmc.health.savethechildren.bangladesh.R;
import kmc.health.savethechildren.bangladesh.config.Constants;
import kmc.health.savethechildren.bangladesh.handlers.FetchPostHandler;
import kmc.health.savethechildren.bangladesh.handlers.SyncDataHandler;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON POST calls to the API server: Login (LoginUser), UserGeo {UserId}, Fetch {TableName, Geo, Page, PageSize}
 * and Sync {TableName, Record} -> {ServerRecordId}; errors are an HTTP status with {"message"}. Calls run on OkHttp's threads;
 * results are handled on the main thread and reported through the local "FetchData" / "SyncData" broadcasts.
 */
public class ApiMaster {

    public DroidTool dt;

    /**
     * Content type of every request body that post builds.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Used only to measure request and reply sizes in bytes for the data-usage log.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Shared by all instances, and rebuilt by client() whenever it is asked for with a different
     * application context.
     */
    private static OkHttpClient client;
    private static Context clientContext;
    private final Gson gson = new Gson();

    /**
     * Set by SyncApiCallResponse; each successful SyncApiCall reply updates its record through
     * element 0.
     */
    private Repository[] syncRepos;
    private String syncTable = "", syncTitle = "";
    /**
     * Reset by SyncApiCallResponse; each Sync reply adds one to syncOk or syncFailed, and
     * finishSync runs when their sum reaches syncExpected.
     */
    private int syncExpected, syncOk, syncFailed;

    public ApiMaster(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * Called on the main thread by deliver, with the reply body when ok is true, or else a short
     * error text.
     */
    private interface Done {
        void on(boolean ok, String text);
    }

    //------------------------------ Login / UserGeo ------------------------------>
    public void genericFetch(String confirmText, final String progressText, final String tag, final int titleRes,
                             final Object body, final Repository[] repos, final boolean clearFirst) {
        // A non-empty confirmText first shows a warning dialog, and the request waits for the
        // user's answer.
        if (confirmText != null && !confirmText.isEmpty()) {
            dt.alert.showWarning(confirmText);
            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                @Override
                public void onAlertClick(boolean isCloseAction) {
                    // A close action cancels, so no request is sent.
                    if (!isCloseAction) runGenericFetch(progressText, tag, titleRes, body, repos, clearFirst);
                }
            });
        } else {
            runGenericFetch(progressText, tag, titleRes, body, repos, clearFirst);
        }
    }

    private void runGenericFetch(String progressText, final String tag, int titleRes, Object body,
                                 final Repository[] repos, final boolean clearFirst) {
        final String title = title(titleRes);
        Object payload = body;
        // A UserGeo call without a body sends {"UserId": <stored UserId>}.
        if (payload == null && "UserGeo".equals(tag)) {
            Map<String, Object> m = new HashMap<>();
            m.put("UserId", dt.pref.getString("UserId"));
            payload = m;
        }
        dt.alert.showProgress(progressText);
        // Any other null body is sent as an empty JSON object.
        post(tag, payload == null ? new HashMap<String, Object>() : payload, new Done() {
            @Override
            public void on(boolean ok, String text) {
                dt.alert.hideDialog(dt.alert.progress);
                if (!ok) {
                    broadcast("FetchData", tag, title, false, text);
                    return;
                }
                // rows is the total size of every list in the reply's top-level values; for
                // example {"A":[x,y],"B":[z]} gives 3. A reply with no lists counts as 1.
                int saved = 0, rows = 0;
                try {
                    Map map = (Map) norm(gson.fromJson(text, Map.class));
                    for (Object v : map.values()) rows += v instanceof List ? ((List) v).size() : 0;
                    if (rows == 0) rows = 1;
                    // Tables are cleared only after the reply has parsed as a map, so a malformed
                    // reply throws before removeAll and leaves the old rows in place.
                    if (clearFirst && repos != null) for (Repository r : repos) r.removeAll();
                    saved = new FetchPostHandler<Object>().OnDataReceived(dt.c, tag, null, map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a return of 1 from FetchPostHandler counts as saved; the tag is then stored
                // as true in preferences and logged in FetchHistory.
                if (saved == 1) {
                    dt.pref.set(tag, true);
                    addHistory(tag, rows);
                    broadcast("FetchData", tag, title, true, "Success");
                } else {
                    broadcast("FetchData", tag, title, false, "NotSaved");
                }
            }
        });
    }

    //------------------------------ table download ------------------------------>
    public void fetch(int notSyncCount, String tableName, int pageSize, int titleRes, String geoPacket, Repository[] repos) {
        // A download replaces the local rows (see fetchPage), so it is refused while records still
        // wait for upload.
        if (notSyncCount > 0) {
            dt.msg(notSyncCount + " unsynced records must be synced before downloading.");
            return;
        }
        // geoPacket is a JSON object string; null or blank sends an empty object as Geo.
        Object geo = geoPacket == null || geoPacket.trim().isEmpty() ? new HashMap<String, Object>() : gson.fromJson(geoPacket, Map.class);
        dt.alert.showProgress(dt.gStr(R.string.fetch_fetching_text));
        // The download starts at page 0 with an empty list that collects the rows of every page.
        fetchPage(tableName, title(titleRes), geo, 0, pageSize, repos, new ArrayList<Object>());
    }

    private void fetchPage(final String tableName, final String title, final Object geo, final int page, final int pageSize,
                           final Repository[] repos, final ArrayList<Object> all) {
        // LinkedHashMap keeps the key order in the JSON that is sent.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("TableName", tableName);
        body.put("Geo", geo);
        body.put("Page", page);
        body.put("PageSize", pageSize);
        post("Fetch", body, new Done() {
            @Override
            public void on(boolean ok, String text) {
                List<?> rows = null;
                try {
                    // The reply must be a JSON array. A parse or cast error, or an empty body that
                    // parses to null, leaves rows null and ends as "Failure".
                    if (ok) rows = (List<?>) norm(gson.fromJson(text, List.class));
                } catch (Exception e) {
                    text = "Failure";
                }
                if (rows == null) {
                    dt.alert.hideDialog(dt.alert.progress);
                    // On an HTTP or network error the broadcast carries that error text; the
                    // progress dialog has stayed open across all earlier pages.
                    broadcast("FetchData", tableName, title, false, ok ? "Failure" : text);
                    return;
                }
                all.addAll(rows);
                // A full page means more may follow. With pageSize 100 and pages of 100, 100 and
                // 40 rows, three requests are made and 240 rows are kept. A pageSize of 0 or less
                // always stops after one request.
                if (pageSize > 0 && rows.size() >= pageSize) {
                    fetchPage(tableName, title, geo, page + 1, pageSize, repos, all);
                    return;
                }
                int saved = 0;
                try {
                    // The old rows are removed only after the last page has arrived, so a failure
                    // mid-way keeps them.
                    if (repos != null) for (Repository r : repos) r.removeAll();
                    saved = new FetchPostHandler<Object>().OnDataReceived(dt.c, tableName, all, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dt.alert.hideDialog(dt.alert.progress);
                if (saved == 1) addHistory(tableName, all.size());
                // The message is "NotSaved" unless the handler returned 1, then "Empty" for zero
                // rows and "Saved" otherwise.
                broadcast("FetchData", tableName, title, saved == 1, saved != 1 ? "NotSaved" : all.isEmpty() ? "Empty" : "Saved");
            }
        });
    }

    //------------------------------ upload ------------------------------>
    public void syncRecord(String tableName, String title, Class[] masterTables, Class[] detailTables, String[] a, String[] b) {
        // The table and title are kept in fields because finishSync runs later, from a reply
        // callback.
        syncTable = tableName;
        syncTitle = title == null ? "" : title;
        dt.alert.showProgress("Syncing " + syncTitle + "...");
        // SyncDataHandler receives this instance. A false return is reported as a failure at once
        // and closes the dialog.
        if (!new SyncDataHandler().syncRecord(this, tableName)) {
            dt.alert.hideDialog(dt.alert.progress);
            dt.msg(syncTitle + ": cannot be synced");
            broadcast("SyncData", tableName, syncTitle, false, "Failure");
        }
    }

    /**
     * Starts a sync round. With an expected count of 0 or less, the round finishes at once with
     * "Empty".
     */
    public void SyncApiCallResponse(Repository[] repos, int expectedCount) {
        syncRepos = repos;
        syncExpected = expectedCount;
        syncOk = 0;
        syncFailed = 0;
        if (expectedCount <= 0) finishSync();
    }

    public void SyncApiCall(String tableName, final Object record) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("TableName", tableName);
        body.put("Record", record);
        post("Sync", body, new Done() {
            @Override
            public void on(boolean ok, String text) {
                try {
                    // An HTTP or network failure is routed to the catch below, so it counts as one
                    // failed record.
                    if (!ok) throw new IOException(text);
                    // The reply must be {"ServerRecordId": n}; Gson reads n as a Double, and
                    // longValue turns it into a long.
                    long serverId = ((Number) gson.fromJson(text, Map.class).get("ServerRecordId")).longValue();
                    Class<?> cls = record.getClass();
                    try {
                        cls.getField("ServerRecordId").setLong(record, serverId);
                    } catch (NoSuchFieldException e) {
                        // CrashInfo has no ServerRecordId
                    }
                    // Status 1 marks the record as uploaded, matching the Status != 1 test in
                    // getNotSyncDataCount. A model without a Status or RecordId field throws here
                    // and is counted as failed.
                    cls.getField("Status").setInt(record, 1);
                    String recordId = String.valueOf(cls.getField("RecordId").get(record));
                    // The row is found by its RecordId and written back with the new
                    // ServerRecordId and Status.
                    syncRepos[0].update(record, "RecordId = ?", new String[]{recordId});
                    syncOk++;
                } catch (Exception e) {
                    e.printStackTrace();
                    syncFailed++;
                }
                // Each reply counts exactly once. For example, with 3 expected, 2 ok and 1 failed,
                // the round finishes after the third reply.
                if (syncOk + syncFailed == syncExpected) finishSync();
            }
        });
    }

    private void finishSync() {
        dt.alert.hideDialog(dt.alert.progress);
        // Worked example: expected 3, 2 ok and 1 failed gives "Partial" and the toast "<title>: 2
        // of 3 synced, 1 failed". Zero ok gives "Failure".
        String msg = syncExpected <= 0 ? "Empty" : syncFailed == 0 ? "Success" : syncOk > 0 ? "Partial" : "Failure";
        dt.msg(syncExpected <= 0 ? syncTitle + ": nothing to sync"
                : syncTitle + ": " + syncOk + " of " + syncExpected + " synced" + (syncFailed > 0 ? ", " + syncFailed + " failed" : ""));
        // isSuccess is true only when nothing failed, so an empty round also counts as success.
        broadcast("SyncData", syncTable, syncTitle, syncFailed == 0, msg);
    }

    //------------------------------ helpers ------------------------------>
    private void post(final String api, Object body, final Done done) {
        final String json = gson.toJson(body);
        // Bytes sent is the UTF-8 length of the JSON body, without headers.
        final long sent = json.getBytes(UTF8).length;
        // The system property kmc.api.url, when set, replaces Constants.BASE_URL.
        final String base = System.getProperty("kmc.api.url", Constants.BASE_URL);
        try {
            // A base without a trailing slash gets one before the API name, so both forms give the
            // same endpoint.
            Request request = new Request.Builder().url(base + (base.endsWith("/") ? "" : "/") + api)
                    .post(RequestBody.create(JSON, json)).build();
            // enqueue runs the call on OkHttp's threads, and both callbacks pass through deliver.
            client(dt.c.getApplicationContext()).newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(api, sent, 0, false, errorText(e), done);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A non-2xx reply passes serverMessage's text instead of the body;
                        // received bytes are counted either way.
                        String text = response.body() == null ? "" : response.body().string();
                        deliver(api, sent, text.getBytes(UTF8).length, response.isSuccessful(),
                                response.isSuccessful() ? text : serverMessage(text, response.code()), done);
                    } catch (IOException e) {
                        deliver(api, sent, 0, false, errorText(e), done);
                    } finally {
                        // Closing the response releases its connection, including on the error
                        // paths.
                        response.close();
                    }
                }
            });
        } catch (RuntimeException e) {
            // An invalid URL makes the builder throw. That failure still reaches done through
            // deliver, so the progress dialog is closed.
            deliver(api, sent, 0, false, errorText(e), done);
        }
    }

    private void deliver(final String api, final long sent, final long received, final boolean ok, final String text, final Done done) {
        // Moves the result to the main thread so callbacks can work with dialogs and the UI.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A failure while logging data usage is only printed, so done always runs.
                try {
                    InternetDataUsages u = new InternetDataUsages();
                    u.UsageDate = now();
                    u.ApiName = api;
                    u.BytesSent = sent;
                    u.BytesReceived = received;
                    new Repository<>(dt.c, u).add(u);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                done.on(ok, text);
            }
        });
    }

    /**
     * Static and synchronized because the cached client and context are shared by every instance.
     * A different application context builds a new client with Chuck's interceptor.
     */
    private static synchronized OkHttpClient client(Context app) {
        if (client == null || clientContext != app) {
            client = new OkHttpClient.Builder().addInterceptor(new ChuckInterceptor(app)).build();
            clientContext = app;
        }
        return client;
    }

    /**
     * An error body like {"message":"x"} gives "x"; anything else gives "HTTP <code>", for example
     * "HTTP 500".
     */
    private String serverMessage(String text, int code) {
        try {
            Object m = gson.fromJson(text, Map.class).get("message");
            if (m != null && !m.toString().isEmpty()) return m.toString();
        } catch (Exception e) {
            // not a JSON error body
        }
        return "HTTP " + code;
    }

    /**
     * Exceptions without a message become "Failure".
     */
    private static String errorText(Exception e) {
        return e.getMessage() == null || e.getMessage().isEmpty() ? "Failure" : e.getMessage();
    }

    // Gson reads every JSON number as a double: whole numbers become Long so "26" does not come back as "26.0".
    private static Object norm(Object o) {
        if (o instanceof Double) {
            double d = (Double) o;
            // Below 9e15 a whole double is an exact integer, so the cast loses nothing. For
            // example, 26.0 becomes 26L, while 2.5 and 1e16 stay Double.
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : o;
        }
        // Maps and lists are rebuilt recursively so nested numbers are converted too;
        // LinkedHashMap keeps the key order.
        if (o instanceof Map) {
            Map<Object, Object> m = new LinkedHashMap<>();
            for (Object e : ((Map) o).entrySet()) m.put(((Map.Entry) e).getKey(), norm(((Map.Entry) e).getValue()));
            return m;
        }
        if (o instanceof List) {
            ArrayList<Object> l = new ArrayList<>();
            for (Object v : (List) o) l.add(norm(v));
            return l;
        }
        return o;
    }

    /**
     * Failures while saving history are only printed and never affect the fetch result.
     */
    private void addHistory(String table, int rows) {
        try {
            FetchHistory h = new FetchHistory();
            h.TableName = table;
            h.FetchDate = now();
            h.RowCount = rows;
            new Repository<>(dt.c, h).add(h);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void broadcast(String action, String table, String title, boolean success, String message) {
        Intent intent = new Intent(action);
        intent.putExtra("broadcastType", action);
        intent.putExtra("tableName", table);
        intent.putExtra("title", title);
        intent.putExtra("isSuccess", success);
        // A null message is sent as an empty string, so receivers always find the extra.
        intent.putExtra("message", message == null ? "" : message);
        LocalBroadcastManager.getInstance(dt.c).sendBroadcast(intent);
    }

    /**
     * A resource id of 0 means no title and gives an empty string.
     */
    private String title(int res) {
        return res == 0 ? "" : dt.gStr(res);
    }

    /**
     * Local device time, formatted with Locale.US so the digits do not depend on the device
     * language.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
