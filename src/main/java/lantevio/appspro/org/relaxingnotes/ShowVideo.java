/*
 * Opens one video: a WebView built in code, with JavaScript on, fills the screen and loads the
 * YouTube embed page for the id in the video_id extra.
 */
package lantevio.appspro.org.relaxingnotes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Plays the YouTube clip whose id comes in the "video_id" extra, in its embed page.
 */
public class ShowVideo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // A missing extra makes the URL end in "null".
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_id"));
    }
}
