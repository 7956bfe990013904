/*
 * The mine tab shows the user's nickname when logged in and a login prompt otherwise. Clicks start
 * activities: login, change password, or FIVActivity with an index for feedback, intro or version.
 * Views are bound in onCreateView and released in onDestroyView, so they are usable only between
 * the two.
 */
package com.solvaza.lenovo.ft.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.activity.ChangePwActivity;
import com.solvaza.lenovo.ft.activity.FIVActivity;
import com.solvaza.lenovo.ft.activity.LoginActivity;
import com.solvaza.lenovo.ft.util.AppPrefs;

/**
 * 我的：昵称或登录入口，修改密码，反馈 介绍 版本
 */
public class Fragment_Mine extends Fragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mine_nick)
    TextView mineNick;

    /**
     * Holds the binding of the current view so onDestroyView can release it; it is replaced on
     * each onCreateView.
     */
    Unbinder binder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        binder = ButterKnife.bind(this, rootView);
        title.setText("我的");
        return rootView;
    }

    /**
     * Runs again when the page comes back into view, such as after a login.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppPrefs prefs = AppPrefs.getInstance(getActivity());
        mineNick.setText(prefs.isLogin() ? prefs.getNick() : "登录 / 注册");
    }

    @OnClick({R.id.mine_nick, R.id.change_pw, R.id.feedback, R.id.intro, R.id.version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_nick:
                // A logged-in user's click on the nickname does nothing.
                if (!AppPrefs.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.change_pw:
                // Opens without checking the login state.
                startActivity(new Intent(getActivity(), ChangePwActivity.class));
                break;
            //0反馈 1介绍 2版本
            case R.id.feedback:
                openFIV(0);
                break;
            case R.id.intro:
                openFIV(1);
                break;
            case R.id.version:
                openFIV(2);
                break;
            default:
        }
    }

    private void openFIV(int index) {
        // Passes the page choice as the "index" extra.
        startActivity(new Intent(getActivity(), FIVActivity.class).putExtra("index", index));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners so the fragment holds no dead views while it
        // lives on without a view.
        binder.unbind();
    }
}
