/*
 * Runs several account-editing flows inside one activity by swapping fragments into main_content:
 * it verifies a phone by SMS code, then binds a new phone, sets a password, or checks account
 * status before closing the account. The changeType read from the launching intent picks the
 * title, the first screen and the endpoints that each fragment's listeners call. The phone field
 * starts as the intent extra. For the seal-password flow it is replaced by the server's seal phone
 * before verification is shown. flowId is written when a code is sent to a new phone and is read
 * by the later bind or reset request.
 */
package com.selmevan.sol.activity.certification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.selmevan.mylibrary.http.SimpleHttpListener;
import com.selmevan.mylibrary.http.bean.BaseResultBean;
import com.selmevan.mylibrary.http.util.MMKVUtil;
import com.selmevan.mylibrary.util.GsonUtil;
import com.selmevan.sol.R;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.activity.certification.fragment.ChangePhoneFragment;
import com.selmevan.sol.activity.certification.fragment.ChangePwdFragment;
import com.selmevan.sol.activity.certification.fragment.CheckAccountStatusFragment;
import com.selmevan.sol.activity.certification.fragment.ValidatePhoneFragment;
import com.selmevan.sol.activity.sign.CertificationSuccessActivity;
import com.selmevan.sol.base.BaseActivity;
import com.selmevan.sol.bean.SealPhoneResult;
import com.selmevan.sol.bean.SendSignAuthResult;
import com.selmevan.sol.bean.UserInfo;
import com.selmevan.sol.databinding.ActivityPersonalMerchantCertificateBinding;
import com.selmevan.sol.view.TitleBar;
import com.selmevan.sol.view.action.InteractionListener;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangeUserInfoActivity extends BaseActivity<ActivityPersonalMerchantCertificateBinding> {
    /**
     * Created on the first initCheckPhoneView call and reused after that, so its send and action
     * listeners are attached only once.
     */
    ValidatePhoneFragment validatePhoneFragment;
    ChangePhoneFragment changePhoneFragment;
    CheckAccountStatusFragment checkAccountStatusFragment;
    FragmentManager manager;
    /**
     * Phone shown on the verification screen and sent as oldPhone when resetting. It comes from
     * the intent, or from the sealPhone response in the seal-password flow.
     */
    String phone;
    /**
     * Set by a successful sendNewPhoneMessage response and sent with setPhone or resetPhone. Until
     * a send succeeds it stays null.
     */
    String flowId;
    //编辑用户信息的类型：1更换绑定手机、2修改登录密码、3设置/更改签章密码、4绑定手机、5注销账号
    int changeType=CHANGE_PHONE;
    public static final int CHANGE_PHONE=1;
    public static final int CHANGE_LOGIN_PWD=2;
    public static final int CHANGE_SEAL_PWD=3;
    public static final int SET_PHONE=4;
    public static final int DELETE_ACCOUNT=5;

    /**
     * Every flow except binding a phone first sends a code to the existing phone, so an empty
     * phone is rejected before launch.
     */
    public static void show(Context context,String phone,int changeType){
        // The toast goes through the application instance rather than the passed context, and no
        // activity is started.
        if(TextUtils.isEmpty(phone)&&changeType!=SET_PHONE){
            ToastUtils.showToast(SolApplication.getInstance(),"请先绑定手机");
            return;
        }
        // These extra keys must match the ones read back in onCreate.
        Intent intent=new Intent(context,ChangeUserInfoActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("changeType",changeType);
        context.startActivity(intent);
    }

    @Override
    protected ActivityPersonalMerchantCertificateBinding getViewBinding() {
        return ActivityPersonalMerchantCertificateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone=getIntent().getStringExtra("phone");
        // A missing extra falls back to CHANGE_PHONE. A value outside 1 to 5 leaves the title
        // unset and reaches the phone-check screen, where no listener branch matches, so its
        // buttons do nothing.
        changeType=getIntent().getIntExtra("changeType",CHANGE_PHONE);
        if(changeType==CHANGE_PHONE){
            binding.titleBar.setTitle("更换绑定手机");
        }else if(changeType==CHANGE_LOGIN_PWD){
            binding.titleBar.setTitle("修改登录密码");
        }else if(changeType==CHANGE_SEAL_PWD){
            binding.titleBar.setTitle("设置/更改签章密码");
        }else if(changeType==SET_PHONE){
            binding.titleBar.setTitle("绑定手机");
        }else if(changeType==DELETE_ACCOUNT){
            binding.titleBar.setTitle("注销账号");
        }
        // Must be set before any init method runs, since each one commits a transaction through
        // it.
        manager=getSupportFragmentManager();
        //第一步从当前登录用户中获取手机号码，然后进行验证码验证
        if (changeType==SET_PHONE){
            initSetPhoneView();
        }else if(changeType==CHANGE_SEAL_PWD){
            doGetSealPhone();
        } else{
            initCheckPhoneView();
        }
    }

    @Override
    public void initView() {
        // Only the back icon id is handled; other title bar clicks are ignored.
        binding.titleBar.setOnClick(new TitleBar.onClickInterface() {
            @Override
            public void Click(int id) {
                if(R.id.iv_back==id){
                    finish();
                }
            }
        });
    }
    /**
     * 获取设置签章手机号
     */
    private void doGetSealPhone(){
        // On failure only the server message is toasted and no fragment is committed, so back is
        // the only way out.
        doGet("ldw-app/v1/userModify/sealPhone", null,new SimpleHttpListener<SealPhoneResult>(){
            @Override
            public void onSucceed(SealPhoneResult result) {
                if(result.isSuccess()){
                    // Overwrites the intent phone so that ValidatePhoneFragment is created with
                    // the seal phone.
                    phone=result.getData().getPhone();
                    initCheckPhoneView();
                }else {
                    showToast(result.getMsg());
                }
            }
        });
    }
    /**
     * Builds the new-phone screen. It is used directly for SET_PHONE and after old-phone
     * verification for CHANGE_PHONE. Each call creates a fresh fragment that replaces whatever is
     * in main_content.
     */
    private void initSetPhoneView(){
        changePhoneFragment=ChangePhoneFragment.newInstance(changeType);
        changePhoneFragment.setSendListener(new InteractionListener() {
            @Override
            public void doAction() {
                // This local shadows the field. It is the number typed into the fragment, not the
                // verified old one.
                String phone=changePhoneFragment.getPhone();
                Map<String,Object> map=new HashMap<>();
                map.put("phone",phone);
                doGet("ldw-app/v1/userModify/sendNewPhoneMessage", map, new SimpleHttpListener<SendSignAuthResult>() {
                    @Override
                    public void onSucceed(SendSignAuthResult result) {
                        // The countdown starts and flowId is stored only when the response carries
                        // data, but the server message is toasted either way.
                        if(result.isSuccess()&&result.getData()!=null){
                            flowId=result.getData().getFlowId();
                            changePhoneFragment.startCount();
                        }
                        showToast(result.getMsg());
                    }
                });
            }
        });

        changePhoneFragment.setActionListener(new InteractionListener() {
            @Override
            public void doAction() {
                // Both values are read when the action fires, so they reflect the fragment's
                // current input.
                String verifyCode=changePhoneFragment.getVerifyCode();
                String newPhone=changePhoneFragment.getPhone();
                if(changeType==SET_PHONE){//绑定手机，请求网络接口
                    Map<String,Object> map=new HashMap<>();
                    map.put("phone",newPhone);
                    map.put("verifyCode",verifyCode);
                    map.put("flowId",flowId);
                    doPost("ldw-app/v1/userModify/setPhone", map, true, new SimpleHttpListener<BaseResultBean>() {
                        @Override
                        public void onSucceed(BaseResultBean result) {
                            if(result!=null&&result.isSuccess()){
                                // Goes to the success screen bound for HOME_PAGE and then
                                // finishes, so back does not return to the form. A failed result
                                // shows nothing here.
                                CertificationSuccessActivity.show(ChangeUserInfoActivity.this,"绑定成功",String.format("您已成功绑定手机，绑定手机号为:%s，绑定后若需要进行电子签章，请前往商家列表>管理进行签章认证。",newPhone),"返回首页",null,false,CertificationSuccessActivity.HOME_PAGE);
                                finish();
                            }
                        }
                    });
                }else if(changeType==CHANGE_PHONE){
                    Map<String,Object> map=new HashMap<>();
                    // Qualified to reach the field: oldPhone is the number verified on the
                    // previous screen, and newPhone is the one just typed.
                    map.put("oldPhone",ChangeUserInfoActivity.this.phone);
                    map.put("newPhone",newPhone);
                    map.put("verifyCode",verifyCode);
                    map.put("flowId",flowId);
                    doPost("ldw-app/v1/userModify/resetPhone", map, true, new SimpleHttpListener<BaseResultBean>() {
                        @Override
                        public void onSucceed(BaseResultBean result) {
                            if(result!=null&&result.isSuccess()){
                                CertificationSuccessActivity.show(ChangeUserInfoActivity.this,"更换绑定成功",String.format("您已成功绑定手机，绑定手机号为:%s，绑定后若需要进行电子签章，请前往商家列表>管理进行签章认证。",newPhone),"返回首页",null,false,CertificationSuccessActivity.HOME_PAGE);
                                finish();
                            }
                        }
                    });
                }
            }
        });
        // Replacing rather than adding keeps only one step's fragment in main_content.
        manager.beginTransaction()
                .replace(R.id.main_content,changePhoneFragment).commit();
    }

    private void initCheckPhoneView(){
        // Only the first call builds the fragment, so the phone given to newInstance is the value
        // held at that moment.
        if(validatePhoneFragment==null){
            validatePhoneFragment=ValidatePhoneFragment.newInstance(phone);
            validatePhoneFragment.setSendListener(new InteractionListener() {
                @Override
                public void doAction() {
                    // Each type sends its code through its own endpoint. The countdown starts only
                    // on success and the server message is toasted either way. DELETE_ACCOUNT can
                    // stop before sending.
                    if(changeType==CHANGE_PHONE){//验证原始手机
                        doGet("ldw-app/v1/userModify/sendOldPhoneMessage", null, new SimpleHttpListener<BaseResultBean>() {
                            @Override
                            public void onSucceed(BaseResultBean result) {
                                if(result.isSuccess()){
                                    validatePhoneFragment.startCount();
                                }
                                showToast(result.getMsg());
                            }
                        });
                    }else if(changeType==CHANGE_LOGIN_PWD){
                        //修改登录密码，发送验证码
                        doGet("ldw-app/v1/changePassword/sendSmsCode", null, new SimpleHttpListener<BaseResultBean>() {
                            @Override
                            public void onSucceed(BaseResultBean result) {
                                if(result.isSuccess()){
                                    validatePhoneFragment.startCount();
                                }
                                showToast(result.getMsg());
                            }
                        });
                    }else if(changeType==CHANGE_SEAL_PWD){
                        //设置签章密码，发送验证码
                        doGet("ldw-app/v1/userModify/sendSignMessage", null, new SimpleHttpListener<BaseResultBean>() {
                            @Override
                            public void onSucceed(BaseResultBean result) {
                                if(result.isSuccess()){
                                    validatePhoneFragment.startCount();
                                }
                                showToast(result.getMsg());
                            }
                        });
                    }else if(changeType==DELETE_ACCOUNT){
                        //注销账号，发送验证码
                        String userJson=MMKVUtil.getString("account_info");
                        if(TextUtils.isEmpty(userJson)){
                            showToast("无用户信息");
                            return;
                        }
                        // The parsed bean is used without a null check, so the cached JSON must
                        // parse into a UserInfoBean.
                        UserInfo.UserInfoBean userInfoBean= GsonUtil.jsonToObj(userJson,UserInfo.UserInfoBean.class);
                        String account=userInfoBean.getAccount();
                        Map<String,Object> map=new HashMap<>();
                        map.put("account",account);
                        doGet("ldw-auth/v1/oauth/sendCodeForCloseAccount", map, new SimpleHttpListener<BaseResultBean>() {
                            @Override
                            public void onSucceed(BaseResultBean result) {
                                if(result.isSuccess()){
                                    validatePhoneFragment.startCount();
                                }
                                showToast(result.getMsg());
                            }
                        });

                    }

                }
            });
            validatePhoneFragment.setActionListener(new InteractionListener() {
                @Override
                public void doAction() {
                    // Each branch checks the code with its own endpoint and moves to the next
                    // fragment only on success, passing the code along. A failure keeps this
                    // screen and toasts the message.
                    String code=validatePhoneFragment.getVerifyCode();
                    //校验验证码，通过后进入对应的下一步
                    if(changeType==CHANGE_PHONE){
                        Map<String,Object> map=new HashMap<>();
                        map.put("verifyCode",code);
                        doGet("ldw-app/v1/userModify/checkOldPhoneExist", map, new SimpleHttpListener<BaseResultBean>() {
                            @Override
                            public void onSucceed(BaseResultBean result) {
                                if(result.isSuccess()){
                                    // CHANGE_PHONE continues to the new-phone screen, whose action
                                    // listener then posts resetPhone with the old and new numbers.
                                    initSetPhoneView();
                                }else{
                                    showToast(result.getMsg());
                                }
                            }
                        });

                    }else if(changeType==CHANGE_LOGIN_PWD){
                        Map<String,Object> map=new HashMap<>();
                        map.put("verifyCode",code);
                        doGet("ldw-app/v1/changePassword/checkCode", map, new SimpleHttpListener<BaseResultBean>() {
                            @Override
                            public void onSucceed(BaseResultBean result) {
                                if(result.isSuccess()){
                                    // The verified code is handed to the password fragment so the
                                    // next request can carry it again.
                                    gotoChangePwdFragment(CHANGE_LOGIN_PWD,code);
                                }else{
                                    showToast(result.getMsg());
                                }
                            }
                        });
                    }else if(changeType==CHANGE_SEAL_PWD){
                        Map<String,Object> map=new HashMap<>();
                        map.put("verifyCode",code);
                        doGet("ldw-app/v1/userModify/checkSignPhoneExist", map, new SimpleHttpListener<BaseResultBean>() {
                            @Override
                            public void onSucceed(BaseResultBean result) {
                                if(result.isSuccess()){
                                    gotoChangePwdFragment(CHANGE_SEAL_PWD,code);
                                }else{
                                    showToast(result.getMsg());
                                }
                            }
                        });
                    }else if(changeType==DELETE_ACCOUNT){
                        // Reads the cache again instead of reusing the send step's value, with the
                        // same empty-cache stop.
                        String userJson=MMKVUtil.getString("account_info");
                        if(TextUtils.isEmpty(userJson)){
                            showToast("无用户信息");
                            return;
                        }
                        UserInfo.UserInfoBean userInfoBean= GsonUtil.jsonToObj(userJson,UserInfo.UserInfoBean.class);
                        String account=userInfoBean.getAccount();
                        Map<String,Object> map=new HashMap<>();
                        map.put("account",account);
                        map.put("verifyCode",code);
                        doGet("ldw-auth/v1/oauth/checkCodeForCloseAccount", map, new SimpleHttpListener<BaseResultBean>() {
                            @Override
                            public void onSucceed(BaseResultBean result) {
                                if(result.isSuccess()){
                                    gotoCheckAccountStatusFragment(DELETE_ACCOUNT,code);
                                }else{
                                    showToast(result.getMsg());
                                }
                            }
                        });
                    }
                }
            });
        }

        // Runs even when the fragment was reused, putting it back into main_content, for example
        // when the seal phone arrives.
        manager.beginTransaction()
                .replace(R.id.main_content, validatePhoneFragment).commit();
    }

    /**
     * Shows the account status check with the current phone and the code that was already
     * verified.
     */
    private void gotoCheckAccountStatusFragment(int type,String code){
       CheckAccountStatusFragment fragment= CheckAccountStatusFragment.newInstance(type,phone,code);
       fragment.setActionListener(new InteractionListener() {
           @Override
           public void doAction() {
              // Only DELETE_ACCOUNT acts. This activity is not finished here, so it stays under the
              // confirmation screen.
              if(type==DELETE_ACCOUNT){
                  OutAccountSuccessActivity.show(ChangeUserInfoActivity.this,"确定注销","检测完成,注销账户后会清空所有的，\n信息和数据，您是否确认注销？","我再想想",null,false,OutAccountSuccessActivity.DELETE_ACCOUNT);
              }
           }
       });
        manager.beginTransaction()
                .replace(R.id.main_content, fragment).commit();
    }
    /**
     * Last step for both password flows. The fragment gets the type, the phone and the verified
     * code.
     */
    private void gotoChangePwdFragment(int type,String code){
        ChangePwdFragment fragment=ChangePwdFragment.newInstance(type,phone,code);
        fragment.setActionListener(new InteractionListener() {
            @Override
            public void doAction() {
                // A seal-password change goes to HOME_PAGE and keeps the session.
                if(type==CHANGE_SEAL_PWD){
                    CertificationSuccessActivity.show(ChangeUserInfoActivity.this, "签章密码修改成功", "你已成功设置/更改登录密码，\n签章时请使用该密码", "返回首页", null, false, CertificationSuccessActivity.HOME_PAGE);

                }else if(type==CHANGE_LOGIN_PWD){
                    // The success screen is launched first and both logout calls follow. The
                    // differing last argument, LOGIN_PAGE here and HOME_PAGE for the seal
                    // password, is passed through unchanged.
                    CertificationSuccessActivity.show(ChangeUserInfoActivity.this, "登录密码修改成功", "你已成功修改登录密码，当前所有该账号登录将会被弹出，请重新登录", "重新登录", null, false, CertificationSuccessActivity.LOGIN_PAGE);
                    doNetLogout();
                    SolApplication.getInstance().logout();
                
                }
                // Runs after either branch, so this activity closes once the success screen is
                // launched.
                finish();
            }
        });
        // Replaces the verification fragment, so back from here leaves the activity rather than
        // returning to code entry.
        manager.beginTransaction()
                .replace(R.id.main_content, fragment).commit();
    }
}
