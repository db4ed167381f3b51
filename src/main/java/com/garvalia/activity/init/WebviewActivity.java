/*
 * Opens a URL in a full-screen WebView with JavaScript on, titled from the Intent. enterActivity
 * writes the extras blockDiv, title and url, and onCreate reads them under the same keys. The
 * selector array is read once in onCreate and captured by the WebViewClient.
 */
package com.garvalia.activity.init;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Once the page has loaded, hides the elements that the blockDiv string-array names. */
public class WebviewActivity extends AppCompatActivity {

    /**
     * blockDivArrayId must name a string-array resource, because getStringArray throws for any
     * other id, including the default 0.
     */
    public static void enterActivity(Context context, int blockDivArrayId, String title, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("blockDiv", blockDivArrayId);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        final String[] blockDivs = getResources().getStringArray(getIntent().getIntExtra("blockDiv", 0));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                StringBuilder js = new StringBuilder();
                // Selectors .ad and #top give two querySelectorAll calls, and an empty array gives
                // an empty script.
                for (String selector : blockDivs) {
                    js.append("document.querySelectorAll('").append(selector)
                            .append("').forEach(function(e){e.style.display='none';});");
                }
                // Runs after every page this WebView finishes, not only the first.
                view.evaluateJavascript(js.toString(), null);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
