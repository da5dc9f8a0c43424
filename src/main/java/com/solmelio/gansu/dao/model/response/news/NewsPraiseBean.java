/*
 * Reply holding a single praiseCount, read-only after Gson parses it.
 */
package com.solmelio.gansu.dao.model.response.news;

public class NewsPraiseBean {
    private int praiseCount;

    public int getPraiseCount() { return praiseCount; }
}
