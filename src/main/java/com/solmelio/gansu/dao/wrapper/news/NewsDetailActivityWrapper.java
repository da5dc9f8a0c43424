/*
 * Contract for the article detail page: each Presenter request has a matching View handler, and
 * errors come back through BaseView.handleError.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.*;
import com.solmelio.gansu.dao.model.response.news.*;
import com.solmelio.gansu.dao.wrapper.BaseView;

public interface NewsDetailActivityWrapper {

    interface View extends BaseView {
        void setPresenter(Presenter presenter);
        void handleNewsDetailResult(NewsDetailResult result);
        void handleRelatedContent(NewsContentResult result);
        void handleCommentListResult(CommentListResult result);
        /**
         * Comment and favourite actions answer with the shared CommonResponse rather than a
         * specific type.
         */
        void handleAddComment(CommonResponse data);
        void handleAddCollect(CommonResponse data);
        void handleCancelCollect(CommonResponse data);
        /**
         * Adding and cancelling praise both answer with a NewsPraiseBean.
         */
        void handleAddPraise(NewsPraiseBean praiseBean);
        void handleCancelPraise(NewsPraiseBean praiseBean);
    }

    interface Presenter {
        void setContentType(int contentType);
        void requestNewsDetailResult(NewsDetailParams params);
        void requestRelatedContent(GetRelatedRecomListParams params);
        void requestCommentListLogic(CommentListParams params);
        void addComment(AddCommentParams params);
        void addCollect(AddCollectParams params);
        void cancelCollect(CancelCollectParams params);
        void addPraise(NewsAddPraiseParams params);
        void cancelPraise(NewsAddPraiseParams params);
        /**
         * stop() is supplied by BasePresenter, since NewsDetailActivityPresenter does not define
         * it.
         */
        void stop();
    }
}
