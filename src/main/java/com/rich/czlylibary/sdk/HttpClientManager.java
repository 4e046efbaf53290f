/*
 * Static facade that turns typed SDK calls into form-parameter maps and hands each map, together
 * with an endpoint string, a result class and the caller's callback, to HttpManager.post. Every
 * request method follows the same order: run the CheckUtil checks on its arguments, fill a
 * HashMap<String, String> with text values, then post. Ints become decimal text through
 * String.valueOf or concatenation, and lists are serialized by Gson into one JSON array string. No
 * state is kept between calls. cancelTag forwards a tag to HttpManager.cancelTag.
 */
package com.rich.czlylibary.sdk;

import android.support.annotation.NonNull;

import com.rich.czlylibary.b.CheckUtil;
import com.rich.czlylibary.b.GsonUtil;
import com.rich.czlylibary.bean.AlbumMusicResult;
import com.rich.czlylibary.bean.CustomSheet;
import com.rich.czlylibary.bean.MiguSheetMusicInfo;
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
import com.rich.czlylibary.manager.HttpManager;

import java.util.HashMap;
import java.util.List;

/**
 * Http请求管理器
 */
public class HttpClientManager {
    /**
     * Private so the class is used only through its static methods; nothing here holds
     * per-instance state.
     */
    private HttpClientManager() {
    }

    /**
     * 上报用户行为
     *
     * @param statisticsBaseUrl 统计服务器地址
     * @param map               上报参数
     */
    public static void report(String statisticsBaseUrl, HashMap<String, String> map) {
        // Plain concatenation, so statisticsBaseUrl must end with a slash: a base ending in
        // "/stat/" gives "/stat/useraction/report/songs", while one ending in "/stat" would give
        // "/statuseraction/report/songs".
        String url = statisticsBaseUrl + "useraction/report/songs";
        // No callback and no argument checks on this path; the caller's map is handed to
        // HttpManager.report as given.
        HttpManager.report(url, map);
    }


    /**
     * 创建自定义歌单
     *
     * @param sheetName                歌单名称
     * @param musicIdList              歌曲ID列表，可空
     * @param resultCallback           回调
     */
    public static void createCustomMusicSheet(List<String> musicIdList, String sheetName, ResultCallback<CustomSheet> resultCallback) {
        // The checks run before any map is built; musicIdList is the only optional argument.
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.notEmpty(sheetName, "sheetName");

        // The constructor argument is only an initial capacity; at most two entries are stored
        // here.
        HashMap<String, String> params = new HashMap<>(12);
        // A null or empty list leaves the musicIds key out entirely rather than sending an empty
        // array.
        if (musicIdList != null && musicIdList.size() > 0) {
            // Gson writes the list as a JSON array in a single form field, e.g. the IDs m1 and m2
            // become the text ["m1","m2"].
            params.put("musicIds", GsonUtil.getGson().toJson(musicIdList));
        }
        params.put("sheetName", sheetName);
        String url = "http://203.0.113.10:9921/sportMusic/2.0/rest/collection/sheet/create";
        // The class argument must match the callback's type parameter, here CustomSheet for
        // ResultCallback<CustomSheet>; every method below keeps the same pairing.
        HttpManager.post(url, CustomSheet.class, params, resultCallback);
    }

    /**
     * 删除自定义歌单
     *
     * @param sheetId       自定义歌单ID
     * @param resultCallback 回调
     */
    public static void deleteCustomSongListCollection(String sheetId, ResultCallback<Result> resultCallback) {
        CheckUtil.notEmpty(sheetId, "sheetId");
        CheckUtil.notEmpty(resultCallback, "resultCallback");

        HashMap<String, String> params = new HashMap<>(1);
        params.put("sheetId", sheetId);

        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/collection/sheet/del";
        HttpManager.post(url, Result.class, params, resultCallback);
    }

