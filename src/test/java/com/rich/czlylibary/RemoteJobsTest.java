/*
 * Runs the remote requests end to end against a Python server process, started once for the class
 * and reached over loopback. Each test points czly.server at that process and re-inits with a
 * fresh random uid. It then chains calls whose later results depend on earlier writes. The ok and
 * body helpers assert the start, success, finish order. The last tests check codes the server
 * refuses and argument checks that throw before anything is sent.
 */
package com.rich.czlylibary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.rich.czlylibary.bean.AlbumMusicResult;
import com.rich.czlylibary.bean.CustomSheet;
import com.rich.czlylibary.bean.MiguSheetMusicInfo;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.MusicinfoResult;
import com.rich.czlylibary.bean.QueryMusicSheetInfo;
import com.rich.czlylibary.bean.QuerySheetMusicInfo;
import com.rich.czlylibary.bean.QueryTagInfo;
import com.rich.czlylibary.bean.QueryTagMusicInfo;
import com.rich.czlylibary.bean.RecommendMusic;
import com.rich.czlylibary.bean.Result;
import com.rich.czlylibary.bean.SearchAlbumsNewResult;
import com.rich.czlylibary.bean.SearchAllNewResult;
import com.rich.czlylibary.bean.SearchLyricNewResult;
import com.rich.czlylibary.bean.SearchMusic;
import com.rich.czlylibary.bean.SearchSingerNewResult;
import com.rich.czlylibary.bean.SearchSingerSAMNewResult;
import com.rich.czlylibary.bean.SearchSongNewResult;
import com.rich.czlylibary.bean.SearchSuggestNewResult;
import com.rich.czlylibary.bean.SearchTagSongNewResult;
import com.rich.czlylibary.bean.SheetList;
import com.rich.czlylibary.sdk.HttpClientManager;
import com.rich.czlylibary.sdk.MiguCzlySDK;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * The remote jobs, through HttpClientManager, against the content server's stand-in (stubs/server.py).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest {
    /**
     * The server process, destroyed after all tests in the class.
     */
    private static Process stub;
    private static String address;

    @BeforeClass
    public static void startStub() throws Exception {
        // The server is started with 0 as its port argument.
        stub = new ProcessBuilder("python3", "stubs/server.py", "0").start();
        String line = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
        address = "http://127.0.0.1:" + line.substring(line.lastIndexOf(' ') + 1);
    }

    @AfterClass
    public static void stopStub() {
        stub.destroy();
    }

    @Before
    public void setUp() {
        // Set before each test so that HttpManager rewrites every request URL to this server.
        System.setProperty("czly.server", address);
        // A new random uid for each test changes the uid header. appId is set again each time
        // because refusalsComeBackAsFailed clears it, and test order is not fixed.
        MiguCzlySDK.getInstance().init((Application) RuntimeEnvironment.getApplication())
                .setAppId("app-1").setUid(UUID.randomUUID().toString());
    }

    /**
     * Runs one typed request and asserts the order start, success, finish. If the assertion fails,
     * its message is the resultMsg the callback received. Returns the parsed result.
     */
    private static <T extends Result> T ok(Consumer<Got.Res<T>> call) throws InterruptedException {
        Got.Res<T> got = new Got.Res<>();
        call.accept(got);
        assertEquals(got.msg, Arrays.asList("start", "success", "finish"), got.await().events);
        return got.result;
    }

    /**
     * Same check for raw-body requests; returns the body text for substring checks.
     */
    private static String body(Consumer<Got<String>> call) throws InterruptedException {
        Got<String> got = new Got<>();
        call.accept(got);
        assertEquals(Arrays.asList("start", "success", "finish"), got.await().events);
        return got.result;
    }

    /**
     * Maps songs to their ids in order, so whole lists can be compared in one assertion.
     */
    private static List<String> ids(List<MusicInfo> musics) {
        List<String> ids = new ArrayList<>();
        for (MusicInfo music : musics) {
            ids.add(music.getMusicId());
        }
        return ids;
    }

    @Test
    public void customSheetLife() throws Exception {
        // Creating with two song ids gives a sheet counting 2. Its id then drives the rename, the
        // listing and the delete, and after the delete the first page is empty.
        CustomSheet sheet = ok((Got.Res<CustomSheet> cb) -> HttpClientManager.createCustomMusicSheet(Arrays.asList("1001", "1002"), "Run", cb));
        assertEquals(2, sheet.getMusicNum());
        ok(cb -> HttpClientManager.updateCustomSongListCollection(sheet.getSheetId(), "Evening", cb));
        SheetList sheets = ok((Got.Res<SheetList> cb) -> HttpClientManager.findCustomSongListCollection(1, 10, cb));
        assertEquals("Evening", sheets.getSheets().get(0).getSheetName());
        ok(cb -> HttpClientManager.deleteCustomSongListCollection(sheet.getSheetId(), cb));
        assertTrue(ok((Got.Res<SheetList> cb) -> HttpClientManager.findCustomSongListCollection(1, 10, cb)).getSheets().isEmpty());
    }

    @Test
    public void songCollection() throws Exception {
        // A null song list is accepted here because a name is given.
        String sheetId = ok((Got.Res<CustomSheet> cb) -> HttpClientManager.createCustomMusicSheet(null, "Mine", cb)).getSheetId();
        // With an empty sheet id the songs go to the default collection; with a real id they go to
        // that sheet. Cancelling 1001 with a null sheet id then leaves 1003 in the default
        // collection and 1005 in the sheet.
        ok(cb -> HttpClientManager.addMusicCollection(Arrays.asList("1001", "1003"), "", cb));
        ok(cb -> HttpClientManager.addMusicCollection(Arrays.asList("1005"), sheetId, cb));
        ok(cb -> HttpClientManager.cancelMusicCollection(Arrays.asList("1001"), null, cb));
        assertEquals(Arrays.asList("1003"), ids(ok((Got.Res<QuerySheetMusicInfo> cb) -> HttpClientManager.findMusicCollectionPage(1, 10, null, cb)).getMusics()));
        assertEquals(Arrays.asList("1005"), ids(ok((Got.Res<QuerySheetMusicInfo> cb) -> HttpClientManager.findMusicCollectionPage(1, 10, sheetId, cb)).getMusics()));
    }

    @Test
    public void catalogueSheetsAndTheirCollection() throws Exception {
        QueryMusicSheetInfo running = ok((Got.Res<QueryMusicSheetInfo> cb) -> HttpClientManager.findMusicSheet(1, cb));
        assertEquals("Hill Training", running.getSheets().get(1).getSheetName());
        // With the two "2" arguments, sheet 501 returns a page whose only song is 1003.
        assertEquals(Arrays.asList("1003"), ids(ok((Got.Res<QuerySheetMusicInfo> cb) -> HttpClientManager.findSongByMusicSheetId("501", "2", "2", cb)).getMusics()));
        ok(cb -> HttpClientManager.addMusicSongListCollection(Arrays.asList("502", "503"), cb));
        // Collecting 502 and 503 and then cancelling 503 must leave exactly one collected sheet.
        ok(cb -> HttpClientManager.cancelMusicSongListCollection(Arrays.asList("503"), cb));
        QueryMusicSheetInfo collected = ok((Got.Res<QueryMusicSheetInfo> cb) -> HttpClientManager.findMusicSongListCollectionPage(1, 10, cb));
        assertEquals(1, collected.getSheets().size());
        assertEquals("Cool Down", collected.getSheets().get(0).getSheetName());
    }

    @Test
    public void songsAndCounts() throws Exception {
        // The expected order, 1003 before 1001, is the order the server responds with.
        assertEquals(Arrays.asList("1003", "1001"), ids(ok((Got.Res<RecommendMusic> cb) -> HttpClientManager.findRecommendSong(1, 2, 170, cb)).getMusics()));
        assertEquals("Quiet Harbor", ok((Got.Res<MusicinfoResult> cb) -> HttpClientManager.findMusicInfoByid("1004", cb)).getMusic().getMusicName());
        // After updateMusicCount with 3 for song 1004, the raw rank body must list 1004 before
        // 1001 and show a count of 3.
        ok(cb -> HttpClientManager.updateMusicCount("music", "1004", 3, cb));
        String rank = body(HttpClientManager::getMiguRankInfo);
        assertTrue(rank, rank.indexOf("1004") < rank.indexOf("1001") && rank.contains("\"count\": 3"));
    }

    @Test
    public void searchTypes() throws Exception {
        // Each search type is checked through one field of its own result class, so parsing into
        // the wrong class shows up as a null list or field.
        assertEquals("Fast Lane", ok((Got.Res<SearchMusic> cb) -> HttpClientManager.searchMusicByKeyByApi2("fast", "2", 1, 10, cb)).getMusics().get(0).getAlbumName());
        assertEquals("1005", ok((Got.Res<SearchSongNewResult> cb) -> HttpClientManager.searchMusicByKey("mountain", 1, 10, 0, 0, 0, cb)).getMusics().get(0).getMusicId());
        assertEquals("302", ok((Got.Res<SearchAlbumsNewResult> cb) -> HttpClientManager.searchAlbumByKey("lane", 1, 10, 0, 0, cb)).getAlbums().get(0).getAlbumId());
        assertEquals(2, ok((Got.Res<SearchSingerNewResult> cb) -> HttpClientManager.searchSingerByKey("chen", 1, 10, 0, 0, cb)).getSingers().get(0).getMusicNum());
        assertEquals(Arrays.asList("1002", "1004"), ids(ok((Got.Res<SearchTagSongNewResult> cb) -> HttpClientManager.searchTagMusicByKey("relax", 1, 10, 0, 0, cb)).getMusics()));
        assertEquals("203", ok((Got.Res<SearchAllNewResult> cb) -> HttpClientManager.searchAllByKey("zhao", 1, 10, 0, 0, cb)).getSingers().get(0).getSingerId());
        assertEquals(Arrays.asList("River Light"), ok((Got.Res<SearchSuggestNewResult> cb) -> HttpClientManager.searchSuggestByKey("riv", 1, 10, cb)).getSuggests());
        assertEquals("Zhao Min", ok((Got.Res<SearchSingerSAMNewResult> cb) -> HttpClientManager.searchSingerSAMByKey("min", 1, 10, cb)).getSingers().get(0).getSingerName());
        assertEquals(Arrays.asList("1004"), ids(ok((Got.Res<SearchLyricNewResult> cb) -> HttpClientManager.searchSongByLyric("boats", 1, 10, cb)).getMusics()));
        // A second call with 2 and 2 must return 1003 then 1004, which shows that the paging
        // arguments reach the server.
        assertEquals(Arrays.asList("1003", "1004"), ids(ok((Got.Res<SearchSongNewResult> cb) -> HttpClientManager.searchMusicByKey("r", 2, 2, 0, 0, 0, cb)).getMusics()));
    }

    @Test
    public void albumsAndContentPool() throws Exception {
        // Album 302 with the arguments 2 and 1 returns only 1004.
        assertEquals(Arrays.asList("1004"), ids(ok((Got.Res<AlbumMusicResult> cb) -> HttpClientManager.getAlbumMusicByAlbumId("302", 2, 1, cb)).getMusics()));
        // Content-pool calls return raw bodies, so these checks look only at text and relative
        // order.
        assertTrue(body(HttpClientManager::getMiguRadioInfo).contains("relax"));
        assertTrue(body(HttpClientManager::getMiguAlbumInfo).contains("\"playListId\": \"501\""));
        String albums = body(HttpClientManager::getMiguNewAlbumInfo);
        assertTrue(albums.indexOf("Fast Lane") < albums.indexOf("City Steps"));
        String songs = body(HttpClientManager::getMiguNewSongInfo);
        assertTrue(songs.indexOf("1003") < songs.indexOf("1005"));
        // The same sheet-songs call with ids 502 and 301 and second arguments 1 and 2 must give
        // different song lists.
        assertEquals(Arrays.asList("1002", "1004"), ids(ok((Got.Res<MiguSheetMusicInfo> cb) -> HttpClientManager.getMiguSheetMusicInfo("502", "1", cb)).getMusics()));
        assertEquals(Arrays.asList("1001", "1002"), ids(ok((Got.Res<MiguSheetMusicInfo> cb) -> HttpClientManager.getMiguSheetMusicInfo("301", "2", cb)).getMusics()));
    }

    @Test
    public void tags() throws Exception {
        QueryTagInfo tags = ok((Got.Res<QueryTagInfo> cb) -> HttpClientManager.findAllTag(cb));
        assertEquals("relax", tags.getTags().get(2).getTagName());
        // The tag id is read from the response, so the test follows whatever id the server gives
        // relax.
        int relax = tags.getTags().get(2).getTagId();
        assertEquals(Arrays.asList("1002", "1004"), ids(ok((Got.Res<QueryTagMusicInfo> cb) -> HttpClientManager.findSongPageByTagId(1, 10, relax, cb)).getMusics()));
    }

    @Test
    public void refusalsComeBackAsFailed() throws Exception {
        Got.Res<MusicinfoResult> unknown = new Got.Res<>();
        // Song 9 comes back as a body with code 300001, which reaches onFailed and still sits
        // between start and finish.
        HttpClientManager.findMusicInfoByid("9", unknown);
        assertEquals(Arrays.asList("start", "failed", "finish"), unknown.await().events);
        assertEquals("300001", unknown.code);
        // Clearing appId drops that header; the server's HTTP 403 then reaches onFailed as the
        // text "403".
        MiguCzlySDK.getInstance().setAppId(null);
        Got<String> noAppId = new Got<>();
        HttpClientManager.getMiguRankInfo(noAppId);
        assertEquals("403", noAppId.await().code);
    }

    /**
     * This and the three tests below expect the argument checks to throw directly from the call.
     */
    @Test(expected = IllegalArgumentException.class)
    public void missingValueIsRefused() {
        // Null arguments are refused.
        HttpClientManager.createCustomMusicSheet(null, null, new Got.Res<CustomSheet>());
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyStringIsRefused() {
        // An empty string counts as missing, just like null.
        HttpClientManager.findMusicInfoByid("", new Got.Res<MusicinfoResult>());
    }

    @Test(expected = IllegalArgumentException.class)
    public void badPageRangeIsRefused() {
        // The range 5 to 2 ends before it starts.
        HttpClientManager.findCustomSongListCollection(5, 2, new Got.Res<SheetList>());
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeNumberIsRefused() {
        // A negative number among the arguments is refused.
        HttpClientManager.findRecommendSong(1, 10, -1, new Got.Res<RecommendMusic>());
    }
}
