/*
 * Registers an account. A click on the register view checks the three inputs, and if they pass,
 * sends them to the register request; on a success code it opens LoginActivity with the phone and
 * password filled in and closes itself. validateInput copies the inputs into fields, which the
 * asynchronous callback reads later.
 */
package com.solvaza.lenovo.ft.activity;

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
import com.solvaza.lenovo.ft.api.ApiService;
import com.solvaza.lenovo.ft.bean.RegistBean;
import com.solvaza.lenovo.ft.util.DebugLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.r_put_you_phone)
    EditText rPutYouPhone;
    @BindView(R.id.put_you_code)
    EditText putYouCode;
    @BindView(R.id.r_put_you_pw)
    EditText rPutYouPw;
    /**
     * Set by validateInput and read again in the callback, so they hold the values that were sent.
     */
    private String phone;
    private String code;
    private String password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.go_register, R.id.r_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_register:
                register();
                break;

            case R.id.r_goback:
                finish();
                break;

            default:
        }
    }

    /**
     * Checks run in order (phone present, phone format, code, password) and show the toast of the
     * first check that fails; the result is true only when all of them pass.
     */
    private boolean validateInput() {
        boolean result = false;
        phone = rPutYouPhone.getText().toString();
        code = putYouCode.getText().toString();
        password = rPutYouPw.getText().toString();

        if (DebugLog.isNotEmpty(phone)) {
            if (!DebugLog.isValidPhone(phone)) {
                DebugLog.showToast(this, "请输入格式正确的号码");
            } else if (!code.matches("\\d{1,18}")) {
                DebugLog.showToast(this, "请输入数字验证码");
            } else if (DebugLog.isNotEmpty(password)) {
                result = true;
            } else {
                DebugLog.showToast(this, "请输入密码");
            }
        } else {
            DebugLog.showToast(this, "请输入帐号 ");
        }
        return result;
    }

    private void register() {
        if (validateInput()) {
            ApiClient.getInstance().getRetrofit().create(ApiService.class)
                    .register(phone, Long.parseLong(code), password)
                    .enqueue(new Callback<RegistBean>() {

                        @Override
                        public void onResponse(Call<RegistBean> call, Response<RegistBean> response) {
                            // An error status has no body: its reason phrase is shown instead of a msg.
                            DebugLog.showToast(RegisterActivity.this, response.body() == null ? response.message() : response.body().getMsg());
                            // Any other code, or no body, keeps the user on this page with the
                            // toast already shown.
                            if (response.body() != null && response.body().getCode() == 200) {
                                startActivity(new Intent(RegisterActivity.this, LoginActivity.class)
                                        .putExtra("num", phone).putExtra("pw", password));
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<RegistBean> call, Throwable t) {
                            // Runs when the request could not be made or its answer could not be
                            // read; getMessage may be null.
                            DebugLog.showToast(RegisterActivity.this, t.getMessage());
                        }
                    });
        }
    }
}
