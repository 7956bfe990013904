/*
 * One activity shows three kinds of content, chosen by the int extra "index": 0 shows the feedback
 * form, 1 the built-in introduction text and 2 a fixed version text. initFromIntent sets the title
 * and calls setFeedbackMode, which shows either the advice field with the submit button or the
 * content view, never both. If the extra is missing the activity finishes at once. An unknown
 * index leaves the layout in its default state.
 */
package com.solvaza.lenovo.ft.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaza.lenovo.ft.R;
import com.solvaza.lenovo.ft.util.DebugLog;

/**
 * 显示反馈 介绍 版本
 */
public class FIVActivity extends AppCompatActivity {

    @BindView(R.id.fiv_back)
    ImageView fivBack;
    @BindView(R.id.fiv_title)
    TextView fivTitle;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.advice)
    EditText advice;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.content)
    TextView content;
    /**
     * Only index 1 shows this text in the content view.
     */
    private String introText = "【优势】\n实时发布证券要闻\n实时捕捉买卖时机\n\n【策略】\n实时提供操盘必备\n实时捕捉投资详情\n\n【范围】\n实时显示资讯聚焦\n助力实现财富自由\n";

    private void setTitleText(String title) {
        fivTitle.setText(title);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fiv);
        ButterKnife.bind(this);
        initFromIntent();
    }

    private void initFromIntent() {
        Intent intent = getIntent();
        // The extra is checked first, so the default value of 0 below never stands in for a
        // missing extra.
        if (intent.hasExtra("index")) {

            switch (intent.getIntExtra("index", 0)) {
                //0反馈 1介绍 2版本
                case 0:
                    setTitleText("用户反馈");
                    setFeedbackMode(true);
                    break;
                case 1:
                    setTitleText("应用介绍");
                    setFeedbackMode(false);
                    content.setText(introText);
                    break;
                case 2:
                    setTitleText("关于版本");
                    setFeedbackMode(false);
                    content.setText("关于版本");
                    break;


                default:
            }
        } else {
            finish();
        }


    }

    /**
     * true shows the advice and submit pair and hides content; false does the reverse.
     */
    private void setFeedbackMode(boolean isFeedbackMode) {
        if (!isFeedbackMode) {
            advice.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        } else {
            advice.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.fiv_back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fiv_back:
                finish();
                break;
            case R.id.submit:
                // Empty advice is ignored without any message. Otherwise a thank-you toast appears
                // and the field is cleared, and the text is not sent anywhere.
                if (DebugLog.isNotEmpty(advice.getText().toString())) {
                    DebugLog.showToast(this, "感谢您的参与");
                    advice.setText("");
                }
                break;
            default:
        }
    }
}
