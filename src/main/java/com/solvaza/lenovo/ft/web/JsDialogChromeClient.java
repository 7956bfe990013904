/*
 * Shows a page's JavaScript alert, confirm and prompt calls as native AlertDialogs. Each handler
 * returns true, which tells the WebView that this client will answer through the JsResult. The
 * page's script waits until a button or the shared cancel listener calls confirm or cancel on that
 * result.
 */
package com.solvaza.lenovo.ft.web;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

/**
 * 对JS的对话框的处理
 */

public class JsDialogChromeClient extends WebChromeClient {

    /**
     * The context must be able to host a dialog, such as an Activity, because each callback builds
     * an AlertDialog with it.
     */
    private Context context;

    public JsDialogChromeClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                })
                .setOnCancelListener(cancel(result))
                .create().show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                })
                .setOnCancelListener(cancel(result))
                .create().show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        final EditText editText = new EditText(context);
        editText.setText(defaultValue);
        // Selecting the default text lets the user replace it by simply typing.
        editText.setSelectAllOnFocus(true);
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm(editText.getText().toString());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                })
                .setOnCancelListener(cancel(result))
                .create().show();
        return true;
    }

    /**
     * A dialog closed with the back key or by a touch outside it cancels the page's result, so
     * its script does not stay blocked.
     */
    private static DialogInterface.OnCancelListener cancel(final JsResult result) {
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        };
    }

}
