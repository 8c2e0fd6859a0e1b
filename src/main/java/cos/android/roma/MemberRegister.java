/*
 * Runs a full-screen landing screen driven by the shared MainActivity.config. onCreate shows the
 * preload view, pops a rating dialog when config.index exceeds 3, and then calls bindCustomTabs,
 * whose return value or callback leads to showContent. showContent either reveals the animated
 * content with remotely loaded images and three buttons, or goes straight to openCustomTab. The
 * buttons log analytics events and open an external link or the custom tab, and onDestroy releases
 * serviceConnection.
 */
package cos.android.roma;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.register.callbacks.DialogImageLoader;
import app.register.callbacks.DismissClickListener;
import app.register.callbacks.ImageLoader;
import app.register.callbacks.LogoLoader;
import app.register.callbacks.MarketClickListener;
import app.register.callbacks.TransitionFinisher;

import b.b.c.g_2;
import b.b.c.j;
import b.d.a.a_2;
import b.d.a.h_2;
import b.d.a.i_2;

import c.c.c.f0.b_2;
import c.c.c.f0.f_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import cos.ruay.fish.MainActivity;
import cos.ruay.fish.R;

import java.util.Objects;

public class MemberRegister extends j implements View.OnClickListener {

    /**
     * Static and empty until onCreate sets it to "FISH" before opening preferences.
     */
    public static String prefsName = "";

    public Context context;
    public MainActivity.AppConfig appConfig;
    public LinearLayout contentLayout;
    public RelativeLayout preloadLayout;

    public h_2.a_2 tabsBuilder;
    public i_2 serviceConnection;
    public b.d.a.j tabsSession;

    public FirebaseAnalytics analytics;
    public f_2 remoteConfig;

    /**
     * Starts as config.label; the login button overwrites it with config.code, and the connection
     * callback preloads whatever value it holds at that moment.
     */
    public Uri targetUri;

    public final void showContent() {
        if (appConfig.flag) {
            contentLayout.setVisibility(View.VISIBLE);
            preloadLayout.setVisibility(View.INVISIBLE);
            if (remoteConfig == null) {
                // Created lazily here or in onCreate, whichever runs first, so both paths share
                // one instance.
                remoteConfig = b_2.a().c();
            }
            remoteConfig.f(appConfig.values[2]).g().d(c.c.a.b.l.j.a, new LogoLoader(this));
            remoteConfig.f(appConfig.imagePath).g().d(c.c.a.b.l.j.a, new ImageLoader(this));
            Button buttonRegister = findViewById(R.id.buttonRegister);
            Button buttonLogin = findViewById(R.id.buttonLogin);
            Button buttonLine = findViewById(R.id.buttonLine);
            TextView tv1 = findViewById(R.id.tv1);
            TextView tv2 = findViewById(R.id.tv2);
            findViewById(R.id.logo).setAnimation(createAnimation(400, 0, -80));
            findViewById(R.id.tv1).setAnimation(createAnimation(600, 0, -50));
            findViewById(R.id.tv2).setAnimation(createAnimation(800, 0, -20));
            findViewById(R.id.tv3).setAnimation(createAnimation(1000, 0, 20));
            findViewById(R.id.tv4).setAnimation(createAnimation(1200, 0, 50));
            tv1.setText(appConfig.values[0]);
            tv2.setText(appConfig.values[1]);
            buttonRegister.setAnimation(createAnimation(835, -30, 0));
            buttonLogin.setAnimation(createAnimation(870, 30, 0));
            buttonLine.setAnimation(createAnimation(1400, 0, 80));
            buttonRegister.setOnClickListener(this);
            buttonLogin.setOnClickListener(this);
            buttonLine.setOnClickListener(this);
        } else {
            openCustomTab();
        }
    }

