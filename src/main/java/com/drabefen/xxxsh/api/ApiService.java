/*
 * Declares the HTTP endpoints as Retrofit annotations; Api turns this interface into the
 * implementation it uses. Each path is relative to the base URL set in Api. getToken, getCategory,
 * serach and autoSuggest use GET, and all other endpoints use POST. Arguments go into the URL as
 * query parameters, or as a path segment for getCategory and serach, and never into a request
 * body. Each response is parsed by Gson into the bean type in the Observable.
 */
package com.drabefen.xxxsh.api;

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

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    //=========================Token========================

    /**
     * 获取Token
     */
    @GET("novel/token/getToken")
    Observable<GetTokenBean> getToken();

    //=========================Merchant========================

    /**
     * 插入商家信息
     */
    @POST("novel/merchant/insertMerchant")
    Observable<InsertMerchantBean> insertMerchant(@Query("serialNo") String serialNo,
                                                  @Query("uuid") String uuid,
                                                  @Query("sources") String sources,
                                                  @Query("loginMobile") String loginMobile);

    //=========================bookcase========================

    /**
     * 获取书架
     */
    @POST("novel/bookcase/getBookCaseByMid")
    Observable<GetBookCaseByMideBean> getBookCaseByMide(@Query("merchantId") int merchantId,
                                                        @Query("pageIndex") int pageIndex);

    /**
     * 检查当前书籍是否已存在书架中
     */
    @POST("novel/bookcase/isexistBookCase")
    Observable<IsexistBookCaseBean> isexistBookCase(@Query("merchantId") int merchantId,
                                                    @Query("novelSiteId") String novelSiteId);

    /**
     * 添加书架
     */
    @POST("novel/bookcase/insertBookCase")
    Observable<Base> insertBookCase(@Query("merchantId") int merchantId,
                                    @Query("novelSiteId") String novelSiteId,
                                    @Query("lastReadChapter") String lastReadChapter,
                                    @Query("token") String token);

    /**
     * 从书架移除
     */
    @POST("novel/bookcase/removeBookCase")
    Observable<Base> removeBookCase(@Query("merchantId") int merchantId,
                                    @Query("novelSiteId") String novelSiteId,
                                    @Query("token") String token);

    //=========================Category========================

    /**
     * 获取分类
     */
    @GET("novel/category/getCategory/{type}")
    Observable<GetCategoryBean> getCategory(@Path("type") String type);

    //=========================Article========================

    /**
     * 获取分类书籍
     */
    @POST("novel/article/getArticleMasters")
    Observable<GetArticleMastersBean> getArticleMasters(@Query("major") String major,
                                                        @Query("minor") String minor,
                                                        @Query("novelStatus") int novelStatus,
                                                        @Query("pageIndex") int pageIndex);

    /**
     * 查看书籍详情
     */
    @POST("novel/article/getBooksBySiteId")
    Observable<GetBooksBySiteIdBean> getBooksBySiteId(@Query("siteId") String siteId);

    /**
     * 查看同作者的其他作品
     */
    @POST("novel/article/getNovelByAuthorName")
    Observable<GetNovelByAuthorNameBean> getNovelByAuthorName(@Query("author") String author, @Query("siteId") String siteId);

    /**
     * 查看猜你喜欢
     */
    @POST("novel/article/getRecommend")
    Observable<GetRecommendBean> getRecommend(@Query("siteId") String siteId);

    /**
     * 默认书源下的章节列表
     */
    @POST("novel/article/getDefaultChapters")
    Observable<GetDefaultChaptersBean> getDefaultChapters(@Query("siteId") String siteId);

    /**
     * 查询当前书源下的章节列表
     */
    @POST("novel/article/getChaptersBySourceId")
    Observable<GetDefaultChaptersBean> getChaptersBySourceId(@Query("sourceSiteId") String sourceSiteId);

    /**
     * 获取小说资源
     */
    @POST("novel/article/getBookSources")
    Observable<GetBookSourcesBean> getBookSources(@Query("siteId") String siteId);

    /**
     * 获取小说内容
     */
    @POST("novel/article/getContentByLink")
    Observable<GetContentByLinkBean> getContentByLink(@Query("links") String links);

    /**
     * 搜索
     */
    @GET("novel/article/serach/{urlcode}")
    Observable<SerachBean> serach(@Path("urlcode") String urlcode);

    /**
     * 热门搜索
     */
    @POST("novel/article/getHotWord")
    Observable<GetHotWordBean> getHotWord();

    /**
     * 搜索建议查询
     */
    @GET("novel/article/autoSuggest")
    Observable<AutoSuggestBean> autoSuggest(@Query("query") String query);

    //=========================channel========================

    /**
     * 获取频道
     */
    @POST("novel/channel/getChannelMaster")
    Observable<GetChannelMasterBean> getChannelMaster(@Query("gender") String gender);

    /**
     * 频道内容（精选）
     */
    @POST("novel/channel/getChoicesBySiteId")
    Observable<GetChoicesBySiteIdBean> getChoicesBySiteId(@Query("siteId") String siteId);

    //=========================rank========================

    /**
     * 排行版
     */
    @POST("novel/rank/rank")
    Observable<RankBean> rank(@Query("gender") String gender);
}
