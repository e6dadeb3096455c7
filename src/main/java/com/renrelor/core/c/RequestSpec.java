package com.renrelor.core.c;

import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;

import java.net.URI;

/**
 * What is sent: the HTTP method (1 GET, 2 POST, 3 PUT, 4 DELETE), the address and the body.
 */
public class RequestSpec<T> {

    public static final int GET = 1;

    public static final int POST = 2;

    public static final int PUT = 3;

    public static final int DELETE = 4;

    private final int method;

    private final URI uri;

    private final com.renrelor.core.c.b.RequestBody<?> entity;

    public RequestSpec(int method, URI uri, com.renrelor.core.c.b.RequestBody<?> entity) {
        this.method = method;
        this.uri = uri;
        this.entity = entity;
    }

    public int a() {
        return method;
    }

    /**
     * The value the body was made from (e.g. the request message); null without a body.
     */
    public Object b() {
        return entity == null ? null : entity.b();
    }

    public URI c() {
        return uri;
    }

    /**
     * A new HTTP request for this method, address and body.
     */
    HttpUriRequest e() {
        HttpEntityEnclosingRequestBase withBody;
        switch (method) {
            case GET:
                return new HttpGet(uri);
            case DELETE:
                return new HttpDelete(uri);
            case PUT:
                withBody = new HttpPut(uri);
                break;
            default:
                withBody = new HttpPost(uri);
                break;
        }
        if (entity != null) {
            withBody.setEntity(entity.a());
        }
        return withBody;
    }
}
