/*
 * Rewrites each outgoing request in intercept, and the mode fixed at construction decides how. In
 * mode 0, payload is cast to a Context and picassoUtil to a DeskPicassoUtil. In every other mode,
 * payload is cast to a base URL string and picassoUtil is not read. A wrong pairing of mode and
 * payload type fails with a ClassCastException at the first request.
 */
package com.zoho.desk.asap.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zoho.desk.asap.api.util.APIProviderUtil;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.c0_2;

import qd.r_2;

import xo.e0_2;
import xo.f0_2;
import xo.g0_2;
import xo.h0_2;
import xo.i0_2;
import xo.q0_2;
import xo.r0_2;
import xo.u0_2;
import xo.w0_2;

public final class RequestInterceptor implements i0_2 {

    /**
     * 0 selects the header path; any other value selects the host-rewrite path.
     */
    public final int mode;
    /**
     * Read only in mode 0, where its authToken supplies the Authorization value.
     */
    public final Object picassoUtil;
    public final Object payload;

    public RequestInterceptor(int mode, Object picassoUtil, Object payload) {
        this.mode = mode;
        this.picassoUtil = picassoUtil;
        this.payload = payload;
    }

    // Mode 0 adds the portal headers to requests for the portal domain;
    // any other mode moves the request to the host of the base URL.
    @Override
    public final w0_2 intercept(h0_2 chain) throws IOException {
        if (mode == 0) {
            final DeskPicassoUtil deskPicassoUtil = (DeskPicassoUtil) picassoUtil;
            dp.e_2 realChain = (dp.e_2) chain;
            r0_2 request = realChain.e;
            // This value is compared with the portal URL's host. When it is null or differs, no
            // values are set, but the request is still rebuilt through the builder.
            String hostName = request.a.d;
            q0_2 builder = new q0_2(request);
            // If the stored domain is not a valid URL, new URL throws MalformedURLException, an
            // IOException, and intercept exits with it.
            URL portalUrl = new URL(ZohoDeskAPIImpl.getDomainFromResponse((Context) payload));
            if (hostName != null && hostName.equals(portalUrl.getHost())) {
                try {
                    builder.a("user-agent", DeskCommonUtil.getUserAgentToSend());
                    builder.a("referer", APIProviderUtil.getReferer());
                    // Skipped for a null or empty token. Otherwise the value is "Zoho-oauthtoken "
                    // followed by the token.
                    if (!TextUtils.isEmpty(deskPicassoUtil.authToken)) {
                        builder.a("Authorization", "Zoho-oauthtoken " + deskPicassoUtil.authToken);
                    }
                } catch (IllegalArgumentException illegalArgumentException) {
                    // The exception is printed and swallowed, so the request proceeds with
                    // whatever values were set before the failing call.
                    illegalArgumentException.printStackTrace();
                }
            }
            return realChain.b(builder.b());
        } else {
            dp.e_2 realChain = (dp.e_2) chain;
            r0_2 request = realChain.e;
            String origin = request.a.d;
            final String mBaseUrl = ((String) payload);
            String payload_host_name = new URL(mBaseUrl).getHost();
            // A null host, or one already equal to the base URL's host, passes through as is. For
            // example, with a base URL on host A, a request to host B is rebuilt onto host A.
            if (origin != null && !origin.equals(payload_host_name)) {
                f0_2 newUrl = request.a.f();
                newUrl.d(payload_host_name);
                g0_2 httpUrl = newUrl.b();
                // rebuild the request with the new URL, keeping method, headers, body and tags
                new LinkedHashMap<>();
                String method = request.b;
                u0_2 body = request.d;
                Map tags = request.e;
                Map mutableTags;
                // Tags are copied into a separate map, so the new request does not share the old
                // request's map.
                if (tags.isEmpty()) {
                    mutableTags = new LinkedHashMap<>();
                } else {
                    mutableTags = kotlin.collections.i0_2.s0(tags);
                }
                e0_2 headers = request.c.g().d();
                byte[] emptyBytes = zo.b_2.a;
                Map immutableTags;
                // An empty tag map takes the constant from c0_2. A non-empty one is copied into an
                // unmodifiable LinkedHashMap, which keeps insertion order and cannot change after
                // the request is built.
                if (mutableTags.isEmpty()) {
                    immutableTags = c0_2.c;
                } else {
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(mutableTags));
                    r_2.q(immutableTags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
                }
                // The method, body and headers come from the old request, so only the host
                // differs.
                request = new r0_2(httpUrl, method, headers, body, immutableTags);
            }
            return realChain.b(request);
        }
    }
}
