/*
 * A code of 200 marks success in RegisterActivity; msg is shown to the user as a toast.
 */
package com.solvaza.lenovo.ft.bean;

/**
 * Answer of register and change password.
 */
public class RegistBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
