/*
 * Walks through the SDK the way an app would: it configures the singleton, points czly.server at a
 * server on local port 9921, then makes three network calls and one local media query. Each call
 * gets its own Got holder and is passed to show, which waits on it before printing. Because of
 * that wait, the calls run one after another. The printed line holds the callback events and the
 * delivered data as JSON.
 */
package com.rich.czlylibary;

import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore.Audio.Media;

import com.google.gson.Gson;
import com.rich.czlylibary.bean.CustomSheet;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.SearchSongNewResult;
import com.rich.czlylibary.bean.SheetList;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.LocalMusicClient;
import com.rich.czlylibary.sdk.MiguCzlySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Example: an app's use of the SDK, run under Robolectric against the stand-in started by
 * `python3 stubs/server.py`. Run it with `mvn -q test -Dtest=SdkExample`; it prints what each callback receives.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    private static void show(String job, Got<?> got) throws InterruptedException {
        got.await();
        // Prints the error code and message when code is set. Otherwise it prints the single
        // result, or the list when there is no result. This way a failed call shows its error.
        Object data = got.code != null ? got.code + " " + got.msg : got.result != null ? got.result : got.list;
        System.out.println(job + " " + got.events + " " + new Gson().toJson(data));
    }

    @Test
    public void run() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        MiguCzlySDK.getInstance().init(app).setAppId("example-app").setUid("example-user")
                .setPhoneNum("13800000000").setSmartDeviceId("example-device").setPubKey("pub").setKey("key");
        // Set after init and left set when the test ends.
        System.setProperty("czly.server", "http://127.0.0.1:9921");

        Got.Res<SearchSongNewResult> search = new Got.Res<>();
        HttpClientManager.searchMusicByKey("run", 1, 10, 0, 0, 0, search);
        show("searchMusicByKey(run)", search);

        Got.Res<CustomSheet> created = new Got.Res<>();
        HttpClientManager.createCustomMusicSheet(Arrays.asList("1001", "1005"), "My running songs", created);
        show("createCustomMusicSheet", created);

        Got.Res<SheetList> sheets = new Got.Res<>();
        HttpClientManager.findCustomSongListCollection(1, 10, sheets);
        show("findCustomSongListCollection", sheets);

        // Inserts one song row into the Robolectric media store so the local query below has a
        // track to return. IS_MUSIC set to 1 marks the row as music.
        ContentValues song = new ContentValues();
        song.put(Media.TITLE, "Phone Song");
        song.put(Media.ARTIST, "Local Singer");
        song.put(Media.ALBUM, "Local Album");
        song.put(Media.DURATION, 200000);
        song.put(Media.IS_MUSIC, 1);
        song.put(Media.RELATIVE_PATH, "Music/");
        song.put(Media.DISPLAY_NAME, "Phone Song.mp3");
        app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, song);
        Got<MusicInfo> local = new Got<>();
        // show prints the holder's list whenever no error code or single result has been set.
        LocalMusicClient.queryMusicListAll(local);
        show("queryMusicListAll", local);
    }
}
