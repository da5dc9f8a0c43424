/*
 * Has no fields, so parsing a reply into it keeps no data.
 */
package com.solmelio.gansu.dao.model.response.practice;

public class MyInstituteResponse {
}
