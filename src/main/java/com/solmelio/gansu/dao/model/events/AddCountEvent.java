/*
 * Immutable carrier of a content id plus two ints, count and type, fixed at construction.
 */
package com.solmelio.gansu.dao.model.events;

public class AddCountEvent {
    public final String contentId;
    public final int count, type;

    public AddCountEvent(String contentId, int count, int type) { this.contentId = contentId; this.count = count; this.type = type; }
}
