/*
 * Has no fields, so Gson serializes an instance as an empty object.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

public class FollowMediaParams {
}