    /**
     * 查询全部歌单
     *
     * @param typeId         歌单种类
     * @param resultCallback 回调
     */
    public static void findMusicSheet(int typeId, ResultCallback<QueryMusicSheetInfo> resultCallback) {
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        HashMap<String, String> params = new HashMap<>(1);
        // typeId has no check; any int, including a negative one, is sent as its decimal text,
        // e.g. 3 becomes "3".
        params.put("typeId", String.valueOf(typeId));

        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/musicSheet/query";
        HttpManager.post(url, QueryMusicSheetInfo.class, params, resultCallback);
    }

    /**
     * 根据歌单 ID 查询对应歌单下的歌曲
     *
     * @param musicSheetId   歌单 ID
     * @param startNum       起始编号
     * @param endNum         结束编号
     * @param resultCallback 回调
     */
    public static void findSongByMusicSheetId(String musicSheetId, String startNum, String endNum, ResultCallback<QuerySheetMusicInfo> resultCallback) {
        // startNum and endNum arrive as strings and go into the map as given, with no pageRange
        // call as in the int-paged methods.
        CheckUtil.notEmpty(musicSheetId, "musicSheetId");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        HashMap<String, String> params = new HashMap<>(3);
        params.put("musicSheetId", musicSheetId);
        params.put("startNum", startNum);
        params.put("endNum", endNum);

        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/musicSheet/music/query";
        HttpManager.post(url, QuerySheetMusicInfo.class, params, resultCallback);
    }

    /**
     * 修改自定义歌单名称
     *
     * @param sheetId        歌单ID
     * @param sheetName      新名称
     * @param resultCallback 回调
     */
    public static void updateCustomSongListCollection(String sheetId, String sheetName, ResultCallback<Result> resultCallback) {
        CheckUtil.notEmpty(sheetId, "sheetId");
        CheckUtil.notEmpty(sheetName, "sheetName");
        CheckUtil.notEmpty(resultCallback, "resultCallback");

        HashMap<String, String> params = new HashMap<>(2);
        params.put("sheetId", sheetId);
        params.put("sheetName", sheetName);

        String url = "http://203.0.113.10:9921/sportMusic/2.0/rest/collection/sheet/modify";
        HttpManager.post(url, Result.class, params, resultCallback);
    }

    /**
     * 分页查询自定义歌单
     *
     * @param startNum       起始编号
     * @param endNum         结束编号
     * @param resultCallback 回调
     */
    public static void findCustomSongListCollection(int startNum, int endNum, ResultCallback<SheetList> resultCallback) {
        // pageRange receives both bounds first, so the page limits are checked ahead of the
        // callback.
        CheckUtil.pageRange(startNum, endNum);
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        HashMap<String, String> params = new HashMap<>(2);
        // Bounds are sent as decimal text, e.g. startNum 1 and endNum 20 become "1" and "20".
        params.put("startNum", String.valueOf(startNum));
        params.put("endNum", String.valueOf(endNum));

        String url = "http://203.0.113.10:9921/sportMusic/2.0/rest/collection/sheet/query";
        HttpManager.post(url, SheetList.class, params, resultCallback);
    }

    /**
     * 收藏操作
     *
     * @param musicIdList    歌曲ID列表
     * @param sheetId        歌单ID，可空，为空时不传
     * @param resultCallback 回调
     */
    public static void addMusicCollection(@NonNull List<String> musicIdList, String sheetId, ResultCallback<Result> resultCallback) {
        // Only the callback is checked here; musicIds is always put, serialized by Gson as a JSON
        // array.
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        HashMap<String, String> params = new HashMap<>(2);
        params.put("musicIds", GsonUtil.getGson().toJson(musicIdList));
        // sheetId is optional: when CheckUtil.isEmpty reports it empty, the key is left out, so
        // the request carries no sheetId field at all.
        if (!CheckUtil.isEmpty(sheetId)) {
            params.put("sheetId", sheetId);
        }
        String url = "http://203.0.113.10:9921/sportMusic/2.0/rest/collection/add";
        HttpManager.post(url, Result.class, params, resultCallback);
    }

