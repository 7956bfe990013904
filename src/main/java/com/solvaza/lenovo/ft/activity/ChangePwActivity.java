/*
 * Lets the user change a password. ButterKnife binds the three EditText fields in onCreate, and a
 * go_login click runs validateInput and then submitChange, which sends the phone, old password and
 * new password through the Retrofit ApiService. validateInput stores the field text in the phone,
 * oldPassword and newPassword fields. The asynchronous callback reads those fields later, so they
 * must be filled before the request is queued. A reply code of 200 saves the new credentials
 * through AppPrefs and closes the screen; any other result only shows a toast.
 */
package com.solvaza.lenovo.ft.activity;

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
import com.solvaza.lenovo.ft.util.AppPrefs;
import com.solvaza.lenovo.ft.util.DebugLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePwActivity extends AppCompatActivity {

    @BindView(R.id.l_put_you_phone)
    EditText lPutYouPhone;
    @BindView(R.id.put_yout_old_pw)
    EditText putYoutOldPw;
    @BindView(R.id.put_you_new_pw)
    EditText putYouNewPw;
    /**
     * These three are filled by validateInput and read again inside the response callback after
     * the request returns.
     */
    private String phone;
    private String oldPassword;
    private String newPassword;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pw);
        ButterKnife.bind(this);
    }

    /**
     * Both go_login and l_goback arrive here through the click listeners that
     * ChangePwActivity_ViewBinding attaches.
     */
    @OnClick(
            {R.id.go_login,R.id.l_goback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_login:
                submitChange();
                break;

            case R.id.l_goback:
                finish();
                break;

            default:
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, each with its own toast. The
     * phone must pass DebugLog.isNotEmpty and then DebugLog.isValidPhone, then the old password
     * and then the new password must pass DebugLog.isNotEmpty. For example, a valid phone with an
     * empty new password shows one toast and returns false. Nothing compares the old password with
     * the new one.
     */
    private boolean validateInput() {
        boolean result = false;
        phone = lPutYouPhone.getText().toString();
        oldPassword = putYoutOldPw.getText().toString();
        newPassword = putYouNewPw.getText().toString();
        if (DebugLog.isNotEmpty(phone)) {
            if (!DebugLog.isValidPhone(phone)) {
                DebugLog.showToast(this, "请输入格式正确的号码");
            } else {
                if (DebugLog.isNotEmpty(oldPassword)) {
                    if (DebugLog.isNotEmpty(newPassword)) {
                        result = true;
                    } else {
                        DebugLog.showToast(this, "请输入新密码");
                    }


                } else {
                    DebugLog.showToast(this, "请输入原名密码");
                }
            }

        } else {
            DebugLog.showToast(this, "请输入帐号 ");
        }


        return result;
    }

    private void submitChange() {
        if (validateInput()) {
            // A new ApiService proxy is created from the shared Retrofit on every submit. enqueue
            // runs the call off the main thread, and on Android the callback comes back on the
            // main thread.
            ApiClient.getInstance().getRetrofit().create(ApiService.class)
                    .changePassword(phone, oldPassword,newPassword)
                    .enqueue(new Callback<RegistBean>() {

                        @Override
                        public void onResponse(Call<RegistBean> call, Response<RegistBean> response) {
                            // An error status has no body: its reason phrase is shown instead of a msg.
                            DebugLog.showToast(ChangePwActivity.this, response.body() == null ? response.message() : response.body().getMsg());
                            // Only a parsed body with code 200 counts as success; any other code
                            // leaves the toast showing and the screen open.
                            if (response.body() != null && response.body().getCode()==200){
                                // Saving newPassword here keeps the stored credentials matching
                                // the server after the change.
                                AppPrefs.getInstance(ChangePwActivity.this).
                                        saveInfo(phone, newPassword);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<RegistBean> call, Throwable t) {
                            DebugLog.showToast(ChangePwActivity.this, t.getMessage());
                        }
                    });

        }
    }
}
