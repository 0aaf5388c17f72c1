// Stand-in for AgentWeb's WebViewClient: the platform WebViewClient, which the app subclasses.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
