/*
 * Builds the HTTP POST requests the protocol layer sends and turns server responses into data or
 * callback calls. A request body is either a single form field reqJson, holding common client
 * fields plus a payload passed through CrcUtils.encrypt with the current date, or a
 * gzip-compressed byte message. Form bodies can also be wrapped in a multipart entity with an
 * uploaded stream. Responses are read according to their Content-Encoding header: as five header
 * ints followed by JSON, through an EntityParser, or through ProtoHelper's protobuf framing.
 * handleResponse and handleEmptyResponse map a status code of "0" to success and anything else to
 * failure.
 */
package com.vallalia.lvtu.protocol;

import android.util.Log;

import com.vallalia.lvtu.core.LvtuApplication;
import com.vallalia.lvtu.common.CommonParams;
import com.vallalia.lvtu.common.UrlConstants;
import com.vallalia.lvtu.model.Container;
import com.vallalia.lvtu.model.LvtuJsonResult;
import com.vallalia.lvtu.model.Transferable;
import com.vallalia.lvtu.network.JsonParser;
import com.vallalia.lvtu.network.ParserAdapter;
import com.vallalia.lvtu.protobean.ProtoHelper;
import com.vallalia.lvtu.utils.ByteUtils;
import com.vallalia.lvtu.utils.CrcUtils;
import com.vallalia.lvtu.utils.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields, so no state is shared between calls and they need no
 * particular order.
 */
class LvtuHttpHelper {

    /**
     * The body is gunzipped when Content-Encoding is gzip, then read as five ints followed by
     * UTF-8 JSON. The second, third and fourth ints become pageNo, pageSize and total. The JSON is
     * deserialized into cls with the Gson returned by the com.c.a.r a().b() chain, and the
     * unchecked cast to T relies on cls matching T.
     */
    public static <T extends Serializable> Container<T> parseJsonResponse(HttpResponse response, Class<?> cls) throws IllegalStateException, IOException {
        InputStream inputStream = null;
        Container<T> container;
        Header header = response.getFirstHeader("Content-Encoding");
        if (header != null && header.getValue().equalsIgnoreCase("gzip")) {
            inputStream = new GZIPInputStream(response.getEntity().getContent());
        } else {
            inputStream = response.getEntity().getContent();
        }
        container = new Container<T>();
        // This int is discarded, but it must be read so that the next read lands on pageNo.
        ByteUtils.readInt(inputStream);
        int pageNo = ByteUtils.readInt(inputStream);
        container.setPageNo(pageNo);
        int pageSize = ByteUtils.readInt(inputStream);
        container.setPageSize(pageSize);
        int total = ByteUtils.readInt(inputStream);
        container.setTotal(total);
        // Also discarded; after this read the stream is positioned at the start of the JSON text.
        ByteUtils.readInt(inputStream);
        com.c.a.r gBuilderFactory = new com.c.a.r();
        com.google.gson.Gson gson = gBuilderFactory.a().b();
        InputStreamReader streamReader = new InputStreamReader(inputStream, "UTF-8");
        com.google.gson.stream.JsonReader readerAdapter = new com.google.gson.stream.JsonReader(streamReader);
        T t = (T) gson.fromJson(readerAdapter, cls);
        container.setData(t);
        return container;
    }

