/*
 * Adds no members to its superclass; LiveChatApi creates one for each client it builds and passes
 * it to ProviderInterceptor.
 */
package zoho.livechat.download;

import com.zoho.desk.asap.api.ZohoNetworkProvider;

public final class DownloadNetworkProvider extends ZohoNetworkProvider {
}
