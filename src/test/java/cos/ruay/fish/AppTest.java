/*
 * Robolectric tests drive the launch path end to end: MainActivity fills MainActivity.config and
 * starts MemberRegister. Its content, buttons, rating dialog and custom tabs binding are checked
 * against the resource values, the logged analytics events and the started intents. Before each
 * test a fake custom tabs service is registered for the Chrome package; it records the warm-up and
 * may-launch calls. Tab launches wait on main looper time, which the tests advance explicitly, and
 * tests that edit the shared config do so between launch() and open().
 */
package cos.ruay.fish;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.c.g_2;
import b.d.a.c_2;

import cos.android.roma.MemberRegister;
import cos.android.roma.PG;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The intent action the stub client binds with, so registering the fake under it makes
     * MemberRegister connect to the fake.
     */
    private static final String ACTION = "android.support.customtabs.action.CustomTabsService";
    /**
     * The system UI flags MemberRegister and PG are expected to set on their root views for sticky
     * immersive full screen.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * The fake browser service: warmedUp and mayLaunchUrl show whether binding happened and which
     * url was passed as the likely next one.
     */
    private final c_2 browser = new c_2();
    private ShadowApplication app;

    @Before
    public void registerBrowser() {
        app = shadowOf(RuntimeEnvironment.getApplication());
        // A bind of that action with package com.android.chrome reaches the fake, so binding
        // succeeds unless a test declares the action unbindable.
        app.setComponentNameAndServiceForBindServiceForIntent(new Intent(ACTION).setPackage("com.android.chrome"),
                new ComponentName("com.android.chrome", "Browser"), browser);
    }

    /** Launches MainActivity and returns the intent it starts MemberRegister with. */
    private static Intent launch() {
        // MainActivity finishes inside onCreate, so the intent it started is all that is left to
        // check.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberRegister.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static MemberRegister open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(MemberRegister.class, intent).setup().get();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // The analytics stub logs each event under this tag, with the name as the message, so the
        // list holds the event names in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        return events;
    }

    /** Clicks the button and returns the custom tab opened 500 ms later. */
    private static Intent tabAfterClick(MemberRegister activity, int button) {
        activity.findViewById(button).performClick();
        // Nothing is started at click time; the tab opens only after 500 ms of looper time, and
        // then the activity finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsContentAfterBindingTheBrowser() {
        MemberRegister activity = open(launch());
        MainActivity.AppConfig config = MainActivity.config;
        // These values come from the test resources: flag true, index 4 and this label.
        assertTrue(config.flag);
        assertEquals(4, config.index);
        assertEquals("https://example.com/register", config.label);
        // With flag true, binding happens straight from onCreate, so the fake is warmed up and
        // told the label is the likely next url.
        assertTrue(browser.warmedUp);
        assertEquals(Uri.parse(config.label), browser.mayLaunchUrl);
        // Once binding is done, the content is shown and the preload view is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.preload).getVisibility());
        assertEquals(config.values[0], ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
        assertEquals(config.values[1], ((TextView) activity.findViewById(R.id.tv2)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.logo)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.image)).getDrawable());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.getActionBar().isShowing());
        assertEquals(IMMERSIVE, activity.findViewById(R.id.wrap).getSystemUiVisibility());
    }

    @Test
    public void registerLogsAdsAndOpensLabelInCustomTab() {
        MemberRegister activity = open(launch());
        Intent tab = tabAfterClick(activity, R.id.buttonRegister);
        // Register logs five events in this order before the tab opens with the label.
        assertEquals(Arrays.asList("ResideAds1", "ResideAds2", "ResideAds3", "ResideAds4", "ResideAds5"), events());
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse(MainActivity.config.label), tab.getData());
        // The tab intent is expected to carry the primary color as toolbar color, with url bar
        // hiding and the share menu item enabled.
        assertEquals(activity.getResources().getColor(R.color.color_primary),
                tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        assertTrue(tab.getBooleanExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false));
        assertTrue(tab.getBooleanExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false));
    }

    @Test
    public void loginLogsAndOpensCodeInCustomTab() {
        Intent tab = tabAfterClick(open(launch()), R.id.buttonLogin);
        // Login logs one event and opens code instead of label.
        assertEquals(Arrays.asList("LottoLogin"), events());
        assertEquals(Uri.parse(MainActivity.config.code), tab.getData());
    }

    @Test
    public void lineOpensKindInLineOrAnyApp() {
        MemberRegister activity = open(launch());
        View line = activity.findViewById(R.id.buttonLine);
        // The first click targets the LINE app's package with kind as data.
        line.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("jp.naver.line.android", sent.getPackage());
        assertEquals(Uri.parse(MainActivity.config.kind), sent.getData());
        assertEquals(Arrays.asList("LottoAddLine"), events());

        // With activity checking on and only a generic handler registered, the LINE-package intent
        // no longer resolves, so the click is expected to fall back to an intent with no package.
        app.checkActivities(true);
        ResolveInfo any = new ResolveInfo();
        any.activityInfo = new ActivityInfo();
        any.activityInfo.packageName = "browser";
        any.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.config.kind)), any);
        line.performClick();
        sent = shadowOf(activity).getNextStartedActivity();
        assertNull(sent.getPackage());
        assertEquals(Uri.parse(MainActivity.config.kind), sent.getData());

        // The activity is expected to see this edit on the next click. With an empty kind, nothing
        // is started.
        MainActivity.config.kind = "";
        line.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void flagFalseOpensLabelStraightAfterBinding() {
        Intent intent = launch();
        // Edited after launch() but before open(), because each MainActivity.onCreate replaces
        // config.
        MainActivity.config.flag = false;
        MainActivity.config.index = 3;
        MemberRegister activity = open(intent);
        assertTrue(browser.warmedUp);
        // With flag false the content stays GONE, and the label tab opens after 500 ms without any
        // click.
        assertEquals(View.GONE, activity.findViewById(R.id.content).getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Uri.parse(MainActivity.config.label), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noBrowserShowsContentAtOnce() {
        // Binding fails here, so content must show at once and the fake is never called.
        app.declareActionUnbindable(ACTION);
        MemberRegister activity = open(launch());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content).getVisibility());
        assertFalse(browser.warmedUp);
        assertNull(browser.mayLaunchUrl);
    }

    @Test
    public void ratingDialogStoresAnswer() {
        Intent intent = launch();
        MemberRegister activity = open(intent);
        MainActivity.AppConfig config = MainActivity.config;
        // The stub dialog exposes its controller; n.o is the built-in positive button, which is
        // expected hidden because the layout's own button is used.
        g_2 dialog = (g_2) ShadowDialog.getLatestDialog();
        // The dialog's texts come from items 1, 3 and 2.
        assertEquals(config.items[1], ((TextView) dialog.findViewById(R.id.tv1)).getText().toString());
        assertEquals(config.items[3], ((TextView) dialog.findViewById(R.id.tv2)).getText().toString());
        assertEquals(config.items[2], ((TextView) dialog.findViewById(R.id.button)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.image)).getDrawable());
        assertEquals(View.GONE, dialog.n.o.getVisibility());
        // The rate button opens the market page for this app's package, stores rated true and
        // dismisses the dialog.
        dialog.findViewById(R.id.button).performClick();
        assertEquals(Uri.parse("market://details?id=cos.ruay.fish"), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.getSharedPreferences("FISH", 0).getBoolean("rated", false));
        assertFalse(dialog.isShowing());

        // A second MemberRegister shows another dialog. Closing it stores rated false, overwriting
        // the earlier true in the FISH preferences.
        open(intent);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.close).performClick();
        assertFalse(activity.getSharedPreferences("FISH", 0).getBoolean("rated", true));
        assertFalse(second.isShowing());
    }

    @Test
    public void ratingDialogWithFlagFalseBindsOnceAnswered() {
        Intent intent = launch();
        MainActivity.config.flag = false;
        MemberRegister activity = open(intent);
        assertFalse(browser.warmedUp);
        // With flag false, binding waits for the dialog's answer. Close calls bindCustomTabs,
        // idle() lets the connection arrive, and the label tab follows 500 ms later.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(browser.warmedUp);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Uri.parse(MainActivity.config.label), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void pgShowsBundledPageFullScreen() throws Exception {
        // PG is expected to load the bundled index.html with JavaScript, DOM storage and file-URL
        // access enabled.
        PG pg = Robolectric.setupActivity(PG.class);
        WebView webView = pg.findViewById(R.id.webView);
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getAllowFileAccessFromFileURLs());
        assertTrue(settings.getAllowUniversalAccessFromFileURLs());
        // Throws if index.html is not packaged as an asset.
        pg.getAssets().open("index.html").close();
        assertEquals(IMMERSIVE, pg.findViewById(R.id.full).getSystemUiVisibility());
    }
}