    /**
     * 取消收藏
     *
     * @param musicIdList    歌曲ID列表
     * @param sheetId        歌单ID，可空，为空时不传
     * @param resultCallback 回调
     */
    public static void cancelMusicCollection(@NonNull List<String> musicIdList, String sheetId, ResultCallback<Result> resultCallback) {
        // The list is checked under the label musicIds, the same name as the request key.
        CheckUtil.notEmpty(musicIdList, "musicIds");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        HashMap<String, String> params = new HashMap<>(2);
        params.put("musicIds", GsonUtil.getGson().toJson(musicIdList));
        if (!CheckUtil.isEmpty(sheetId)) {
            params.put("sheetId", sheetId);
        }
        String url = "http://203.0.113.10:9921/sportMusic/2.0/rest/collection/del";
        HttpManager.post(url, Result.class, params, resultCallback);
    }

    /**
     * 分页查询收藏
     *
     * @param startNum       起始编号
     * @param endNum         结束编号
     * @param sheetId        歌单ID，可空，为空时不传
     * @param resultCallback 回调
     */
    public static void findMusicCollectionPage(int startNum, int endNum, String sheetId, ResultCallback<QuerySheetMusicInfo> resultCallback) {
        CheckUtil.pageRange(startNum, endNum);
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        HashMap<String, String> params = new HashMap<>(3);
        params.put("startNum", String.valueOf(startNum));
        params.put("endNum", String.valueOf(endNum));
        // Same optional-sheetId rule as the add and cancel calls: an empty sheetId drops the key
        // instead of sending an empty value.
        if (!CheckUtil.isEmpty(sheetId)) {
            params.put("sheetId", sheetId);
        }
        String url = "http://203.0.113.10:9921/sportMusic/2.0/rest/collection/query";
        HttpManager.post(url, QuerySheetMusicInfo.class, params, resultCallback);
    }

    /**
     * 收藏歌单
     *
     * @param musicSheetIdList 歌单ID列表
     * @param resultCallback   回调
     */
    public static void addMusicSongListCollection(@NonNull List<String> musicSheetIdList, ResultCallback<Result> resultCallback) {
        // Sheet IDs travel as one JSON array field, musicSheetIds, for both adding and cancelling
        // sheet favourites.
        CheckUtil.notEmpty(musicSheetIdList, "musicSheetIds");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        HashMap<String, String> params = new HashMap<>(1);
        params.put("musicSheetIds", GsonUtil.getGson().toJson(musicSheetIdList));

        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/music/sheet/collection/add";
        HttpManager.post(url, Result.class, params, resultCallback);
    }

    /**
     * 歌单取消收藏
     *
     * @param musicSheetIdList 歌单ID列表
     * @param resultCallback   回调
     */
    public static void cancelMusicSongListCollection(@NonNull List<String> musicSheetIdList, ResultCallback<Result> resultCallback) {
        CheckUtil.notEmpty(musicSheetIdList, "musicSheetIds");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        HashMap<String, String> params = new HashMap<>(1);
        params.put("musicSheetIds", GsonUtil.getGson().toJson(musicSheetIdList));

        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/music/sheet/collection/del";
        HttpManager.post(url, Result.class, params, resultCallback);
    }

    /**
     * 查询歌单收藏
     *
     * @param startNum       起始编号
     * @param endNum         结束编号
     * @param resultCallback 回调
     */
    public static void findMusicSongListCollectionPage(int startNum, int endNum, ResultCallback<QueryMusicSheetInfo> resultCallback) {
        CheckUtil.pageRange(startNum, endNum);
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        HashMap<String, String> params = new HashMap<>(2);
        params.put("startNum", String.valueOf(startNum));
        params.put("endNum", String.valueOf(endNum));

        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/music/sheet/collection/query";
        HttpManager.post(url, QueryMusicSheetInfo.class, params, resultCallback);
    }

    /**
     * 推荐歌曲
     *
     * @param startNum       起始编号
     * @param endNum         结束编号
     * @param tempo          节奏
     * @param resultCallback 回调
     */
    public static void findRecommendSong(int startNum, int endNum, int tempo, ResultCallback<RecommendMusic> resultCallback) {
        CheckUtil.pageRange(startNum, endNum);
        // tempo goes through notNegative, the same check used for counts and page sizes.
        CheckUtil.notNegative(tempo);
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        HashMap<String, String> params = new HashMap<>(3);
        params.put("startNum", String.valueOf(startNum));
        params.put("endNum", String.valueOf(endNum));
        params.put("tempo", String.valueOf(tempo));

        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/recommend/music";
        HttpManager.post(url, RecommendMusic.class, params, resultCallback);
    }