    /**
     * Calls parser.b for a gzip Content-Encoding and parser.a otherwise. Each of the three caught
     * exceptions is printed and null is returned, so callers must treat null as a failed parse.
     */
    public static <T> T parseResponse(HttpResponse response, com.renrelor.core.c.c.EntityParser<T> parser) {
        T result = null;
        try {
            Header header = response.getFirstHeader("Content-Encoding");
            if (header != null && header.getValue().equalsIgnoreCase("gzip")) {
                result = parser.b(response.getEntity());
            } else {
                result = parser.a(response.getEntity());
            }
        } catch (com.renrelor.core.b.f e) {
            e.printStackTrace();
        } catch (com.renrelor.core.b.d e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static URI buildUri(String path) {
        URI uri = null;
        try {
            // Strips one leading slash, so a path of "/order/list" is appended to serverUrl as
            // "order/list". On a syntax error the method returns null.
            uri = new URI(UrlConstants.serverUrl + path.replaceFirst("^/", ""));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * The common fields and the encryption both use the same yyyy-MM-dd date string, so it is
     * computed once here. The caller's JSON is encrypted and the bytes are turned back into a
     * String with GBK. That string is stored as "param" in the common-params object, which is sent
     * as the only form field, reqJson.
     */
    private static List<NameValuePair> buildJsonParams(JSONObject jsonParam, String path) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String time = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        JSONObject tempJsonObject = CommonParams.buildParams(LvtuApplication.getInstance(), path, time, true);
        byte[] tempParams = CrcUtils.encrypt(jsonParam.toString(), time);
        String param = null;
        try {
            // If GBK is unsupported, param stays null and the null is what gets put under "param".
            param = new String(tempParams, "GBK");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            tempJsonObject.put("param", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.add(new BasicNameValuePair("reqJson", tempJsonObject.toString()));
        return params;
    }

    /**
     * Writes the same shape as buildJsonParams by hand: the common fields from writeCommonParams,
     * then "param" holding the encrypted, GBK-decoded JSON of the transferable.
     */
    private static List<NameValuePair> buildFormParams(String path, Transferable transferable) throws IOException {
        StringWriter writer = new StringWriter();
        com.google.gson.stream.JsonWriter jsonwriter = new com.google.gson.stream.JsonWriter(writer);
        String time = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        jsonwriter.beginObject();
        writeCommonParams(jsonwriter, time, path);
        com.c.a.r factory = new com.c.a.r();
        com.google.gson.Gson seria = factory.a().a("yyyy-MM-dd HH:mm:ss.SSS").b();
        StringWriter fromBean = new StringWriter();
        com.google.gson.stream.JsonWriter fromBeanWriter = new com.google.gson.stream.JsonWriter(fromBean);
        // Passing the runtime class makes Gson serialize the fields of the actual subclass, not
        // just those declared on Transferable.
        seria.toJson(transferable, transferable.getClass(), fromBeanWriter);
        Log.d("Path", path);
        Log.d("CRC", fromBean.toString());
        byte[] tempParam = CrcUtils.encrypt(fromBean.toString(), time);
        jsonwriter.name("param").value(new String(tempParam, "GBK"));
        jsonwriter.endObject();
        // Flushing pushes everything the JsonWriter wrote into writer before writer.toString() is
        // read below.
        jsonwriter.flush();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("reqJson", writer.toString()));
        return params;
    }

    /**
     * The sign argument receives the date string from the caller, and it is written as "ke".
     * Terminal id, channel id and screen size are read from LvtuApplication on every call.
     */
    private static void writeCommonParams(com.google.gson.stream.JsonWriter jsonwriter, String sign, String path) throws IOException {
        jsonwriter.name("did").value(LvtuApplication.getInstance().getTerminalId());
        jsonwriter.name("vid").value("60001035");
        jsonwriter.name("cid").value(LvtuApplication.getInstance().getChannelId());
        jsonwriter.name("pid").value("10010");
        jsonwriter.name("t").value(path);
        jsonwriter.name("cp").value(0L);
        jsonwriter.name("ke").value(sign);
        jsonwriter.name("re").value(1L);
        int scWidth = LvtuApplication.getInstance().getStorageUtil().getScreenWidth();
        int scHeight = LvtuApplication.getInstance().getStorageUtil().getScreenHeight();
        // Formats the size as width x height; for example, 1080 and 1920 give "1080x1920".
        jsonwriter.name("ss").value(scWidth + "x" + scHeight);
    }

    public static HttpPost buildFormPost(String path, Transferable transferable) throws IOException {
        // The reqJson field is form-encoded as UTF-8 and posted to serverUrl plus path.
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(buildFormParams(path, transferable), "UTF-8");
        HttpPost httppost = new HttpPost(buildUri(path));
        httppost.setEntity(entity);
        return httppost;
    }

    public static HttpPost buildFormStreamPost(String path, Transferable transferable, InputStream inputStream, String filename, String paramName) throws IOException {
        com.renrelor.core.c.a.MultipartEntity entity = null;
        // A null stream sends only the reqJson part. Otherwise inputStream, filename and paramName
        // are also passed to the multipart entity.
        if (inputStream == null) {
            entity = new com.renrelor.core.c.a.MultipartEntity(LvtuHttpHelper.buildFormParams(path, transferable),
                    "UTF-8");
        } else {
            entity = new com.renrelor.core.c.a.MultipartEntity(LvtuHttpHelper.buildFormParams(path, transferable),
                    inputStream, filename, paramName, "UTF-8");
        }
        HttpPost httppost = new HttpPost(buildUri(path));
        httppost.setEntity(entity);
        return httppost;
    }

    public static HttpPost buildJsonPost(String path, JSONObject jsonParam) throws UnsupportedEncodingException {
        HttpPost httppost = new HttpPost(buildUri(path));
        // Same flow as buildFormPost, except that the payload is an org.json object built by the
        // caller.
        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(buildJsonParams(jsonParam, path), "UTF-8");
        httppost.setEntity(entity);
        return httppost;
    }

    public static HttpPost buildJsonStreamPost(String path, JSONObject jsonParam, InputStream inputStream, String filename, String paramName) {
        HttpPost httppost = new HttpPost(buildUri(path));
        com.renrelor.core.c.a.MultipartEntity entity = null;
        // As in buildFormStreamPost, a null stream yields a multipart body holding only reqJson.
        if (inputStream == null) {
            entity = new com.renrelor.core.c.a.MultipartEntity(LvtuHttpHelper.buildJsonParams(jsonParam, path),
                    "UTF-8");
        } else {
            entity = new com.renrelor.core.c.a.MultipartEntity(LvtuHttpHelper.buildJsonParams(jsonParam, path),
                    inputStream, filename, paramName, "UTF-8");
        }
        httppost.setEntity(entity);
        return httppost;
    }

    /**
     * Sends the raw message gzip-compressed, with a protoVersion of 1 and a custom stream content
     * type. If compression throws, the uncompressed message becomes the body instead.
     */
    public static HttpPost buildGzipPost(String path, byte[] message) {
        HttpPost postReq = new HttpPost(buildUri(path));
        postReq.addHeader("protoVersion", "1");
        postReq.addHeader("Content-Encoding", "gzip");
        postReq.addHeader("Content-Type", "application/qunarlvtustream");
        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            GZIPOutputStream gzipOut = new GZIPOutputStream(os);
            gzipOut.write(message);
            // Closing the stream writes the gzip trailer, so it has to happen before toByteArray;
            // an earlier read would give a truncated stream.
            gzipOut.close();
            ByteArrayEntity bae = new ByteArrayEntity(os.toByteArray());
            postReq.setEntity(bae);
        } catch (IOException e) {
            e.printStackTrace();
            ByteArrayEntity bae = null;
            bae = new ByteArrayEntity(message);
            postReq.setEntity(bae);
        }
        return postReq;
    }

    public static byte[] readProtobufBytes(HttpResponse response) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Integer errorCode;
        Header header = response.getFirstHeader("Content-Encoding");
        // ProtoHelper decodes the body into os and returns a status code; the gzip flag is true
        // only when the header is present and equals gzip, ignoring case.
        errorCode = ProtoHelper.parseProtobufMessage(
                response.getEntity().getContent(), os, header == null ? false
                        : header.getValue().equalsIgnoreCase("gzip"));
        // A negative code is only logged. The bytes written to os are returned in either case.
        if (errorCode < 0) {
            Log.e("HttpClientHandler", "Protobuf ErrorCode:" + errorCode);
        }
        return os.toByteArray();
    }

    /**
     * The parsed status code goes into errorCode[0] and its description into desc[0].
     */
    public static byte[] readProtobufBytesWithDesc(HttpResponse response, int[] errorCode, String[] desc) throws IOException {
        // errorCode must have at least one element, or the assignment below throws
        // ArrayIndexOutOfBoundsException.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Header header = response.getFirstHeader("Content-Encoding");
        errorCode[0] = ProtoHelper.parseProtobufMessage(
                response.getEntity().getContent(), os, header == null ? false
                        : header.getValue().equalsIgnoreCase("gzip"), desc);
        if (errorCode[0] < 0) {
            Log.e("HttpClientHandler", "Protobuf ErrorCode:" + errorCode[0]);
            Log.e("HttpClientHandler", "Protobuf ErrorDesc:" + desc[0]);
        }
        return os.toByteArray();
    }

    /**
     * Success requires a parsed container with data and a status, a pageSize field of 0 and a
     * status code of "0"; the data then goes to postSuccess. A code other than "0" becomes a
     * ServerErrorException carrying the code and desc. Every other case is reported as a parse
     * error, including a read that threw, which leaves result null.
     */
    public static <T extends LvtuJsonResult> void handleResponse(HttpResponse response, ObjectCallback<T> requestCallback, Class<?> cls) {
        Container<T> result = null;
        try {
            result = parseJsonResponse(response, cls);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The pageSize field carries a result flag here. For example, a header with pageSize 3
        // fails this check even when the status code is "0".
        if (result != null && result.getData() != null
                && ((T) result.getData()).getStatus() != null
                && result.getPageSize() == 0) {
            if (!((T) result.getData()).getStatus().getCode()
                    .equals("0")) {
                Log.e("Protocol",
                        "Error Code "
                                + ((T) result.getData()).getStatus().getCode()
                                + " Error Msg "
                                + ((T) result.getData()).getStatus().getDesc());
                requestCallback
                        .postFailure(
                                new ServerErrorException(
                                        ((T) result.getData()).getStatus().getCode(),
                                        ((T) result.getData()).getStatus()
                                                .getDesc()));
            } else {
                requestCallback.postSuccess(result.getData());
            }
        } else {
            Log.e("Protocol", "Response Object Parse Error");
            requestCallback.postFailure(new com.renrelor.core.b.f(
                    "Response Object Parse Error"));
        }
    }

    /**
     * Checks run in three steps: a missing container or nonzero pageSize, then missing data or
     * status, then the status code. Only a code of "0" reaches execute(); every other path calls
     * onFailure.
     */
    public static void handleEmptyResponse(HttpResponse response, TaskCallback requestCallback) {
        Container<ApiResult.EmptyResult> result = parseResponse(response,
                new ParserAdapter<ApiResult.EmptyResult>(new JsonParser<ApiResult.EmptyResult>(ApiResult.EmptyResult.class)));
        if (result == null || result.getPageSize() != 0) {
            Log.e(ProtocolApi.class.getSimpleName(), result == null ? "Parse Error" : "ErrorCode:" + result.getPageSize());
            requestCallback.onFailure(new com.renrelor.core.b.f(result == null ? "Parse Error" : "ErrorCode:" + result.getPageSize()));
            return;
        }
        if (result.getData() == null || result.getData().getStatus() == null) {
            // At this point result is non-null and pageSize passed the check above, so the message
            // is always "ErrorCode:0".
            Log.e(ProtocolApi.class.getSimpleName(), result == null ? "Parse Error" : "ErrorCode:" + result.getPageSize());
            requestCallback.onFailure(new com.renrelor.core.b.f(result == null ? "Parse Error" : "ErrorCode:" + result.getPageSize()));
            return;
        }
        if (!result.getData().getStatus().getCode()
                .equals("0")) {
            // Because result is non-null here, the log always shows the status code rather than
            // "Response Error".
            Log.e(ProtocolApi.class.getSimpleName(),
                    result == null ? "Response Error" : "ErrorCode:"
                            + result.getData().getStatus().getCode());
            requestCallback
                    .onFailure(
                            new ServerErrorException(
                                    result.getData().getStatus().getCode(),
                                    result.getData().getStatus().getDesc()));
        } else {
            requestCallback.execute();
        }
    }

}
