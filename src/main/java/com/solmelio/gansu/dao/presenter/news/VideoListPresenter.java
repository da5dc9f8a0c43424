/*
 * Requests the video news list for VideoListWrapper.View and routes the result to
 * handleVideoNewsList via BasePresenter.request; the constructor registers this presenter on the
 * view, and stop() is inherited.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;

import com.solmelio.gansu.dao.logic.news.VideoNewsListLogic;
import com.solmelio.gansu.dao.model.params.news.VideoNewsParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.VideoListWrapper;

public class VideoListPresenter extends BasePresenter<VideoListWrapper.View> implements VideoListWrapper.Presenter {

    public VideoListPresenter(Context context, VideoListWrapper.View view) {
        super(context, view);
        view.setPresenter(this);
    }

    @Override
    public void requestVideoNewsList(VideoNewsParams params) {
        request(new VideoNewsListLogic(), params, view::handleVideoNewsList);
    }
}
