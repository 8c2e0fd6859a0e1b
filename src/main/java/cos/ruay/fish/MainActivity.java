/*
 * Reads the app's resources into one AppConfig and publishes it through the static config field.
 * It then starts MemberRegister and finishes itself, so MemberRegister reads the values in its own
 * onCreate.
 */
package cos.ruay.fish;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import b.b.c.j;

import cos.android.roma.MemberRegister;

/**
 * Launcher: reads the app's settings into config, then hands over to MemberRegister.
 */
public class MainActivity extends j {

    /**
     * Read by MemberRegister in its onCreate.
     */
    public static AppConfig config;

    /**
     * A plain mutable holder. Tests change flag, index and kind after launch to drive other
     * branches of MemberRegister.
     */
    public static class AppConfig {
        public boolean flag;
        public String[] values;
        public String[] items;
        public String imagePath;
        public String kind;
        public String code;
        public String label;
        public int index;
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        Resources res = getResources();
        AppConfig appConfig = new AppConfig();
        appConfig.flag = res.getBoolean(R.bool.flag);
        appConfig.values = res.getStringArray(R.array.values);
        appConfig.items = res.getStringArray(R.array.items);
        appConfig.imagePath = res.getString(R.string.image_path);
        appConfig.kind = res.getString(R.string.kind);
        appConfig.code = res.getString(R.string.code);
        appConfig.label = res.getString(R.string.label);
        appConfig.index = res.getInteger(R.integer.index);
        // Assigned only after every field is read. Each launch replaces the previous object, so
        // edits to config must come after this runs.
        config = appConfig;
        startActivity(new Intent(this, MemberRegister.class));
        finish();
    }
}