    /**
     * 根据id查询音乐详情
     *
     * @param musicId         音乐 ID
     * @param resultCallback  回调
     */
    public static void findMusicInfoByid(String musicId, ResultCallback<MusicinfoResult> resultCallback) {
        CheckUtil.notEmpty(musicId, "musicId");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        // Capacity 12 is only an initial size; one entry is stored.
        HashMap<String, String> params = new HashMap<>(12);
        params.put("musicId", musicId);

        String url = "http://203.0.113.10:9921/sportMusic/2.0/rest/music/get";
        HttpManager.post(url, MusicinfoResult.class, params, resultCallback);
    }

    /**
     * 音乐收听计数
     *
     * @param contentType    类型
     * @param contentId      对应编号
     * @param duration       计数值
     * @param resultCallback 回调
     */
    public static void updateMusicCount(String contentType, String contentId, int duration, ResultCallback<Result> resultCallback) {
        // contentType has no check and is put under the key type even when it is null.
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.notEmpty(contentId, "id");
        CheckUtil.notNegative(duration);
        HashMap<String, String> params = new HashMap<>(3);
        params.put("type", contentType);
        params.put("id", contentId);
        // The duration argument is sent under the key count, e.g. duration 45 becomes count =
        // "45".
        params.put("count", String.valueOf(duration));

        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/count/music";
        HttpManager.post(url, Result.class, params, resultCallback);
    }

    /**
     * 根据关键词搜索歌曲(V2.0)
     *
     * @param key            搜索关键词
     * @param keyType        关键词类型
     * @param pageIndex      页码编号
     * @param pageSize       每页上限
     * @param resultCallback 回调
     */
    public static void searchMusicByKeyByApi2(@NonNull String key, String keyType, int pageIndex, int pageSize, ResultCallback<SearchMusic> resultCallback) {
        // key is checked under the label keyword; keyType is sent without a check.
        CheckUtil.notEmpty(key, "keyword");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.notNegative(pageIndex);
        CheckUtil.notNegative(pageSize);
        HashMap<String, String> params = new HashMap<>(4);
        params.put("key", key);
        params.put("keyType", keyType);
        // Concatenating with "" gives the same decimal text as String.valueOf, e.g. pageIndex 0
        // becomes "0".
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");

        String url = "http://203.0.113.10:9921/sportMusic/2.0/search/music/listbykey";
        HttpManager.post(url, SearchMusic.class, params, resultCallback);
    }

    /**
     * 根据关键词搜索歌曲
     *
     * @param text           搜索关键词
     * @param pageIndex      页码编号
     * @param pageSize       每页上限
     * @param searchType     查询类型
     * @param isSemantic     是否语义化查询
     * @param isCorrect      是否错词纠正
     * @param resultCallback 回调
     */
    public static void searchMusicByKey(@NonNull String text, int pageIndex, int pageSize, int searchType, int isSemantic, int isCorrect, ResultCallback<SearchSongNewResult> resultCallback) {
        CheckUtil.notEmpty(text, "keyword");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.notNegative(pageIndex);
        CheckUtil.notNegative(pageSize);
        HashMap<String, String> params = new HashMap<>(7);
        params.put("text", text);
        // This and the search methods below all post to one endpoint and differ only by this fixed
        // type value and the result class passed with it; keep each type value paired with its
        // class.
        params.put("type", "1");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("searchType", searchType + "");
        // The key is spelled issemantic in lower case while isCorrect keeps its capital C; the
        // field names are sent exactly as written.
        params.put("issemantic", isSemantic + "");
        params.put("isCorrect", isCorrect + "");

        String url = "http://203.0.113.10:9921/sportMusic/1.0/search/music/new/listbykey";
        HttpManager.post(url, SearchSongNewResult.class, params, resultCallback);
    }

