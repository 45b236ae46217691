// Stand-in for UMeng share's SHARE_MEDIA platforms (share-core is served by no registry).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, WEIXIN_CIRCLE
}
