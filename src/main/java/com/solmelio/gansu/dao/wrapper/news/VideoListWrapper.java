/*
 * Contract for the video list: requestVideoNewsList on the presenter leads to handleVideoNewsList
 * on the view, and failures reach BaseView.handleError instead.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsVideoListResult;
import com.solmelio.gansu.dao.wrapper.BaseView;

public interface VideoListWrapper {

    interface View extends BaseView {
        void setPresenter(Presenter presenter);

        void handleVideoNewsList(NewsVideoListResult result);
    }

    interface Presenter {
        void requestVideoNewsList(VideoNewsParams params);

        void stop();
    }
}