    /**
     * 根据关键词搜索专辑
     *
     * @param text           搜索关键词
     * @param pageIndex      页码编号
     * @param pageSize       每页上限
     * @param isSemantic     是否语义化查询
     * @param isCorrect      是否错词纠正
     * @param resultCallback 回调
     */
    public static void searchAlbumByKey(@NonNull String text, int pageIndex, int pageSize, int isSemantic, int isCorrect, ResultCallback<SearchAlbumsNewResult> resultCallback) {
        CheckUtil.notEmpty(text, "keyword");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.notNegative(pageIndex);
        CheckUtil.notNegative(pageSize);
        HashMap<String, String> params = new HashMap<>(7);
        params.put("text", text);
        // Same endpoint as searchMusicByKey with a different fixed type; no searchType field is
        // sent.
        params.put("type", "2");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("issemantic", isSemantic + "");
        params.put("isCorrect", isCorrect + "");

        String url = "http://203.0.113.10:9921/sportMusic/1.0/search/music/new/listbykey";
        HttpManager.post(url, SearchAlbumsNewResult.class, params, resultCallback);
    }

    /**
     * 根据关键词搜索歌手
     *
     * @param text           搜索关键词
     * @param pageIndex      页码编号
     * @param pageSize       每页上限
     * @param isSemantic     是否语义化查询
     * @param isCorrect      是否错词纠正
     * @param resultCallback 回调
     */
    public static void searchSingerByKey(@NonNull String text, int pageIndex, int pageSize, int isSemantic, int isCorrect, ResultCallback<SearchSingerNewResult> resultCallback) {
        CheckUtil.notEmpty(text, "keyword");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.notNegative(pageIndex);
        CheckUtil.notNegative(pageSize);
        HashMap<String, String> params = new HashMap<>(7);
        params.put("text", text);
        params.put("type", "3");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("issemantic", isSemantic + "");
        params.put("isCorrect", isCorrect + "");

        String url = "http://203.0.113.10:9921/sportMusic/1.0/search/music/new/listbykey";
        HttpManager.post(url, SearchSingerNewResult.class, params, resultCallback);
    }

    /**
     * 根据关键词搜索标签歌曲
     *
     * @param text           搜索关键词
     * @param pageIndex      页码编号
     * @param pageSize       每页上限
     * @param isSemantic     是否语义化查询
     * @param isCorrect      是否错词纠正
     * @param resultCallback 回调
     */
    public static void searchTagMusicByKey(@NonNull String text, int pageIndex, int pageSize, int isSemantic, int isCorrect, ResultCallback<SearchTagSongNewResult> resultCallback) {
        CheckUtil.notEmpty(text, "keyword");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        // The map is created before the page checks here, but nothing is put into it until those
        // checks have run.
        HashMap<String, String> params = new HashMap<>(7);
        CheckUtil.notNegative(pageIndex);
        CheckUtil.notNegative(pageSize);
        params.put("text", text);
        params.put("type", "4");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("issemantic", isSemantic + "");
        params.put("isCorrect", isCorrect + "");

        String url = "http://203.0.113.10:9921/sportMusic/1.0/search/music/new/listbykey";
        HttpManager.post(url, SearchTagSongNewResult.class, params, resultCallback);
    }

    /**
     * 根据关键词搜索全部数据
     *
     * @param text           搜索关键词
     * @param pageIndex      页码编号
     * @param pageSize       每页上限
     * @param searchType     查询类型
     * @param isCorrect      是否错词纠正
     * @param resultCallback 回调
     */
    public static void searchAllByKey(@NonNull String text, int pageIndex, int pageSize, int searchType, int isCorrect, ResultCallback<SearchAllNewResult> resultCallback) {
        CheckUtil.notEmpty(text, "keyword");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.notNegative(pageIndex);
        CheckUtil.notNegative(pageSize);
        HashMap<String, String> params = new HashMap<>(7);
        params.put("text", text);
        // searchAllByKey sends searchType and isCorrect but no issemantic key.
        params.put("type", "5");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("searchType", searchType + "");
        params.put("isCorrect", isCorrect + "");

        String url = "http://203.0.113.10:9921/sportMusic/1.0/search/music/new/listbykey";
        HttpManager.post(url, SearchAllNewResult.class, params, resultCallback);
    }

