/*
 * Runs LocalMusicManager queries for songs, albums, singers and folders off the main thread and
 * reports back through a LocalCallback. Each method builds a one-shot AsyncTask. Its
 * doInBackground calls the manager; on an exception it posts callback.error to the main looper and
 * returns null. Its onPostExecute, which runs on the main thread, calls finish only for a non-null
 * list. A failure therefore gives one error call and no finish, and a success gives one finish
 * call. The methods must be called from the main thread, as AsyncTask.execute requires.
 */
package com.rich.czlylibary.sdk;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.rich.czlylibary.bean.AlbumNew;
import com.rich.czlylibary.bean.FolderNew;
import com.rich.czlylibary.bean.MusicInfo;
import com.rich.czlylibary.bean.SingerNew;
import com.rich.czlylibary.manager.LocalMusicManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询本地音乐的集合
 */
public class LocalMusicClient {

    /**
     * Values for the from argument of queryMusicListAllFrom, handed unchanged, together with id,
     * to LocalMusicManager.getMusicList(id, from).
     */
    public static final int START_FROM_ARTIST = 1;
    public static final int START_FROM_ALBUM = 2;
    public static final int START_FROM_LOCAL = 3;
    public static final int START_FROM_FOLDER = 4;


    /**
     * 查询全部音乐集合
     */
    public static void queryMusicListAll(final LocalCallback<MusicInfo> localCallback) {
        AsyncTask<Void, Void, List<MusicInfo>> queryMusicListAllTask = new AsyncTask<Void, Void, List<MusicInfo>>() {
            @Override
            protected List<MusicInfo> doInBackground(Void... params) {
                // This empty list is replaced by the manager's result; if the manager returns
                // null, onPostExecute sees null and neither callback fires.
                List<MusicInfo> musicInfo = new ArrayList<>();
                try {
                    musicInfo = LocalMusicManager.getMusicList();
                } catch (final Exception e) {
                    // The Handler is bound to the main looper so that error runs on the main
                    // thread, as finish does; e.getMessage() may be null and is passed on as is.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (localCallback != null) {
                                localCallback.error(e.getMessage());
                            }
                        }
                    });
                    // Returning null is what keeps onPostExecute from also calling finish after
                    // the error.
                    return null;
                }
                return musicInfo;
            }

            @Override
            protected void onPostExecute(final List<MusicInfo> musicInfos) {
                super.onPostExecute(musicInfos);
                // Both checks are needed: localCallback may be null, and a null list means either
                // a failure that was already reported or a null manager result.
                if (localCallback != null && musicInfos != null) {
                    localCallback.finish(musicInfos);
                }
            }
        };
        // The default AsyncTask executor runs tasks one after another on a shared background
        // thread, so several queries queue rather than run in parallel.
        queryMusicListAllTask.execute();
    }

    /**
     * 按来源（START_FROM_*）查询音乐集合
     */
    public static void queryMusicListAllFrom(final String id, final int from, final LocalCallback<MusicInfo> localCallback) {
        AsyncTask<Void, Void, List<MusicInfo>> queryMusicListAllTask = new AsyncTask<Void, Void, List<MusicInfo>>() {
            @Override
            protected List<MusicInfo> doInBackground(Void... params) {
                List<MusicInfo> musicInfo = new ArrayList<>();
                try {
                    // id and from are forwarded unchanged; nothing checks that from is one of the
                    // START_FROM_ constants.
                    musicInfo = LocalMusicManager.getMusicList(id, from);
                } catch (final Exception e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (localCallback != null) {
                                localCallback.error(e.getMessage());
                            }
                        }
                    });
                    return null;
                }
                return musicInfo;
            }

            @Override
            protected void onPostExecute(final List<MusicInfo> musicInfos) {
                super.onPostExecute(musicInfos);
                if (localCallback != null && musicInfos != null) {
                    localCallback.finish(musicInfos);
                }
            }
        };
        queryMusicListAllTask.execute();
    }


    /**
     * 查询全部专辑集合
     */
    public static void queryAlbumList(final LocalCallback<AlbumNew> localCallback) {
        AsyncTask<Void, Void, List<AlbumNew>> loadAlbumVolumeDataTask = new AsyncTask<Void, Void, List<AlbumNew>>() {

            @Override
            protected List<AlbumNew> doInBackground(Void... params) {
                List<AlbumNew> musicAlbums = new ArrayList<>();
                try {
                    // Same error and null handling as the music queries; only the manager call and
                    // the element type differ.
                    musicAlbums = LocalMusicManager.getAlbumList();
                } catch (final Exception e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (localCallback != null) {
                                localCallback.error(e.getMessage());
                            }
                        }
                    });
                    return null;
                }
                return musicAlbums;
            }

            @Override
            protected void onPostExecute(List<AlbumNew> albums) {
                super.onPostExecute(albums);
                if (localCallback != null && albums != null) {
                    localCallback.finish(albums);
                }
            }
        };
        loadAlbumVolumeDataTask.execute();
    }


    /**
     * 查询全部歌手集合
     */
    public static void querySingerList(final LocalCallback<SingerNew> localCallback) {

        AsyncTask<Void, Void, List<SingerNew>> loadArtistDataTask = new AsyncTask<Void, Void, List<SingerNew>>() {

            @Override
            protected List<SingerNew> doInBackground(Void... params) {
                List<SingerNew> musicArtist = new ArrayList<>();
                try {
                    // Same pattern again: an exception is reported on the main thread, and the
                    // null return suppresses finish.
                    musicArtist = LocalMusicManager.getSingerList();
                } catch (final Exception e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (localCallback != null) {
                                localCallback.error(e.getMessage());
                            }
                        }
                    });
                    return null;
                }
                return musicArtist;
            }

            @Override
            protected void onPostExecute(List<SingerNew> musicArtists) {
                super.onPostExecute(musicArtists);
                if (localCallback != null && musicArtists != null) {
                    localCallback.finish(musicArtists);
                }
            }
        };
        loadArtistDataTask.execute();
    }

    /**
     * 查询全部文件夹集合
     */
    public static void queryFolderList(final LocalCallback<FolderNew> localCallback) {
        AsyncTask<Void, Void, List<FolderNew>> loadFolderDataTask = new AsyncTask<Void, Void, List<FolderNew>>() {

            @Override
            protected List<FolderNew> doInBackground(Void... params) {
                List<FolderNew> musicFolders = new ArrayList<>();
                try {
                    // Same pattern for folders; a thrown exception ends the task with one error
                    // call.
                    musicFolders = LocalMusicManager.getFolderList();
                } catch (final Exception e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (localCallback != null) {
                                localCallback.error(e.getMessage());
                            }
                        }
                    });
                    return null;
                }
                return musicFolders;
            }

            @Override
            protected void onPostExecute(List<FolderNew> folders) {
                super.onPostExecute(folders);
                if (localCallback != null && folders != null) {
                    localCallback.finish(folders);
                }
            }
        };
        loadFolderDataTask.execute();
    }

}
