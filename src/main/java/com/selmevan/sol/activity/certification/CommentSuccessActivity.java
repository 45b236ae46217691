/*
 * Shows a result page whose title and content come from the launching intent. The back icon always
 * finishes the page, and the bottom button acts according to a code string. actionStart is the
 * entry point that fills the three extras read in initView.
 */
package com.selmevan.sol.activity.certification;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selmevan.sol.R;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.databinding.ActivityCommentSuccessBinding;
import com.selmevan.sol.view.TitleBar;

public class CommentSuccessActivity extends BaseActivity<ActivityCommentSuccessBinding> {

    /**
     * Decides what the bottom button does; see setCallBackClick.
     */
    private String code;
    private String title;
    private String content;

    @Override
    protected ActivityCommentSuccessBinding getViewBinding() {
        return ActivityCommentSuccessBinding.inflate(getLayoutInflater());
    }
    /**
     * @param context 上下文对象
     * @param code 成功传入的Code
     * @param title 成功传入的标题
     * @param content 成功传入的内容
     */
    public static void actionStart(Context context, String code, String title, String content){
        Intent intent=new Intent(context,CommentSuccessActivity.class);
        intent.putExtra("code",code);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // getExtras is dereferenced directly, so the page must be launched with extras, as
        // actionStart does.
        code = getIntent().getExtras().getString("code");
        title = getIntent().getExtras().getString("title");
        content= getIntent().getExtras().getString("content");
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if(R.id.iv_back == id){
                    finish();
                }
            }
        });
        // Unlike the back icon, this button's effect depends on code.
        binding.rlBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCallBackClick();
            }
        });
    }

    /**
     * 点击返回逻辑
     */
    private void setCallBackClick(){
        // Only "success_type_one" closes the page. Any other code leaves the button with no
        // effect.
        switch (code){
            case "success_type_one":
                finish();
                break;
            default:
                break;
        }
    }
}