    /**
     * 根据关键词获取搜索联想
     *
     * @param text           搜索关键词
     * @param pageIndex      页码编号
     * @param pageSize       每页上限
     * @param resultCallback 回调
     */
    public static void searchSuggestByKey(@NonNull String text, int pageIndex, int pageSize, ResultCallback<SearchSuggestNewResult> resultCallback) {
        CheckUtil.notEmpty(text, "keyword");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.notNegative(pageIndex);
        CheckUtil.notNegative(pageSize);
        HashMap<String, String> params = new HashMap<>(7);
        params.put("text", text);
        // The suggest, SAM-singer and lyric searches send only text, type and the two paging
        // fields.
        params.put("type", "6");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");

        String url = "http://203.0.113.10:9921/sportMusic/1.0/search/music/new/listbykey";
        HttpManager.post(url, SearchSuggestNewResult.class, params, resultCallback);
    }

    /**
     * 根据关键词搜索歌手（SAM）
     *
     * @param text           搜索关键词
     * @param pageIndex      页码编号
     * @param pageSize       每页上限
     * @param resultCallback 回调
     */
    public static void searchSingerSAMByKey(@NonNull String text, int pageIndex, int pageSize, ResultCallback<SearchSingerSAMNewResult> resultCallback) {
        CheckUtil.notEmpty(text, "keyword");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.notNegative(pageIndex);
        CheckUtil.notNegative(pageSize);
        HashMap<String, String> params = new HashMap<>(7);
        params.put("text", text);
        params.put("type", "7");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");

        String url = "http://203.0.113.10:9921/sportMusic/1.0/search/music/new/listbykey";
        HttpManager.post(url, SearchSingerSAMNewResult.class, params, resultCallback);
    }

    /**
     * 根据歌词搜索歌曲
     *
     * @param text           搜索关键词
     * @param pageIndex      页码编号
     * @param pageSize       每页上限
     * @param resultCallback 回调
     */
    public static void searchSongByLyric(@NonNull String text, int pageIndex, int pageSize, ResultCallback<SearchLyricNewResult> resultCallback) {
        CheckUtil.notEmpty(text, "keyword");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.notNegative(pageIndex);
        CheckUtil.notNegative(pageSize);
        HashMap<String, String> params = new HashMap<>(7);
        params.put("text", text);
        params.put("type", "8");
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");

        String url = "http://203.0.113.10:9921/sportMusic/1.0/search/music/new/listbykey";
        HttpManager.post(url, SearchLyricNewResult.class, params, resultCallback);
    }

    /**
     * 专辑列表查询
     *
     * @param albumId          专辑 Id
     * @param pageNumber       当前页
     * @param resultCallback   回调
     * @param numberPerPage    每页个数
     */
    public static void getAlbumMusicByAlbumId(String albumId, int pageNumber, int numberPerPage, ResultCallback<AlbumMusicResult> resultCallback) {
        // No check on resultCallback in this method; paging uses the keys pageNumber and
        // numberPerPage instead of pageIndex and pageSize, and the path has no version segment.
        CheckUtil.notEmpty(albumId, "albumId");
        CheckUtil.notNegative(pageNumber);
        CheckUtil.notNegative(numberPerPage);
        HashMap<String, String> params = new HashMap<>(3);
        params.put("albumId", albumId);
        params.put("pageNumber", pageNumber + "");
        params.put("numberPerPage", numberPerPage + "");

        String url = "http://203.0.113.10:9921/sportMusic/rest/search/music/listbyalbum.do";
        HttpManager.post(url, AlbumMusicResult.class, params, resultCallback);
    }

