/*
 * Wraps the list of per-content count entries under the key list.
 */
package com.solmelio.gansu.dao.model.response.news;

import java.util.List;

public class NewsPropertiesResult {
    private List<NewsPropertiesBean> list;

    public List<NewsPropertiesBean> getList() { return list; }
}
