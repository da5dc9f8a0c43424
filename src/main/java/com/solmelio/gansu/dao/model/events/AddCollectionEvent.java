/*
 * Has no fields; receivers react to the event type alone.
 */
package com.solmelio.gansu.dao.model.events;

public class AddCollectionEvent {
}
