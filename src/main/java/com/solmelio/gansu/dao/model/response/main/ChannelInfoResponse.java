/*
 * Has no fields; Gson parsing into it ignores every key in the reply.
 */
package com.solmelio.gansu.dao.model.response.main;

public class ChannelInfoResponse {
}
