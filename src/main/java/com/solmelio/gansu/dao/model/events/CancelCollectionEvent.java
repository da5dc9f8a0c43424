/*
 * Immutable carrier of a single content id, fixed at construction.
 */
package com.solmelio.gansu.dao.model.events;

public class CancelCollectionEvent {
    public final String contentId;

    public CancelCollectionEvent(String contentId) { this.contentId = contentId; }
}
