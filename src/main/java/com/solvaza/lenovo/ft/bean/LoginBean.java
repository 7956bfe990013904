/*
 * Holds the fields of a login reply as plain properties with getters and setters. Nothing is
 * checked, so an unset code or phone reads as 0 and an unset string reads as null.
 */
package com.solvaza.lenovo.ft.bean;

public class LoginBean {
    /**
     * code : 1
     * msg : 登录成功
     */
    private int code;
    /**
     * A long, so an 11-digit mobile number fits.
     */
    private long user_phone;
    private String user_user;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(long user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_user() {
        return user_user;
    }

    public void setUser_user(String user_user) {
        this.user_user = user_user;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
