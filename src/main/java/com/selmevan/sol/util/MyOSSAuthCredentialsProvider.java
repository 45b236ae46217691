/*
 * Supplies temporary storage credentials to the Alibaba OSS SDK by fetching them from an auth
 * server URL. Each getFederationToken call makes a blocking GET, parses the result as
 * OssTokenResult and turns a "200" status into an OSSFederationToken. Any failure shows a toast
 * and surfaces as a ClientException. The URL can be replaced later through setAuthServerUrl.
 */
package com.selmevan.sol.util;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.selmevan.mylibrary.http.RequestWrapper;
import com.selmevan.mylibrary.util.LogUtil;
import com.selmevan.sol.SolApplication;
import com.selmevan.sol.bean.OssTokenResult;
import com.luck.picture.lib.utils.ToastUtils;

public class MyOSSAuthCredentialsProvider extends OSSFederationCredentialProvider {
    private String mAuthServerUrl;
    private AuthDecoder mDecoder;

    public MyOSSAuthCredentialsProvider(String authServerUrl) {
        this.mAuthServerUrl = authServerUrl;
    }

    public void setAuthServerUrl(String authServerUrl) {
        this.mAuthServerUrl = authServerUrl;
    }

    public void setDecoder(AuthDecoder decoder) {
        this.mDecoder = decoder;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try{
            // doSynGet is synchronous, so this blocks the calling thread until the auth server
            // answers.
            OssTokenResult tokenResult = RequestWrapper.doSynGet(mAuthServerUrl, OssTokenResult.class);
            // The status code is compared as the string "200", and TextUtils.equals also copes
            // with a null status.
            if (TextUtils.equals("200",tokenResult.getStatusCode())){
                String accessKey = tokenResult.getAccessKeyId();
                String securitySectet = tokenResult.getAccessKeySecret();
                String securityToken = tokenResult.getSecurityToken();
                String expiredTime = tokenResult.getExpiration();
                // The expiration string from the server is passed to the SDK unchanged.
                return new OSSFederationToken(accessKey, securitySectet, securityToken, expiredTime);
            }else{
                String code = tokenResult.getErrorCode();
                String message = tokenResult.getErrorMessage();
                ToastUtils.showToast(SolApplication.getInstance(),"文件上传失败");
                LogUtil.e("ErrorCode: "+code+"| ErrorMessage: "+message);
                throw new ClientException("ErrorCode: "+code+"| ErrorMessage: "+message);
            }
        }catch (Exception e){
            ToastUtils.showToast(SolApplication.getInstance(),"文件上传失败");
            throw new ClientException(e);
        }
    }

    /**
     * Turns an encoded string into a decoded one; an implementation is stored through setDecoder.
     */
    public interface AuthDecoder {
        String decode(String encodeData);
    }
}
