/*
 * Request body of four strings; any left unset stays null, and Gson's default settings omit null
 * fields from the JSON.
 */
package com.solmelio.gansu.dao.model.params.news;

public class AddCommentParams {
    private String txt, contentId, userId, replyId;

    public void setTxt(String txt) { this.txt = txt; }
    public void setContentId(String contentId) { this.contentId = contentId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setReplyId(String replyId) { this.replyId = replyId; }
}
