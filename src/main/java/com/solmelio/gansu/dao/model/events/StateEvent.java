/*
 * Packs one item into the inherited list so a single id and praise count travel as a list update.
 */
package com.solmelio.gansu.dao.model.events;

import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/** 点赞变了：作为一条列表更新（id 与点赞数）发出 */
public class StateEvent extends ShortVideoResultUpdateEvent {
    private final NewsItemBean item = new NewsItemBean();
    private int praiseState;

    /**
     * The item joins the list before any setter runs, so setId and setPraiseCount edit the entry
     * already listed; praiseState stays on the event, not the item.
     */
    public StateEvent() { mNewsList.add(item); }

    public void setId(String id) { item.setId(id); }
    public void setPraiseCount(int praiseCount) { item.setPraiseCount(praiseCount); }
    public void setPraiseState(int praiseState) { this.praiseState = praiseState; }
}
