/*
 * Full-screen activity that shows a bundled HTML page from the app's assets in a WebView with
 * JavaScript and DOM storage on.
 */
package cos.android.roma;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b.b.c.j;

import cos.ruay.fish.R;

public class PG extends j {

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_pg);
        WebView browser = findViewById(R.id.webView);
        WebSettings settings = browser.getSettings();
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        browser.setWebViewClient(new WebViewClient());
        browser.getSettings().setJavaScriptEnabled(true);
        browser.loadUrl("file:///android_asset/index.html");
    }

    @Override
    public void onResume() {
        super.onResume();
        b.b.c.a_2 actionBar = y();
        if (actionBar != null) {
            actionBar.c();
        }
        // The full-screen flags are reapplied each time the activity resumes.
        findViewById(R.id.full).setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
