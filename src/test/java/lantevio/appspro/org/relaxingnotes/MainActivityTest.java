/*
 * Robolectric tests that drive MainActivity through its toolbar menu, its dialogs and its track
 * list, then follow a tapped row into ShowVideo. Each test gets a freshly created and resumed
 * activity from setUp. The helpers perform a menu action, button click or row tap and then idle
 * the main looper, so posted work such as dialog changes and the stub ad's load callback has run
 * before anything is asserted. Started intents are read back from the activity's shadow, since
 * Robolectric records them instead of launching them.
 */
package lantevio.appspro.org.relaxingnotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start, resume and visible, so the toolbar menu, list adapter and
        // banner exist before any test touches them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks the item in the toolbar's menu, as a tap does, and returns the latest dialog. */
    private AlertDialog clickMenu(int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(id, 0);
        // Idling first lets anything the menu action posted to the main looper run before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the dismissal and any activity start from the click settle before the caller
        // checks isShowing or started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row and returns the intent that MainActivity started for result with request code 1. */
    private Intent tap(int row) {
        shadowOf((ListView) activity.findViewById(R.id.carslistView)).performItemClick(row);
        // Reading the next started-for-result intent removes it from the shadow's queue, so a
        // second tap in one test reads its own intent.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        return started.intent;
    }

    @Test
    public void startShowsTheTracksUnderTheToolbarAndTheBanner() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(toolbar.getMenu().findItem(R.id.action_about));

        ListView list = activity.findViewById(R.id.carslistView);
        ListAdapter adapter = list.getAdapter();
        // The adapter must hold exactly 15 tracks; each row's title text, the fixed year "2016"
        // and its icon drawable are checked against its item.
        assertEquals(15, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            myClass track = (myClass) adapter.getItem(i);
            View row = adapter.getView(i, null, list);
            assertEquals(track.getMake(), ((TextView) row.findViewById(R.id.txt_make)).getText().toString());
            assertEquals("2016", ((TextView) row.findViewById(R.id.txt_year)).getText().toString());
            ImageView icon = row.findViewById(R.id.item_icon);
            // getCreatedFromResId is the resource id the drawable was loaded from, which ties the
            // ImageView to the item's iconID.
            assertEquals(track.getIconID(), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // The first and last titles pin the list's order, not just its size.
        assertEquals("La musica mas bella", ((myClass) adapter.getItem(0)).getMake());
        assertEquals("Musica ambiental", ((myClass) adapter.getItem(14)).getMake());

        LinearLayout advertisement = activity.findViewById(R.id.advertisement);
        // The stub AdView loads nothing, so only the banner's place as the first child of the
        // advertisement layout is checked.
        assertTrue(advertisement.getChildAt(0) instanceof AdView);
    }

    @Test
    public void exitFinishes() {
        clickMenu(R.id.action_salir);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        AlertDialog dialog = clickMenu(R.id.valorar);
        assertEquals("Valora", shadowOf(dialog).getTitle().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store page is opened by ACTION_VIEW on a plain http URL carrying the app's own
        // package as the id.
        assertEquals("http://play.google.com/store/apps/details?id=lantevio.appspro.org.relaxingnotes",
                intent.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateWithNoStoreClosesTheDialogAndGoesOn() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, as on a device without a store; the test expects the dialog closed,
        // nothing recorded and no finish.
        shadowOf(activity.getApplication()).checkActivities(true);
        AlertDialog dialog = clickMenu(R.id.valorar);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutStaysOnBackAndClosesOnAccept() {
        AlertDialog dialog = clickMenu(R.id.action_about);
        assertEquals("About", shadowOf(dialog).getTitle().toString());
        // Back leaves the About dialog showing; only its positive button closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tappingARowStartsShowVideoForItsClipAndShowsAnInterstitial() {
        Intent intent = tap(0);
        assertEquals("ZzeYIPNfo-A", intent.getStringExtra("video_id"));
        assertEquals(ShowVideo.class.getName(),
                activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The stub InterstitialAd logs only from show(), and its load callback is posted to the
        // main looper, so nothing is logged until the idle below runs it, then exactly one entry.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // The last row, 14, carries a different clip id, so ids follow row positions.
        assertEquals("f58O8e5XSkg", tap(14).getStringExtra("video_id"));
    }

    @Test
    public void showVideoLoadsTheClipsEmbedPage() {
        // The intent MainActivity built for row 14 is fed straight into ShowVideo, testing both
        // ends of the video_id handoff together.
        ShowVideo showVideo = Robolectric.buildActivity(ShowVideo.class, tap(14)).setup().get();
        // ShowVideo sets the WebView itself as its content view, so it is the only child of the
        // android.R.id.content frame.
        WebView webView = (WebView) ((ViewGroup) showVideo.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow WebView records loadUrl calls instead of fetching, so the exact embed URL can
        // be compared.
        assertEquals("https://www.youtube.com/embed/f58O8e5XSkg", shadowOf(webView).getLastLoadedUrl());
    }
}