    public final void openCustomTab() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        preloadLayout.setVisibility(View.VISIBLE);
        tabsBuilder = new h_2.a_2(tabsSession);
        // Custom Tabs extras set the toolbar colour, let the URL bar hide on scroll and add a
        // share menu item.
        tabsBuilder.a.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.color_primary));
        tabsBuilder.a.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
        tabsBuilder.a.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
        // TransitionFinisher runs 500 ms later on the main thread, where this Handler was created.
        new Handler().postDelayed(new TransitionFinisher(this), 500);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonLine:
                analytics.a("LottoAddLine", null);
                // With an empty kind the button only logs the event.
                if (!appConfig.kind.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appConfig.kind));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The intent is first pinned to one app package; if no activity there handles
                    // it, the package is cleared so any handler may open the link, and a second
                    // failure propagates.
                    intent.setPackage("jp.naver.line.android");
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        intent.setPackage(null);
                        context.startActivity(intent);
                    }
                }
                break;
            case R.id.buttonLogin:
                analytics.a("LottoLogin", null);
                targetUri = Uri.parse(appConfig.code);
                openCustomTab();
                break;
            case R.id.buttonRegister:
                // One click logs five separate events, ResideAds1 through ResideAds5.
                for (int i = 1; i <= 5; i++) {
                    analytics.a("ResideAds" + i, null);
                }
                openCustomTab();
                break;
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_member_register);
        appConfig = MainActivity.config;
        // Must be set before getSharedPreferences below, which reads this name.
        prefsName = "FISH";
        targetUri = Uri.parse(appConfig.label);
        context = this;
        analytics = FirebaseAnalytics.getInstance(this);
        contentLayout = findViewById(R.id.content);
        contentLayout.setVisibility(View.GONE);
        preloadLayout = findViewById(R.id.preload);
        preloadLayout.setVisibility(View.VISIBLE);
        if (appConfig.index > 3) {
            g_2.a_2 builder = new g_2.a_2(context);
            AlertController.b_2 params = builder.a;
            params.l = R.layout.activity_rating;
            params.h = false;
            params.f = params.a.getText(android.R.string.ok);
            params.g = null;
            g_2 dialog = builder.a();
            dialog.show();
            // The dialog's views are looked up only after show(), once its layout exists.
            TextView tv1 = dialog.findViewById(R.id.tv1);
            tv1.setText(appConfig.items[1]);
            TextView tv2 = dialog.findViewById(R.id.tv2);
            // A missing view fails here with NullPointerException instead of later.
            Objects.requireNonNull(tv2);
            tv2.setText(appConfig.items[3]);
            Button button = dialog.findViewById(R.id.button);
            Objects.requireNonNull(button);
            button.setText(appConfig.items[2]);
            SharedPreferences preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            button.setOnClickListener(new MarketClickListener(MemberRegister.this, preferences, dialog));
            dialog.findViewById(R.id.close).setOnClickListener(new DismissClickListener(MemberRegister.this, preferences, dialog));
            dialog.n.o.setVisibility(View.GONE);
            if (remoteConfig == null) {
                remoteConfig = b_2.a().c();
            }
            remoteConfig.f(appConfig.items[0]).g().d(c.c.a.b.l.j.a, new DialogImageLoader(this, dialog));
            // With flag off this path returns before bindCustomTabs, so neither showContent nor
            // the binding runs and serviceConnection stays null.
            if (!appConfig.flag) {
                return;
            }
        }
        bindCustomTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        b.b.c.a_2 actionBar = y();
        if (actionBar != null) {
            actionBar.c();
        }
        // The full-screen flags are reapplied on every resume, so full-screen mode returns
        // whenever the activity comes back to the front.
        findViewById(R.id.wrap).setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Returns a fade-in plus a slide from (x, y) pixels to the view's own position, each 600 ms
     * long and delayed by delay ms; e.g. (400, 0, -80) starts 80 px above and ends at 1000 ms.
     * AnimationSet(false) lets each child keep its own interpolator.
     */
    public final Animation createAnimation(int delay, int x, int y) {
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeIn.setStartOffset(delay);
        fadeIn.setDuration(600);
        Animation moveIn = new TranslateAnimation(x, 0.0f, y, 0.0f);
        moveIn.setInterpolator(new AccelerateDecelerateInterpolator());
        moveIn.setStartOffset(delay);
        moveIn.setDuration(600);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(fadeIn);
        set.addAnimation(moveIn);
        return set;
    }

    public final void bindCustomTabs() {
        // serviceConnection is assigned inside the call so onDestroy can release it; if the call
        // returns false, showContent runs at once instead of from the callback.
        if (!b.d.a.g_2.a(this, "com.android.chrome", serviceConnection = new i_2() {
            @Override
            public void a(final ComponentName componentName, final b.d.a.g_2 client) {
                // RemoteExceptions from both remote calls are swallowed so showContent still runs.
                try {
                    client.a.a0(0L);
                } catch (RemoteException ex) {
                }
                tabsSession = client.b(new a_2());
                // A null session skips the preload, but the content is still shown.
                if (tabsSession != null) {
                    // Hints the browser to preload the target page.
                    try {
                        tabsSession.a.F(tabsSession.b, targetUri, null, null);
                    } catch (RemoteException ex) {
                    }
                }
                showContent();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        })) {
            showContent();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned before bindCustomTabs.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }
}
