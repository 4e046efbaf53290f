/*
 * Checks the local song, singer, album and folder queries through LocalMusicClient against a media
 * store that Robolectric serves. setUp inserts three songs by two singers, on two albums, in two
 * folders, and each list result is waited for with Got.await. The last test drops the Application
 * to check that both song queries report an error and nothing else.
 */
package com.rich.czlylibary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore.Audio.Media;

import com.rich.czlylibary.bean.AlbumNew;
import com.rich.czlylibary.bean.FolderNew;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.SingerNew;
import com.rich.czlylibary.manager.CzlyInit;
import com.rich.czlylibary.sdk.LocalMusicClient;
import com.rich.czlylibary.sdk.MiguCzlySDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The local jobs, through LocalMusicClient, over the media store that Robolectric serves as the phone's.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest {

    @Before
    public void setUp() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        MiguCzlySDK.getInstance().init(app);
        // Row A: singer 11, album 21, folder Road. Row B: singer 11, album 22, folder Home. Row C:
        // singer 12, album 22, folder Home. Sorting by title gives A, B, C, which fixes every list
        // order checked below.
        put(app, "Song A", "Singer 1", 11, "Album 1", 21, "Music/Road/");
        put(app, "Song B", "Singer 1", 11, "Album 2", 22, "Music/Home/");
        put(app, "Song C", "Singer 2", 12, "Album 2", 22, "Music/Home/");
    }

    private static void put(Application app, String title, String artist, long artistId, String album, long albumId, String folder) {
        ContentValues values = new ContentValues();
        values.put(Media.TITLE, title);
        values.put(Media.ARTIST, artist);
        values.put(Media.ARTIST_ID, artistId);
        values.put(Media.ALBUM, album);
        values.put(Media.ALBUM_ID, albumId);
        values.put(Media.DURATION, 180000);
        // The music flag keeps all three rows through the IS_MUSIC filter.
        values.put(Media.IS_MUSIC, 1);
        // The tests expect the stored file path to contain this relative path followed by the
        // title, for example Music/Road/Song A.
        values.put(Media.RELATIVE_PATH, folder);
        values.put(Media.DISPLAY_NAME, title + ".mp3");
        app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Runs a filtered query and joins the titles with semicolons, for example "Song A;Song B;"; an
     * empty result gives "".
     */
    private static String titles(String id, int from) throws InterruptedException {
        Got<MusicInfo> got = new Got<>();
        LocalMusicClient.queryMusicListAllFrom(id, from, got);
        StringBuilder titles = new StringBuilder();
        for (MusicInfo music : got.await().list) {
            titles.append(music.getMusicName()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void songs() throws Exception {
        Got<MusicInfo> all = new Got<>();
        LocalMusicClient.queryMusicListAll(all);
        MusicInfo first = all.await().list.get(0);
        // Ids come back as text, so artist 11 and album 21 compare as "11" and "21".
        assertEquals(Arrays.asList("Song A", "Singer 1", "11", "Album 1", "21", 180000L),
                Arrays.asList(first.getMusicName(), first.getSingerName(), first.getSingerId(), first.getAlbumName(), first.getAlbumId(), first.getDuration()));
        assertTrue(first.getPath(), first.getPath().contains("Music/Road/Song A"));
        assertEquals(3, all.list.size());

        assertEquals("Song A;Song B;", titles("11", LocalMusicClient.START_FROM_ARTIST));
        assertEquals("Song B;Song C;", titles("22", LocalMusicClient.START_FROM_ALBUM));
        // The folder id is the parent of Song A's path, so only Song A matches; Song B and Song C
        // sit in Home.
        assertEquals("Song A;", titles(new File(first.getPath()).getParent(), LocalMusicClient.START_FROM_FOLDER));
        // The id is ignored for the local source, so null still returns all three songs.
        assertEquals("Song A;Song B;Song C;", titles(null, LocalMusicClient.START_FROM_LOCAL));
        // An unknown artist id gives an empty list, not an error.
        assertEquals("", titles("99", LocalMusicClient.START_FROM_ARTIST));
    }

    @Test
    public void groups() throws Exception {
        Got<AlbumNew> albums = new Got<>();
        LocalMusicClient.queryAlbumList(albums);
        List<AlbumNew> albumList = albums.await().list;
        // Albums come in first-seen order, 21 then 22; album 22 holds Song B and Song C.
        assertEquals(Arrays.asList("Album 2", "22", 2), Arrays.asList(albumList.get(1).getAlbumName(), albumList.get(1).getAlbumId(), albumList.get(1).getMusicNum()));
        Got<SingerNew> singers = new Got<>();
        LocalMusicClient.querySingerList(singers);
        List<SingerNew> singerList = singers.await().list;
        // Singer 11 comes first through Song A and counts both A and B.
        assertEquals(Arrays.asList("Singer 1", "11", 2), Arrays.asList(singerList.get(0).getSingerName(), singerList.get(0).getSingerId(), singerList.get(0).getMusicNum()));
        assertEquals(2, singerList.size());
        Got<FolderNew> folders = new Got<>();
        LocalMusicClient.queryFolderList(folders);
        // Road comes first through Song A; Home follows with B and C.
        FolderNew home = folders.await().list.get(1);
        assertEquals(Arrays.asList("Home", 2), Arrays.asList(home.getFolderName(), home.getMusicNum()));
        // Only the end of the path is checked, so whatever storage root precedes Music does not
        // matter.
        assertTrue(home.getFolderPath().endsWith("Music/Home"));
    }

    @Test
    public void failedQueryReachesError() throws Exception {
        // With a null Application, getApplication returns null and the media-store query throws.
        CzlyInit.getInstance().init((Application) null);
        Got<MusicInfo> all = new Got<>();
        LocalMusicClient.queryMusicListAll(all);
        Got<MusicInfo> from = new Got<>();
        LocalMusicClient.queryMusicListAllFrom("11", LocalMusicClient.START_FROM_ARTIST, from);
        all.await();
        from.await();
        // An extra wait and idle give any late start or finish event time to arrive before the
        // test asserts that error was the only event.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("error"), all.events);
        assertEquals(Arrays.asList("error"), from.events);
    }
}
