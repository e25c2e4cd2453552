/*
 * Turns the Retrofit-generated ApiService into a shared instance whose methods return RxJava
 * Observables. The constructor builds Retrofit with the caller's OkHttpClient, an RxJava call
 * adapter and Gson JSON conversion. Each public method passes its arguments unchanged to the
 * ApiService method of the same name. With the RxJava adapter, a request is only sent when the
 * returned Observable is subscribed, and each new subscription sends the request again.
 */
package com.drabefen.xxxsh.api;

import com.drabefen.xxxsh.base.Constant;
import com.drabefen.xxxsh.bean.AutoSuggestBean;
import com.drabefen.xxxsh.bean.Base;
import com.drabefen.xxxsh.bean.GetArticleMastersBean;
import com.drabefen.xxxsh.bean.GetBookCaseByMideBean;
import com.drabefen.xxxsh.bean.GetBookSourcesBean;
import com.drabefen.xxxsh.bean.GetBooksBySiteIdBean;
import com.drabefen.xxxsh.bean.GetCategoryBean;
import com.drabefen.xxxsh.bean.GetChannelMasterBean;
import com.drabefen.xxxsh.bean.GetChoicesBySiteIdBean;
import com.drabefen.xxxsh.bean.GetContentByLinkBean;
import com.drabefen.xxxsh.bean.GetDefaultChaptersBean;
import com.drabefen.xxxsh.bean.GetHotWordBean;
import com.drabefen.xxxsh.bean.GetNovelByAuthorNameBean;
import com.drabefen.xxxsh.bean.GetRecommendBean;
import com.drabefen.xxxsh.bean.GetTokenBean;
import com.drabefen.xxxsh.bean.InsertMerchantBean;
import com.drabefen.xxxsh.bean.IsexistBookCaseBean;
import com.drabefen.xxxsh.bean.RankBean;
import com.drabefen.xxxsh.bean.SerachBean;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class Api {

    /**
     * Created by getInstance only while it is null; after that the same object is returned for the
     * rest of the process.
     */
    public static Api instance;
    /**
     * The Retrofit proxy that every public method delegates to.
     */
    private ApiService service;

    public Api(OkHttpClient okHttpClient) {
        // The system property api.base.url overrides Constant.API_BASE_URL, and it is read only
        // once, when the instance is built. Retrofit rejects a base URL that does not end in "/",
        // and the relative paths in ApiService are resolved against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", Constant.API_BASE_URL))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        // Retrofit builds the implementation from ApiService's annotations, so the HTTP method,
        // path and parameters are set there, not in this class.
        service = retrofit.create(ApiService.class);
    }

    /**
     * The first call's client is used for good; on later calls the okHttpClient argument is
     * ignored.
     */
    public static Api getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            instance = new Api(okHttpClient);
        }
        return instance;
    }

    /**
     * 获取Token
     */
    public Observable<GetTokenBean> getToken() {
        return service.getToken();
    }

    /**
     * 插入商家信息
     */
    public Observable<InsertMerchantBean> insertMerchant(String serialNo, String uuid, String sources, String loginMobile) {
        return service.insertMerchant(serialNo, uuid, sources, loginMobile);
    }

    /**
     * 获取书架
     */
    public Observable<GetBookCaseByMideBean> getBookCaseByMide(int merchantId, int pageIndex) {
        // pageIndex is sent to the server unchanged, so whether the first page is 0 or 1 depends
        // on the server.
        return service.getBookCaseByMide(merchantId, pageIndex);
    }

    /**
     * 检查当前书籍是否已存在书架中
     */
    public Observable<IsexistBookCaseBean> isexistBookCase(int merchantId, String novelSiteId) {
        return service.isexistBookCase(merchantId, novelSiteId);
    }

    /**
     * 添加书架
     */
    public Observable<Base> insertBookCase(int merchantId, String novelSiteId, String lastReadChapter, String token) {
        // The token is sent as a URL query parameter, in the same way as the other arguments.
        return service.insertBookCase(merchantId, novelSiteId, lastReadChapter, token);
    }

    /**
     * 从书架移除
     */
    public Observable<Base> removeBookCase(int merchantId, String novelSiteId, String token) {
        return service.removeBookCase(merchantId, novelSiteId, token);
    }

    /**
     * 获取分类
     */
    public Observable<GetCategoryBean> getCategory(String type) {
        return service.getCategory(type);
    }

    /**
     * 获取分类书籍
     */
    public Observable<GetArticleMastersBean> getArticleMasters(String major, String minor, int novelStatus, int pageIndex) {
        return service.getArticleMasters(major,minor,novelStatus,pageIndex);
    }

    /**
     * 查看书籍详情
     */
    public Observable<GetBooksBySiteIdBean> getBooksBySiteId(String siteId) {
        return service.getBooksBySiteId(siteId);
    }

    /**
     * 查看同作者的其他作品
     */
    public Observable<GetNovelByAuthorNameBean> getNovelByAuthorName(String author, String siteId) {
        return service.getNovelByAuthorName(author,siteId);
    }

    /**
     * 查看猜你喜欢
     */
    public Observable<GetRecommendBean> getRecommend(String siteId) {
        return service.getRecommend(siteId);
    }

    /**
     * 默认书源下的章节列表
     */
    public Observable<GetDefaultChaptersBean> getDefaultChapters(String siteId) {
        return service.getDefaultChapters(siteId);
    }

    /**
     * 查询当前书源下的章节列表
     */
    public Observable<GetDefaultChaptersBean> getChaptersBySourceId(String sourceSiteId) {
        // Returns the same bean type as getDefaultChapters, so both chapter lists can be handled
        // by the same code.
        return service.getChaptersBySourceId(sourceSiteId);
    }

    /**
     * 获取小说资源
     */
    public Observable<GetBookSourcesBean> getBookSources(String siteId) {
        return service.getBookSources(siteId);
    }

    /**
     * 获取小说内容
     */
    public Observable<GetContentByLinkBean> getContentByLink(String links) {
        // links is sent as one query value, which Retrofit URL-encodes.
        return service.getContentByLink(links);
    }

    /**
     * 搜索
     */
    public Observable<SerachBean> serach(String urlcode) {
        // urlcode becomes a path segment. Retrofit percent-encodes it, including any "/", and a
        // null value fails instead of sending a request.
        return service.serach(urlcode);
    }


    /**
     * 热门搜索
     */
    public Observable<GetHotWordBean> getHotWord() {
        return service.getHotWord();
    }


    /**
     * 搜索建议查询
     */
    public Observable<AutoSuggestBean> autoSuggest(String query) {
        // A null query leaves the query parameter out of the request; it does not send an empty
        // value.
        return service.autoSuggest(query);
    }

    /**
     * 获取频道
     */
    public Observable<GetChannelMasterBean> getChannelMaster(String gender) {
        return service.getChannelMaster(gender);
    }


    /**
     * 频道内容（精选）
     */
    public Observable<GetChoicesBySiteIdBean> getChoicesBySiteId(String siteId) {
        return service.getChoicesBySiteId(siteId);
    }

    /**
     * 排行版
     */
    public Observable<RankBean> rank(String gender) {
        return service.rank(gender);
    }

}
