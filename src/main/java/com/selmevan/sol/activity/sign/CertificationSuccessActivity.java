/*
 * Shows a result page whose title, body, button text and optional tip line come from intent extras
 * set by show, along with a type that decides where the confirm button leads. Confirm goes home,
 * logs out, or opens certificate selection depending on type, then closes this page. FINISH and
 * any unknown value just close it. Tapping the tips text goes home only for CERT_PAGE, and closes
 * the page in every case.
 */
package com.selmevan.sol.activity.sign;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.certification.SelectCertActivity;
import com.selmevan.sol.activity.home.MainActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityCertificationSuccessBinding;

public class CertificationSuccessActivity extends BaseActivity<ActivityCertificationSuccessBinding> {

    /**
     * Values for the type extra; only the first three trigger navigation, while FINISH falls
     * through to the switch's default branch.
     */
    public static final int HOME_PAGE = 1;
    public static final int LOGIN_PAGE = 2;
    public static final int CERT_PAGE = 3;
    public static final int FINISH = 4;

    public static void show(Activity activity, String title, String content, String tipsBtn, String tips, boolean showTips, int type) {
        Intent intent = new Intent(activity, CertificationSuccessActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("btnText", tipsBtn);
        intent.putExtra("tips", tips);
        intent.putExtra("showTips", showTips);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * The default here is replaced in initView by the extra, which itself falls back to the same
     * value.
     */
    private int type = HOME_PAGE;

    @Override
    protected ActivityCertificationSuccessBinding getViewBinding() {
        return ActivityCertificationSuccessBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("");
        binding.titleBar.setOnClick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.content.setText(getIntent().getStringExtra("content"));
        binding.confirmBtn.setText(getIntent().getStringExtra("btnText"));
        binding.tips.setText(getIntent().getStringExtra("tips"));
        // showTips defaults to false, so the tips row is hidden unless a caller asks for it.
        binding.tipsLayout.setVisibility(getIntent().getBooleanExtra("showTips", false) ? View.VISIBLE : View.GONE);
        // A missing extra falls back to HOME_PAGE.
        type = getIntent().getIntExtra("type", HOME_PAGE);
    }

    @Override
    public void initListener() {
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case HOME_PAGE: {
                        gotoActivity(MainActivity.class);
                        break;
                    }
                    case LOGIN_PAGE: {
                        // Logout is handed to the application object; this branch starts no screen
                        // of its own before finish.
                        SolApplication.getInstance().logout();
                        break;
                    }
                    case CERT_PAGE: {
                        gotoActivity(SelectCertActivity.class);
                        break;
                    }
                    default: {

                    }
                }
                // Runs for every type, so this page never stays on the back stack after confirm.
                finish();
            }
        });
        binding.tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type == CERT_PAGE){
                    gotoActivity(MainActivity.class);
                }
                finish();
            }
        });
    }
}
