/*
 * Immutable carrier of an id plus two ints, integral and type, fixed at construction.
 */
package com.solmelio.gansu.dao.model.events;

public class AddIntegralEvent {
    public final String id;
    public final int integral, type;

    public AddIntegralEvent(String id, int integral, int type) { this.id = id; this.integral = integral; this.type = type; }
}