    /**
     * 获取内容池电台数据
     *
     * @param resultCallback 回调
     */
    public static void getMiguRadioInfo(MiguResultCallback<String> resultCallback) {
        // The content-pool methods take a MiguResultCallback<String> and use the HttpManager.post
        // overload without a result class; the empty map means no parameters are added here.
        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/migu/app/radio/get";
        HttpManager.post(url, new HashMap<String, String>(1), resultCallback);
    }

    /**
     * 获取内容池歌单数据
     *
     * @param resultCallback 回调
     */
    public static void getMiguAlbumInfo(MiguResultCallback<String> resultCallback) {
        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/migu/app/playlist/get";
        HttpManager.post(url, new HashMap<String, String>(1), resultCallback);
    }

    /**
     * 获取内容池新专辑
     *
     * @param resultCallback 回调
     */
    public static void getMiguNewAlbumInfo(MiguResultCallback<String> resultCallback) {
        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/migu/app/newalbum/get";
        HttpManager.post(url, new HashMap<String, String>(1), resultCallback);
    }

    /**
     * 获取内容池新歌
     *
     * @param resultCallback 回调
     */
    public static void getMiguNewSongInfo(MiguResultCallback<String> resultCallback) {
        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/migu/app/newsong/get";
        HttpManager.post(url, new HashMap<String, String>(1), resultCallback);
    }

    /**
     * 获取内容池榜单数据
     *
     * @param resultCallback 回调
     */
    public static void getMiguRankInfo(MiguResultCallback<String> resultCallback) {
        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/migu/app/rank/get";
        HttpManager.post(url, new HashMap<String, String>(1), resultCallback);
    }

    /**
     * 根据 playListId 和 playListType 查询歌单内容
     *
     * @param queryPlayListId   播放id
     * @param queryPlayListType 播放id对应的类型
     * @param resultCallback    回调
     */
    public static void getMiguSheetMusicInfo(String queryPlayListId, String queryPlayListType, ResultCallback<MiguSheetMusicInfo> resultCallback) {
        // No checks run here; both values are put as given, null included.
        HashMap<String, String> params = new HashMap<>(2);
        params.put("playListId", queryPlayListId);
        params.put("playListType", queryPlayListType);

        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/migu/app/playlist/queryById";
        HttpManager.post(url, MiguSheetMusicInfo.class, params, resultCallback);
    }


    /**
     * 用于取消当前已经开始的请求
     *
     * @param tag 请求Tag
     */
    public static void cancelTag(String tag) {
        // Only the tag is checked before HttpManager.cancelTag is asked to stop requests carrying
        // that tag.
        CheckUtil.notEmpty(tag, "tag");
        HttpManager.cancelTag(tag);
    }

    /**
     * 查询所有标签信息
     *
     * @param resultCallback 回调
     */
    public static void findAllTag(ResultCallback<QueryTagInfo> resultCallback) {
        CheckUtil.notEmpty(resultCallback, "resultCallback");

        // An empty map is posted, since the tag query takes no caller parameters.
        HashMap<String, String> params = new HashMap<>(1);
        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/tag/query";
        HttpManager.post(url, QueryTagInfo.class, params, resultCallback);
    }

    /**
     * 根据标签ID分页查询歌曲
     *
     * @param startNum       起始编号
     * @param endNum         结束编号
     * @param tagId          标签ID
     * @param resultCallback 回调
     */
    public static void findSongPageByTagId(int startNum, int endNum, int tagId, ResultCallback<QueryTagMusicInfo> resultCallback) {
        // tagId is an int passed to notEmpty; the order here is tag, callback, then page range,
        // the reverse of the other paged methods.
        CheckUtil.notEmpty(tagId, "tagId");
        CheckUtil.notEmpty(resultCallback, "resultCallback");
        CheckUtil.pageRange(startNum, endNum);

        HashMap<String, String> params = new HashMap<>(3);
        params.put("startNum", String.valueOf(startNum));
        params.put("endNum", String.valueOf(endNum));
        params.put("tagId", String.valueOf(tagId));
        String url = "http://203.0.113.10:9921/sportMusic/1.0/rest/tag/music/query";
        HttpManager.post(url, QueryTagMusicInfo.class, params, resultCallback);
    }

}
