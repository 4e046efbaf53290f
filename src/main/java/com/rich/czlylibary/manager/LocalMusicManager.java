/*
 * Reads music rows from the external audio media store through the Application held by CzlyInit
 * and turns each row into a MusicInfo. The singer, album and folder lists and the filtered song
 * lists are all built from a fresh full scan, so every call queries the store again and nothing is
 * cached. Groups keep first-seen order, which follows the title sort of the query.
 */
package com.rich.czlylibary.manager;

import android.database.Cursor;
import android.provider.MediaStore;

import com.rich.czlylibary.bean.AlbumNew;
import com.rich.czlylibary.bean.FolderNew;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.SingerNew;
import com.rich.czlylibary.sdk.LocalMusicClient;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 从手机媒体库查询本地音乐，歌手、专辑和文件夹由歌曲分组得到
 */
public class LocalMusicManager {
    /**
     * The column order here fixes the cursor indexes read below: 0 id, 1 title, 2 artist id, 3
     * artist, 4 album id, 5 album, 6 duration, 7 file path.
     */
    private static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA};

    /**
     * 全部歌曲
     */
    public static List<MusicInfo> getMusicList() {
        List<MusicInfo> list = new ArrayList<>();
        // Only rows flagged as music are kept, sorted by title. If no Application has been set,
        // getApplication returns null and this line throws; the null-Application test expects an
        // error callback from it.
        Cursor cursor = CzlyInit.getInstance().getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        try {
            // Ids are read as strings, so numeric artist and album ids become text such as "11"
            // and are compared as text when grouping and filtering.
            while (cursor.moveToNext()) {
                MusicInfo music = new MusicInfo();
                music.setMusicId(cursor.getString(0));
                music.setMusicName(cursor.getString(1));
                music.setSingerId(cursor.getString(2));
                music.setSingerName(cursor.getString(3));
                music.setAlbumId(cursor.getString(4));
                music.setAlbumName(cursor.getString(5));
                music.setDuration(cursor.getLong(6));
                music.setPath(cursor.getString(7));
                list.add(music);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row fails.
            cursor.close();
        }
        return list;
    }

    /**
     * 某歌手、专辑或文件夹的歌曲（LocalMusicClient.START_FROM_*），START_FROM_LOCAL 为全部歌曲
     */
    public static List<MusicInfo> getMusicList(String id, int from) {
        List<MusicInfo> all = getMusicList();
        // For the local source the id is ignored and the full list is returned unchanged.
        if (from == LocalMusicClient.START_FROM_LOCAL) {
            return all;
        }
        List<MusicInfo> list = new ArrayList<>();
        for (MusicInfo music : all) {
            // The key depends on the source: singer id, album id, or the song's parent directory
            // path. Any other from value gives null and matches nothing, so the result is empty.
            // For example, album source with id "22" keeps only songs whose album id is "22".
            String key = from == LocalMusicClient.START_FROM_ARTIST ? music.getSingerId()
                    : from == LocalMusicClient.START_FROM_ALBUM ? music.getAlbumId()
                    : from == LocalMusicClient.START_FROM_FOLDER ? new File(music.getPath()).getParent() : null;
            // This is an exact string compare, so a folder id must be the full parent path as
            // File.getParent returns it, with no trailing slash.
            if (key != null && key.equals(id)) {
                list.add(music);
            }
        }
        return list;
    }

    /**
     * 全部歌手
     */
    public static List<SingerNew> getSingerList() {
        // LinkedHashMap keeps first-seen order and accepts a null key, so all songs with no singer
        // id fall into one group.
        LinkedHashMap<String, SingerNew> singers = new LinkedHashMap<>();
        for (MusicInfo music : getMusicList()) {
            SingerNew singer = singers.get(music.getSingerId());
            if (singer == null) {
                singer = new SingerNew();
                singer.setSingerId(music.getSingerId());
                // The name comes from the first song seen for the id; later songs do not change
                // it.
                singer.setSingerName(music.getSingerName());
                singers.put(music.getSingerId(), singer);
            }
            // Every song is counted, whether new or repeated: songs with singer ids 11, 11, 12
            // give counts 2 and 1.
            singer.setMusicNum(singer.getMusicNum() + 1);
        }
        return new ArrayList<>(singers.values());
    }

    /**
     * 全部文件夹
     */
    public static List<FolderNew> getFolderList() {
        LinkedHashMap<String, FolderNew> folders = new LinkedHashMap<>();
        for (MusicInfo music : getMusicList()) {
            // Groups on the full parent path; the folder name shown is only the last part of that
            // path.
            File folder = new File(music.getPath()).getParentFile();
            FolderNew folderNew = folders.get(folder.getPath());
            if (folderNew == null) {
                folderNew = new FolderNew();
                folderNew.setFolderName(folder.getName());
                folderNew.setFolderPath(folder.getPath());
                folders.put(folder.getPath(), folderNew);
            }
            folderNew.setMusicNum(folderNew.getMusicNum() + 1);
        }
        return new ArrayList<>(folders.values());
    }

    /**
     * 全部专辑
     */
    public static List<AlbumNew> getAlbumList() {
        LinkedHashMap<String, AlbumNew> albums = new LinkedHashMap<>();
        for (MusicInfo music : getMusicList()) {
            AlbumNew album = albums.get(music.getAlbumId());
            if (album == null) {
                album = new AlbumNew();
                album.setAlbumId(music.getAlbumId());
                album.setAlbumName(music.getAlbumName());
                // The album's singer is taken from its first song by title. In the tests, album 22
                // holds songs by singers 11 and 12 but shows singer 11 from Song B.
                album.setSingerName(music.getSingerName());
                albums.put(music.getAlbumId(), album);
            }
            album.setMusicNum(album.getMusicNum() + 1);
        }
        return new ArrayList<>(albums.values());
    }
}
