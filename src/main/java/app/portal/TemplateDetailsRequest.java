/*
 * Fetches one template's details by id asynchronously: templateId, params and the access token go
 * into the enqueued call, and TemplateDetailsResponseHandler reports through callback29.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TemplateDetailsRequest extends BaseRequest {

    public final String templateId;

    public final ZDPortalCallback.TemplatesDetailsCallback callback29;

    public TemplateDetailsRequest(PortalClient portal, HashMap params, ZDPortalCallback callback, String templateId, ZDPortalCallback.TemplatesDetailsCallback callback29) {
        super(portal, params, callback);
        this.templateId = templateId;
        this.callback29 = callback29;
    }

    @Override
    public void run() {
        super.run();
        // A base-run error ends run with no call and no callback29 invocation.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.k(this.templateId, params, accessToken).enqueue(new TemplateDetailsResponseHandler(this));
    }
}
