/*
 * Runs one request on the loader's executor thread and hands the outcome to the main thread. run()
 * calls execute(), which sends the RequestSpec through the loader's HTTP client and has the parser
 * read a 2xx entity; any exception becomes a single a_2 error. The outcome is wrapped in a
 * Delivery and posted to one Handler shared by all tasks, so callbacks and listeners run on the
 * main looper, not on the executor thread.
 */
package com.renrelor.core.c;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import java.io.IOException;

/**
 * Sends a request, parses the response and tells the callback, which hands it on to the listener
 * (without a callback, the listener) on the main thread. A status other than 2xx becomes b.d (code
 * and reason), a failed exchange b.f, a parser failure b.e; errors the parser throws as b.a_2 are
 * passed on as they are.
 */
class RequestTask<T> extends QueuedRequest<T> {

    /**
     * Shared by every RequestTask and created lazily by getHandler().
     */
    private static Handler handler;

    private final RequestLoader loader;

    private final com.renrelor.core.c.c.EntityParser<T> parser;

    private final RequestResultCallback<T> callback;

    private final RequestListener<T> listener;

    RequestTask(RequestLoader loader, RequestSpec<T> request, com.renrelor.core.c.c.EntityParser<T> parser, RequestResultCallback<T> callback,
            RequestListener<T> listener) {
        super(request);
        this.loader = loader;
        this.parser = parser;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public void run() {
        T result = null;
        com.renrelor.core.b.a_2 error = null;
        try {
            result = execute();
        } catch (com.renrelor.core.b.a_2 e) {
            error = e;
        } catch (IOException e) {
            error = new com.renrelor.core.b.f(e);
        } catch (IllegalStateException e) {
            error = new com.renrelor.core.b.f(e);
        } catch (Exception e) {
            // Anything else, such as a runtime failure inside the parser, is reported as a parse
            // error.
            error = new com.renrelor.core.b.e(e);
        }
        // If there is no error but the parser returned null, a null result is delivered as a
        // success.
        getHandler().post(new Delivery<T>(this, result, error));
    }

    private T execute() throws IOException {
        HttpResponse response = loader.c().execute(d().e());
        int status = response.getStatusLine().getStatusCode();
        HttpEntity entity = response.getEntity();
        // For example, 404 throws d(404, reason phrase), and 199 and 300 fail too. The entity is
        // consumed first so that the connection is released for the shared client.
        if (status < 200 || status >= 300) {
            if (entity != null) {
                entity.consumeContent();
            }
            throw new com.renrelor.core.b.d(status, response.getStatusLine().getReasonPhrase());
        }
        if (entity == null) {
            throw new com.renrelor.core.b.f("No content in response");
        }
        Header encoding = response.getFirstHeader("Content-Encoding");
        // The check ignores case, so "GZIP" also goes to the parser's b().
        if (encoding != null && "gzip".equalsIgnoreCase(encoding.getValue())) {
            return parser.b(entity, d());
        }
        return parser.a(entity, d());
    }

    @Override
    public RequestListener<T> getListener() {
        return listener;
    }

    private static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    static class Delivery<T> implements Runnable {
        final RequestTask<T> task;
        final T result;
        final com.renrelor.core.b.a_2 error;

        Delivery(RequestTask<T> task, T result, com.renrelor.core.b.a_2 error) {
            this.task = task;
            this.result = result;
            this.error = error;
        }

        public void run() {
            if (error != null) {
                // The callback takes precedence: the listener is called directly only when no
                // callback was given, and with neither the outcome is dropped.
                if (task.callback != null) {
                    task.callback.a(task, error);
                } else if (task.listener != null) {
                    task.listener.a(task, error);
                }
            } else {
                if (task.callback != null) {
                    task.callback.a(task, result);
                } else if (task.listener != null) {
                    task.listener.a(task, result);
                }
            }
        }
    }
}
