/*
 * Drives the article detail screen: each method pairs one logic class with its params and a View
 * handler through BasePresenter.request, covering detail, related items, comments, favourites and
 * likes. Only the detail request changes the result before the view sees it, writing the article
 * HTML to a cache file so the page can be loaded from disk.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;

import com.solmelio.gansu.common.utils.FileUtils;
import com.solmelio.gansu.dao.logic.news.*;
import com.solmelio.gansu.dao.model.params.news.*;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsDetailActivityWrapper;

public class NewsDetailActivityPresenter extends BasePresenter<NewsDetailActivityWrapper.View> implements NewsDetailActivityWrapper.Presenter {
    /**
     * Last value given by setContentType; 0 until the view sets it.
     */
    private int contentType;

    public NewsDetailActivityPresenter(Context context, NewsDetailActivityWrapper.View view) {
        super(context, view);
        view.setPresenter(this);
    }

    @Override
    public void setContentType(int contentType) { this.contentType = contentType; }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        request(new RequestNewsDetailLogic(), params, result -> {
            ArticleDetailResult detail = result.getArticleDetailResult();
            // 正文存进缓存目录的文件，url 为其路径
            if (detail != null) {
                detail.setUrl(FileUtils.writeTempFile(context.getCacheDir(), ".html", detail.getHtml()));
            }
            // Called even when the detail is null, in which case no file is written.
            view.handleNewsDetailResult(result);
        });
    }

    @Override
    public void requestRelatedContent(GetRelatedRecomListParams params) { request(new RelatedContentLogic(), params, view::handleRelatedContent); }

    @Override
    public void requestCommentListLogic(CommentListParams params) { request(new CommentListLogic(), params, view::handleCommentListResult); }

    @Override
    public void addComment(AddCommentParams params) { request(new AddCommentLogic(), params, view::handleAddComment); }

    @Override
    public void addCollect(AddCollectParams params) { request(new AddCollectLogic(), params, view::handleAddCollect); }

    @Override
    public void cancelCollect(CancelCollectParams params) { request(new CancelCollectLogic(), params, view::handleCancelCollect); }

    @Override
    public void addPraise(NewsAddPraiseParams params) { request(new NewsAddPraiseLogic(), params, view::handleAddPraise); }

    /**
     * Cancelling reuses the add-praise params type but has its own logic class.
     */
    @Override
    public void cancelPraise(NewsAddPraiseParams params) { request(new NewsCancelPraiseLogic(), params, view::handleCancelPraise); }
}
