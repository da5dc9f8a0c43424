/*
 * Plain status fields carried by every reply: success flag, error code and message.
 */
package com.solmelio.gansu.common.base;

/**
 * 每个应答都带的状态：是否成功、错误码与错误信息
 */
public class CommonResponse {
    public boolean _success;
    public int code;
    public String msg;
}
