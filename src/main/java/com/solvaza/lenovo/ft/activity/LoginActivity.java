/*
 * The login screen. fillSavedAccount fills in the phone and password from the "num" and "pw"
 * extras. A go_login click runs validateInput, and then login posts the form with AsyncHttpClient.
 * On code 200 the phone, the password and the "user_user" value are stored through AppPrefs, the
 * login flag is set and the screen closes. Any other code shows the server's "msg" as a toast.
 * register_account closes this screen and opens RegisterActivity, and l_goback simply closes it.
 */
package com.solvaza.lenovo.ft.activity;

import cz.msebera.android.httpclient.Header;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.api.ApiClient;
import com.solvaza.lenovo.ft.util.AppPrefs;
import com.solvaza.lenovo.ft.util.DebugLog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.l_put_you_phone)
    EditText lPutYouPhone;
    @BindView(R.id.put_you_pw)
    EditText putYouPw;
    /**
     * These fields are filled by validateInput and read again in the success callback for
     * saveInfo.
     */
    private String phone;
    private String password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        fillSavedAccount();
    }

    @OnClick(
            {R.id.go_login, R.id.register_account,R.id.l_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_login:
                login();
                break;

            case R.id.l_goback:
                finish();
                break;
            // finish is called before startActivity. RegisterActivity still starts, but this
            // screen is taken off the back stack, so pressing back from registration does not
            // return here.
            case R.id.register_account:
                finish();
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            default:
        }
    }

    private void fillSavedAccount() {
        Intent intent = getIntent();
        // Both extras must be present; if only one is there, neither field is filled.
        if (intent.hasExtra("num") && intent.hasExtra("pw")) {
            lPutYouPhone.setText(intent.getStringExtra("num"));
            putYouPw.setText(intent.getStringExtra("pw"));
        }
    }

    /**
     * This follows the same first-failure order as the change-password screen: empty phone, then
     * bad phone format, then empty password. Each failure shows one toast and returns false.
     */
    private boolean validateInput() {
        boolean result = false;
        phone = lPutYouPhone.getText().toString();
        password = putYouPw.getText().toString();

        if (DebugLog.isNotEmpty(phone)) {
            if (!DebugLog.isValidPhone(phone)) {
                DebugLog.showToast(this, "请输入格式正确的号码");
            } else {
                if (DebugLog.isNotEmpty(password)) {
                    result = true;
                } else {
                    DebugLog.showToast(this, "请输入密码");
                }

            }

        } else {
            DebugLog.showToast(this, "请输入帐号 ");
        }


        return result;
    }

    private void login() {
        if (validateInput()) {
            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams requestParams = new RequestParams();
            requestParams.put("phone", phone);
            requestParams.put("password", password);
            // The base address goes through ApiClient.url, so the ft.server property redirects
            // this request just as it does the Retrofit calls. The login path is appended after
            // it.
            client.post(ApiClient.url("http://203.0.113.7") + "/index.php/home/user/login", requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String s = new String(responseBody);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // A missing "code" reads as 0 and is treated as a failure. If "msg" is
                        // also missing, optString gives an empty toast.
                        int code=jsonObject.optInt("code");
                        String msg=jsonObject.optString("msg");
                        String user=jsonObject.optString("user_user");
                        DebugLog.log("---------------------login: " + code);
                        if (code==200){
                            AppPrefs.getInstance(LoginActivity.this).saveInfo(phone, password);
                            AppPrefs.getInstance(LoginActivity.this).saveNick(user);
                            AppPrefs.getInstance(LoginActivity.this).setLogin(true);
                            finish();
                        }else {
                            DebugLog.showToast(LoginActivity.this,msg);
                        }

                    } catch (JSONException e) {
                        // A reply that is not JSON shows the parser's error message instead of
                        // logging the user in.
                        DebugLog.showToast(LoginActivity.this,e.getMessage());
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    DebugLog.showToast(LoginActivity.this, error.getMessage());
                }
            });

        }
    }
}
