/*
 * Sends the library's HTTP requests through one shared OkHttp client and hands each reply back as
 * text. The four public send methods build their request in different ways: a GET query, a form
 * post, a JSON post or a multipart upload, each from a map of parameters. All of them except the
 * JSON post turn the values to text through textOf, and every one passes its request builder to
 * execute. execute adds the login token header when one is set, tags the request and enqueues it.
 * It then posts the outcome to the main thread's handler: a status outside 200–299 reaches onError
 * with that status, and a network or read failure reaches it with code 0.
 */
package com.sobot.workorderlibrary.api.apiutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sobot.common.login.SobotLoginTools;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The HTTP layer of every service call. Requests run on OkHttp's threads and carry the login
 * token; the callback runs on the main thread.
 */
public class SobotWOHttpUtils {

    /**
     * Content type of the doPostByJson body; the charset tells the server the JSON text is UTF-8.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static SobotWOHttpUtils instance;

    /**
     * One client serves every call, so all requests share its connection pool and dispatcher
     * threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Bound to the main looper, so every callback method runs on the UI thread whichever OkHttp
     * thread finished the call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads calling at once cannot each build their own instance.
     */
    public static synchronized SobotWOHttpUtils getInstance() {
        if (instance == null) {
            instance = new SobotWOHttpUtils();
        }
        return instance;
    }

    /**
     * The context is not used; parameters are added to the URL's query string, which HttpUrl
     * percent-encodes. HttpUrl.get throws IllegalArgumentException for a URL it cannot parse,
     * before anything is sent.
     */
    public void doGet(Object tag, Context context, String url, Map<String, ?> params, StringCallBack callBack) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : textOf(params).entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        execute(tag, new Request.Builder().url(builder.build()), callBack);
    }

    /**
     * Parameters whose value is null are dropped by textOf, so that key is absent from the form
     * body rather than sent empty.
     */
    public void doPost(Object tag, Context context, String url, Map<String, ?> params, StringCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : textOf(params).entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        execute(tag, new Request.Builder().url(url).post(body.build()), callBack);
    }

    /**
     * A null map sends the empty object {}; otherwise JSONObject keeps each value's JSON type, so
     * an Integer goes out as a number and not as text.
     */
    public void doPostByJson(Object tag, Context context, String url, Map<String, ?> params, StringCallBack callBack) {
        String json = params == null ? "{}" : new JSONObject(params).toString();
        execute(tag, new Request.Builder().url(url).post(RequestBody.create(json, JSON)), callBack);
    }

    /**
     * Text parameters come first, then the file under the part name "file" with its own file name.
     * The file is read only when OkHttp writes the body, so a missing path reaches onError as a
     * failure rather than throwing here.
     */
    public void uploadFile(Object tag, Context context, String url, Map<String, ?> params, String filePath, StringCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : textOf(params).entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        File file = new File(filePath);
        body.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")));
        execute(tag, new Request.Builder().url(url).post(body.build()), callBack);
    }

    /**
     * The parameters as text, leaving out those whose value is null.
     */
    private static Map<String, String> textOf(Map<String, ?> params) {
        // LinkedHashMap keeps the caller's order of entries; for example {a=1, b=null} gives
        // {a="1"}, and a null map gives an empty one.
        Map<String, String> text = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    text.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return text;
    }

    private void execute(Object tag, Request.Builder request, final StringCallBack callBack) {
        // The token is read for each call, so a new login applies to the next request without
        // rebuilding the client.
        String token = SobotLoginTools.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            request.header(SobotWOConstant.SOBOT_TOKEN, token);
        }
        // The caller's tag becomes the request's tag, so its calls can be told apart from others
        // in the client's dispatcher.
        client.newCall(request.tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure has no HTTP status, so code is 0.
                mainHandler.post(() -> callBack.onError(e, e.getMessage(), 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read here on the OkHttp thread, before posting, because it can
                    // only be read while the response is still open.
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        mainHandler.post(() -> callBack.onResponse(body));
                    } else {
                        // For example a 404 reply gives des "404 Not Found" and code 404; the body
                        // read above is not passed on.
                        String des = response.code() + " " + response.message();
                        mainHandler.post(() -> callBack.onError(new IOException(des), des, response.code()));
                    }
                } catch (IOException e) {
                    // A failure while reading the body is reported like a network failure, with
                    // code 0.
                    onFailure(call, e);
                } finally {
                    // Closing releases the connection for reuse on every branch, including a
                    // failed read.
                    response.close();
                }
            }
        });
    }

    /**
     * All three methods would run on the main thread; execute calls only onResponse and onError,
     * never inProgress.
     */
    public interface StringCallBack {

        void onResponse(String response);

        void onError(Exception e, String des, int code);

        void inProgress(int progress);
    }
}
