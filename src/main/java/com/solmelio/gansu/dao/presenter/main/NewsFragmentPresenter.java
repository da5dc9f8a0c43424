/*
 * Presenter for the news list screen: each request builds a logic object, hands it with the params
 * to BasePresenter.request, and names the NewsFragmentWrapper.View handler that receives the
 * result.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;

import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;

public class NewsFragmentPresenter extends BasePresenter<NewsFragmentWrapper.View> implements NewsFragmentWrapper.Presenter {

    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        super(context, view);
        // Neither request method below is declared by the empty NewsFragmentWrapper.Presenter, so
        // callers must hold this concrete type.
        view.setPresenter(this);
    }

    public void requestNewsListResult(NewsContentListParams params) {
        // The list logic also gets the params' JSON path, besides the params themselves.
        request(new RequestNewsListResultLogic(params.getJsonPath()), params, view::handleNewsListResult);
    }

    public void requestNewsPropertiesResult(NewsPropertiesParams params) {
        request(new RequestNewsPropertiesLogic(), params, view::handleNewsPropertiesResult);
    }
}
