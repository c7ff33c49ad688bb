// Plain stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager). with(builder) adds an
// interceptor: a request with the header "Domain-Name: X" loses that header and, when a URL is
// registered for X with putDomain, is sent to that URL's scheme, host and port, with that URL's
// path (if any, without its trailing slash) put in front of the request's path. Requests without
// the header, or naming an unregistered domain, keep their URL.
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";
    private static final String TAG = "RetrofitUrlManager";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile boolean debug;

    private final Interceptor interceptor = chain -> {
        Request request = chain.request();
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = fetchDomain(domainName);
        if (domain != null) {
            HttpUrl old = request.url();
            String prefix = domain.encodedPath();
            if (prefix.endsWith("/")) {
                prefix = prefix.substring(0, prefix.length() - 1);
            }
            HttpUrl url = old.newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .encodedPath(prefix + old.encodedPath())
                    .build();
            if (debug) {
                Log.d(TAG, domainName + ": " + old + " -> " + url);
            }
            builder.url(url);
        }
        return chain.proceed(builder.build());
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Registers url (which must be an http or https URL) under domainName. */
    public void putDomain(String domainName, String url) {
        domains.put(domainName, HttpUrl.get(url));
    }

    /** The URL registered under domainName, or null. */
    public HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }
}
