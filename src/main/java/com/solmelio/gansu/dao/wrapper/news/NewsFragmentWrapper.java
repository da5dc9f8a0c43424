/*
 * Callback contract for the news list fragment: the View receives banners, list pages, properties,
 * style cards, channel info, institutes and live programmes, plus follow results. The Presenter
 * side declares nothing, so NewsFragmentPresenter's request methods are reached only through that
 * class.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.wrapper.BaseView;

public interface NewsFragmentWrapper {

    interface View extends BaseView {
        void setPresenter(Presenter presenter);

        /**
         * Follow and unfollow handlers also get the FollowMediaParams that were sent, so the view
         * knows which media the response is for.
         */
        void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params);

        void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params);

        void handleBannerResult(NewsContentResult result);

        void handleNewsListResult(NewsContentResult result);

        void handleNewsPropertiesResult(NewsPropertiesResult result);

        void handleStyleCardContents(NewsContentResult result);

        void handleStyleCardResult(NewsContentResult result);

        void handleChannelInfo(ChannelInfoResponse result);

        void handleInstituteList(MyInstituteResponse response);

        void handleNewsLiveProgramList(NewsLiveProgramResponse response);
    }

    interface Presenter {
    }
}
