/*
 * Reply of two ints, grade and integral, each 0 when absent.
 */
package com.solmelio.gansu.dao.model.response.user;

public class PersonalIntegralResponse {
    private int grade;
    private int integral;

    public int getGrade() { return grade; }
    public int getIntegral() { return integral; }
}
